/*
 * Keeps the state of the leave list screen and runs approve and reject requests for it.
 * submitLeaveAction first posts an update on actionState, then launches
 * ApproveRejectLeavesCoroutine in viewModelScope and keeps the returned Job.
 */
package app.leave2;

import android.app.Application;

import api2.ApiResult;

import app.model.LeaveModel;
import app.repository.CommonRepository;


import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;





public final class LeaveViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<List<LeaveModel>>> leavesState = new MutableLiveData<>();

    public Job job;

    public final CommonRepository repository = new CommonRepository();

    public int selectedPosition = -1;

    public int pendingPosition = -1;

    /**
     * Each value pairs the submitted action code (2 for approve from ReloadAction, 4 for reject
     * from RejectReasonAction) with an ApiResult, so observers can tell which action a result
     * belongs to.
     */
    public MediatorLiveData<Pair<Integer, ApiResult<JsonElement>>> actionState = new MediatorLiveData<>();

    public List<LeaveModel> leaves = new ArrayList<>();

    public LeaveViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void submitLeaveAction(String reason, int leaveId, int action) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The action code is posted with ApiResult(null, true, null) right away, before the
        // coroutine is launched.
        actionState.postValue(new Pair<>(action, new ApiResult<>(null, true, null)));
        job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRejectLeavesCoroutine(this, action, leaveId, reason, null));
    }
}
