/*
 * Holds checkout state for the attendance screen and sends it. onTimeSelected records the chosen
 * time and marks resultLive as loading through ViewInflater.setLoading. It then starts
 * SendAttendanceDetailsCoroutine on the model's scope, with this model as its input.
 */
package app.attendance;

import android.app.Application;

import api2.ApiResult;

import app.domain.JsonNode;

import app.repository.CommonRepository;



import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CheckoutViewModel extends AndroidViewModel {
    public CommonRepository stateHolder;
    public MutableLiveData<ApiResult<JsonNode>> resultLive = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> messageLive = new MutableLiveData<>();
    public Integer selectedTime;
    public int selectedIndex = -1;
    public String query = "";
    public boolean editEnabled;

    public CheckoutViewModel(Application application) {
        super(application);
        this.stateHolder = new CommonRepository();
    }

    /**
     * The time is stored before the launch, so it is already on the model handed to the coroutine.
     * viewModelScope cancels that coroutine when the model is cleared.
     */
    public final void onTimeSelected(Integer selectedTime) {
        this.selectedTime = selectedTime;
        ViewInflater.setLoading(true, resultLive);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendAttendanceDetailsCoroutine(this, null));
    }
}
