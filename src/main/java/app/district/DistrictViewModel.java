/*
 * Holds state for the district selection screen inside an AndroidViewModel, so it outlives
 * configuration changes: a LiveData of district results, a repository instance, and the selected
 * managers.
 */
package app.district;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;

import app.model.ServerModel;

import app.repository.CommonRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictViewModel extends AndroidViewModel {
    public MutableLiveData<ApiResult<List<ServerModel>>> districtsLiveData = new MutableLiveData<>();
    public CommonRepository districtHelper = new CommonRepository();
    /**
     * Can be handed to DistrictSelectionAdapter, which edits this same list in place.
     */
    public ArrayList<ServerModel> selectedManagers = new ArrayList<>();

    public DistrictViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
