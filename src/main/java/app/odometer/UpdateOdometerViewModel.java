/*
 * Holds the odometer-update screen's state and derives its validation flags. The constructor reads
 * the vehicle number and the maximum allowed difference from the generalPref shared preferences.
 * It launches GetOdometerDetailsCoroutine in the view-model scope with a JSON request body, and
 * odometerLiveData is the LiveData handed to ViewInflater.setLoading beforehand. setEndOdometer
 * compares a typed reading against previousOdometer and odometerDifference and posts three Boolean
 * LiveData values for observers.
 */
package app.odometer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import api2.ApiResult;

import app.repository.IncidentRepository;




import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.domain.JsonNode;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateOdometerViewModel extends AndroidViewModel {
    public String vehicleNumber;
    public int previousOdometer;
    public int endOdometer;
    public int odometerDifference;
    
    public IncidentRepository repository = new IncidentRepository();
    
    public MutableLiveData<ApiResult<JsonNode>> odometerLiveData = new MutableLiveData<>();

    /**
     * Set true only when the end reading is strictly above the previous one and within the allowed
     * difference, which is the accepted case.
     */
    public MutableLiveData<Boolean> maxDifferenceError;

    public MutableLiveData<Boolean> exceededDifference;

    public MutableLiveData<Boolean> validEndOdometer;

    public MutableLiveData<ApiResult<JsonNode>> submitResult;
    
    public UpdateOdometerViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        this.maxDifferenceError = new MutableLiveData<Boolean>();
        this.exceededDifference = new MutableLiveData<Boolean>();
        this.validEndOdometer = new MutableLiveData<Boolean>();
        this.submitResult = new MutableLiveData<ApiResult<JsonNode>>();

        JsonObject params = new JsonObject();

        Context context = getApplication();
        
        SharedPreferences generalPref = context.getSharedPreferences("generalPref", 0);
        params.addProperty("vehicleNumber", generalPref.getString("vehicleNumber", ""));

        ViewInflater.setLoading(true, odometerLiveData);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetOdometerDetailsCoroutine(this, params, null));
        
        Context context2 = getApplication();
        SharedPreferences generalPrefs = context2.getSharedPreferences("generalPref", 0);
        // -1 is the fallback when the preference is absent. With it, any end reading at or above
        // the previous one counts as exceeded, and maxDifferenceError can never be true.
        odometerDifference = generalPrefs.getInt("odometerDifference", -1);

        // endOdometer stays -1 until setEndOdometer is called.
        endOdometer = -1;
        vehicleNumber = "";
    }

    public void setEndOdometer(int endOdometer) {
        this.endOdometer = endOdometer;

        // Example with previous 1000 and allowed 500: end 1600 posts exceeded true, valid true,
        // maxDifferenceError false. End 1200 posts false, true, true; end 900 posts false, false,
        // false. postValue may be called from any thread and delivers on the main thread.
        exceededDifference.postValue((endOdometer - previousOdometer) > odometerDifference);
        validEndOdometer.postValue(this.endOdometer >= previousOdometer);

        // Unlike validEndOdometer, equality fails here: an end reading equal to the previous one
        // gives false.
        if (this.endOdometer > previousOdometer && this.endOdometer - previousOdometer <= odometerDifference) {
            maxDifferenceError.postValue(true);
        } else {
            maxDifferenceError.postValue(false);
        }
    }
}
