/*
 * Holds the launcher's LiveData results and a LauncherRepository, and starts work as soon as it is
 * created. deviceInfoResult is filled by the device report that LauncherCallback launches on this
 * view model's scope. updateResult gets the setLoading call here before LatLongSendCoroutine is
 * launched.
 */
package app.launcher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;

import app.model.DeviceInfo;

import app.domain.JsonNode;


import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@SuppressWarnings("ALL")
public final class LauncherViewModel extends AndroidViewModel {
    
    public MutableLiveData<ApiResult<JsonNode> > updateResult ;
    public MutableLiveData<ApiResult<DeviceInfo>> deviceInfoResult = new MutableLiveData();

    public LauncherRepository repository;

    public LauncherViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        new MutableLiveData();
        this.updateResult= new MutableLiveData();

        this.repository=new LauncherRepository();
        ViewInflater.setLoading(true, updateResult);
        // Runs from the constructor, so the coroutine starts once per view model instance and is
        // cancelled with viewModelScope when the view model is cleared.
        sendLatLong();

    }
    private void sendLatLong() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LatLongSendCoroutine(this, null));
    }
}
