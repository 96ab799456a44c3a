/*
 * Holds the state of a list picker on a maintenance form screen. It keeps a LiveData that carries
 * ApiResult-wrapped ServerModel lists, a CommonRepository, the selected index, a cached item list
 * and the picker type. setLoader is the only method here that posts to the LiveData.
 */
package app.maintenance.filling;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.fuel.FuelFillingPickerType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class RequestFormViewModel extends AndroidViewModel {
    
    public MutableLiveData<ApiResult<List<ServerModel>>> resultLiveData;
    public CommonRepository repository;
    /**
     * This starts at 0, and type stays null until a caller assigns it.
     */
    public int selectedIndex;
    public ArrayList<ServerModel> items;
    public FuelFillingPickerType type;
    
    public RequestFormViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultLiveData = new MutableLiveData<ApiResult<List<ServerModel>>>();
        this.repository = new CommonRepository();
        this.items = new ArrayList<ServerModel>();
    }

    /**
     * Posts a result with only the loading flag set, so the list shows its progress before a
     * loader posts the items.
     */
    public final void setLoader(boolean loading) {
        // postValue can be called from any thread and delivers on the main thread. If several
        // posts happen before delivery, observers receive only the last one.
        resultLiveData.postValue(new ApiResult<List<ServerModel>>(null, loading, null));
    }
}
