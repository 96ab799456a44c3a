/*
 * Holds the document list and upload results as two LiveData streams for the fragment. Each method
 * marks its stream as loading and runs the repository call on the IO dispatcher. It then posts the
 * result to the same stream. Callers must set documentType, and selectedVehicle for uploads,
 * before calling.
 */
package app.document

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import api2.ApiResult

import app.domain.JsonNode
import app.domain.RequestParams
import app.model.DocumentModel
import app.repository.CommonRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewInflater

class DocumentListViewModel(application: Application) : AndroidViewModel(application) {

    val documentsData = MutableLiveData<ApiResult<List<DocumentModel>>>()
    private var repository = CommonRepository()
    val uploadResult = MutableLiveData<ApiResult<JsonNode>>()
    var selectedVehicle:DocumentModel? = null
    var documentType:Int = -1
    private var filePath = ""
    @JvmField
    var documentList = ArrayList<DocumentModel>()
    /**
     * The vehicle number defaults to "" and the login type to -1 when absent from the
     * "generalPref" preferences. documentType is -1 unless the caller set it.
     */
    fun getDocumentListWithStatus() {
        val params = RequestParams()
        params.put("vehicleNumber", getApplication<Application>()
            .getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getString("vehicleNumber", ""))
        params.put("type", getApplication<Application>()
            .getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1))
        params.put("documnetType", documentType)
        ViewInflater.setLoading(true, documentsData)
        viewModelScope.launch {
            // postValue is used because this runs off the main thread, where setValue is not
            // allowed.
            withContext(Dispatchers.IO) { documentsData.postValue(repository.getDocumentListWithStatus(params))
            }
        }
    }

    fun uploadDocument(path: String) {
        filePath = path
        ViewInflater.setLoading(true, uploadResult)
        viewModelScope.launch {
            // With no selected entry, or an entry without documentId, 0 is sent as the document
            // id.
            withContext(Dispatchers.IO) { uploadResult.postValue(repository.uploadDocument(
                    filePath, getApplication<Application>(),documentType,selectedVehicle?.documentId?:0
            ))
            }
        }
    }

}
