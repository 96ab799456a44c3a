/*
 * Holds the state of the oxygen/fuel selection screen: the chosen StationType, a LiveData for the
 * off-road status API result and a CommonRepository created per instance. fillingType stays null
 * until a click handler assigns it.
 */
package app.oxygen.filling;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;
import app.maintenance.filling.StationType;
import app.model.OffRoadStatusModel;
import app.repository.CommonRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SelectOxygenFuelViewModel extends AndroidViewModel {
    public StationType fillingType;
    public MutableLiveData<ApiResult<OffRoadStatusModel>> responseLiveData;
    public CommonRepository requestHelper;

    public SelectOxygenFuelViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.responseLiveData = new MutableLiveData<>();
        this.requestHelper = new CommonRepository();
    }
}
