package app.launcher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;

import app.model.DeviceInfo;

import app.domain.JsonNode;

import coroutines.Coroutines;

import helpers.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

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
        ViewInflater.setLoading(null, true, null, 5, updateResult);
        sendLatLong();

    }
    private void sendLatLong() {
        Coroutines.launch(Coroutines.getScope(this), null, new LatLongSendCoroutine(this, null), 3);
    }
}
