/*
 * Keeps one CommonRepository and one observable holder for a complaint-details API result, both
 * created once in the constructor and exposed as public fields.
 */
package app.viewmodel;

import app.repository.CommonRepository;

import android.app.Application;

import java.util.ArrayList;



import app.model.ComplaintDetailsModel;

import api2.ApiResult;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class MainViewModel extends AndroidViewModel {

    public CommonRepository commonRepository;

    /**
     * Created empty, so observers get nothing until a result is set or posted.
     */
    public MutableLiveData<ApiResult<ComplaintDetailsModel>> complaintDetails;

    /**
     * The application is passed to AndroidViewModel, which keeps it for later lookups.
     */
    public MainViewModel(Application application) {
        super(application);
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        this.commonRepository = new CommonRepository();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new ArrayList();
        new MutableLiveData();
        new MutableLiveData();
        this.complaintDetails = new MutableLiveData<>();
    }
}
