/*
 * Looks up the saved vehicle number, asks the repository for its off-road status away from the
 * main thread, and posts the answer into the view model's offRoadStatusResponse after flagging it
 * as loading.
 */
package app.maintenance.offroad

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OffRoadStatusCoroutine(val viewModel: SelectMaintenanceTypeViewModel) {

      fun getOffRoadStatus(){
        val jsonObject =  JsonObject()
          // If the vehicleNumber preference was never saved, an empty string is sent in the
          // request.
          jsonObject.addProperty(
              "vehicleNumber",
              viewModel.getApplication<Application>().getSharedPreferences(
                  "generalPref",
                  Activity.MODE_PRIVATE
              ).getString("vehicleNumber", "")
          )
      ViewInflater.setLoading(true, viewModel.offRoadStatusResponse)

        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread.
                viewModel.offRoadStatusResponse.postValue(viewModel.repository.getAmbulanceOffRoadStatus(jsonObject))
            }
        }
    }
}
