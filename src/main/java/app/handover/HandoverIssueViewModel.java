/*
 * Holds state for a handover issue list: an IncidentRepository, a LiveData of ApiResult lists, the
 * current issues (an empty list at start) and a search text that starts as null. It has no logic
 * of its own.
 */
package app.handover;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api2.ApiResult;
import app.model.ServerModel;
import app.repository.IncidentRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HandoverIssueViewModel extends AndroidViewModel {

    public IncidentRepository repository = new IncidentRepository();
    public MutableLiveData<ApiResult<List<ServerModel>>> issuesLiveData = new MutableLiveData<>();
    public List<ServerModel> issues = CollectionsKt.emptyList();
    public String searchText;

    public HandoverIssueViewModel(Application application) {
        super(application);
        // A null application is rejected here.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
