/*
 * Holds the draft report for one screen: the note, an ordered list of photo paths, a pending path
 * and a video path. Changes arrive through addPhoto, setPendingPath or the public note field.
 * After a change, updatePreviews republishes the per-slot paths and the count, and
 * updateSubmitEnabled republishes whether anything has been entered. Network work is launched as
 * coroutines in the view model scope, which cancels them when the view model is cleared.
 */
package app.incident.report;

import android.app.Application;

import java.util.ArrayList;

import api2.ApiResult;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import util.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class ReportViewModel extends AndroidViewModel {
    public final MutableLiveData<ApiResult<Object>> reportResult;
    public final IncidentRepository uploadQueue;
    public int incidentIndex;
    /**
     * Position n in this list feeds preview slot n+1, and only the first four entries are ever
     * published.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public String pendingPath;
    public String videoUri;

    public MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public MutableLiveData<String> photo1Path;
    public MutableLiveData<String> photo2Path;
    public MutableLiveData<String> photo3Path;
    public MutableLiveData<String> photo4Path;
    public MutableLiveData<String> videoPath;
    public MutableLiveData<Integer> photoCount;
    public MutableLiveData<ApiResult<ServerModel>> submitResult;
    public String note;

    /**
     * Both mutators refresh the previews before the submit flag. They publish with setValue, so
     * they must be called on the main thread.
     */
    public final void addPhoto(String str) {
        this.photoPaths.add(str);
        updatePreviews();
        updateSubmitEnabled();
    }

    public final void setPendingPath(String str) {
        this.pendingPath = str;
        updatePreviews();
        updateSubmitEnabled();
    }

    public final void updatePreviews() {
        // getOrNull yields null past the end of the list, so with two photos slots 3 and 4 receive
        // null.
        this.photoCount.setValue(Integer.valueOf(this.photoPaths.size()));
        ((MutableLiveData) this.photo1Path).setValue(CollectionsKt.getOrNull(this.photoPaths, 0));
        ((MutableLiveData) this.photo2Path).setValue(CollectionsKt.getOrNull(this.photoPaths, 1));
        ((MutableLiveData) this.photo3Path).setValue(CollectionsKt.getOrNull(this.photoPaths, 2));
        ((MutableLiveData) this.photo4Path).setValue(CollectionsKt.getOrNull(this.photoPaths, 3));
        this.videoPath.setValue(this.videoUri);
    }

    public final void updateSubmitEnabled() {
        // The report can be submitted if it has note text, a photo or a video. For example, an
        // empty note with one photo gives true. note must be non-null here, which holds because
        // the constructor starts it at "".
        if ((this.note.length() > 0) || this.photoPaths.size() > 0 || this.videoUri != null) {
            this.canSubmit.setValue(Boolean.TRUE);
        } else {
            this.canSubmit.setValue(Boolean.FALSE);
        }
    }

    /**
     * Asks whether the report of the patient (incidentIndex) was added; the fragment calls it once
     * the patient is set.
     */
    public final void checkReportAdded() {
        RequestParams requestParams = new RequestParams();
        // The incident id comes from shared preferences and defaults to "-1" when absent. The
        // patient id is incidentIndex, which is -1 until it is assigned.
        requestParams.put("incidentId", PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "incidentId", "-1"));
        requestParams.put("patientId", this.incidentIndex);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportDataAddedCheck(this, requestParams, null));
    }

    public ReportViewModel( Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.reportResult = new MutableLiveData<>();
        this.uploadQueue = new IncidentRepository();
        MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>();
        this.photo1Path = mutableLiveData2;
        this.photo2Path = new MutableLiveData<>();
        this.photo3Path = new MutableLiveData<>();
        this.photo4Path = new MutableLiveData<>();
        this.videoPath = new MutableLiveData<>();
        this.photoCount = new MutableLiveData<>();
        MutableLiveData<ApiResult<ServerModel>> mutableLiveData22 = new MutableLiveData<>();
        this.submitResult = mutableLiveData22;
        // submitResult holds a value before the check is launched, so observers have
        // something to show at once.
        mutableLiveData22.setValue(new ApiResult<>(null, true, null));
        // These defaults make sure checkReportAdded and updateSubmitEnabled never read an unset
        // index or a null note.
        this.incidentIndex = -1;
        this.note = "";
    }
}
