/*
 * An Android view model that holds an int state, a LiveData carrying an ApiResult of FuelRequest
 * for observers, and a CommonRepository created along with the view model.
 */
package app.fuel;

import android.app.Application;

import api2.ApiResult;
import app.model.FuelRequest;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FuelFillingViewModel2 extends AndroidViewModel {
    public int state;
    /**
     * Created eagerly, so observers can attach before any result is posted; it starts with no
     * value.
     */
    public MutableLiveData<ApiResult<FuelRequest>> responseLiveData = new MutableLiveData<>();
    public CommonRepository repository = new CommonRepository();

    public FuelFillingViewModel2(Application application) {
        super(application);
        // unused live data instance
        new MutableLiveData<>();
    }
}
