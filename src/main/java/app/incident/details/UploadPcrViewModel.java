/*
 * Holds the state of the PCR upload screen: the chosen photo path, whether submitting is allowed,
 * the upload result and the incident id. Screens write the path through setPhotoPath, which passes
 * it on to photoPathLive and to submitEnabled. uploadState carries ApiResult values to its
 * observers.
 */
package app.incident.details;

import android.app.Application;

import api2.ApiResult;
import app.dashboard.DashboardRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class UploadPcrViewModel extends AndroidViewModel {
    public final DashboardRepository repository;
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<String> photoPathLive;
    public String photoPath;
    public java.lang.String incidentId;
    public MutableLiveData<ApiResult<JsonElement>> uploadState;

    public UploadPcrViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData();
        this.repository = new DashboardRepository();
        this.submitEnabled = new MutableLiveData();
        this.photoPathLive = new MutableLiveData();
        this.uploadState = new MutableLiveData();
        // Starts empty; until it is assigned, ReopenPcrAction forwards an empty id.
        this.incidentId = "";
    }

    /**
     * postValue lets this run from any thread; observers receive the value later on the main
     * thread, and several posts made before that dispatch collapse into the last one.
     */
    public final void setPhotoPath(String str) {
        this.photoPath = str;
        this.photoPathLive.postValue(str);
        MutableLiveData<Boolean> mutableLiveData = this.submitEnabled;
        java.lang.Boolean valueOf = java.lang.Boolean.FALSE;
        java.lang.String currentPath = this.photoPath;
        // Only null posts false; any other path, including the empty string stored after a failed
        // scan copy, posts true.
        if (currentPath != null) {
            valueOf = java.lang.Boolean.TRUE;
        }
        mutableLiveData.postValue(valueOf);
    }
}
