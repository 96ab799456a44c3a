package app.fuel;

import android.app.Application;

import api2.ApiResult;
import base.BaseViewModel;
import base.MutableLiveData2;
import app.model.FuelRequest;
import repository.CommonRepository;

/**
 * Holds a request-state int, live data for a FuelRequest API result, and its own CommonRepository.
 */
public final class FuelFillingViewModel2 extends BaseViewModel {
    public int state;
    public MutableLiveData2<ApiResult<FuelRequest>> responseLiveData = new MutableLiveData2<>();
    public CommonRepository repository = new CommonRepository();

    public FuelFillingViewModel2(Application application) {
        super(application);
        // unused live data instance
        new MutableLiveData2<>();
    }
}
