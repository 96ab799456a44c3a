package app.leave2;

import android.app.Application;

import api2.ApiResult;

import app.model.LeaveModel;
import app.repository.CommonRepository;

import app.coroutines.d1_2;

import java.util.ArrayList;
import java.util.List;

import r5.bg;

import s1.m_2;
import s1.n_2;

import vc.g_2;

import app.domain.JsonNode;

public final class LeaveViewModel extends s1.a_2 {

    public n_2<ApiResult<List<LeaveModel>>> leavesState = new n_2<>();

    public d1_2 job;

    public final CommonRepository repository = new CommonRepository();

    /**
     * Both positions start at -1 until a list row sets them.
     */
    public int selectedPosition = -1;

    public int pendingPosition = -1;

    public m_2<kc.e_2<Integer, ApiResult<JsonNode>>> actionState = new m_2<>();

    public List<LeaveModel> leaves = new ArrayList<>();

    public LeaveViewModel(Application application) {
        super(application);
        g_2.f(application, "application");
    }

    /**
     * Each call replaces job with a new coroutine, and an earlier job is not cancelled here.
     */
    public final void submitLeaveAction(String reason, int leaveId, int action) {
        g_2.f(reason, "reason");
        // The action code is published with a fresh ApiResult before the coroutine starts, so
        // observers know which action is in flight.
        actionState.j(new kc.e_2<>(action, new ApiResult<>(null, true, null, 5)));
        job = bg.W(bg.O(this),
                null, new ApproveRejectLeavesCoroutine(this, action, leaveId, reason, null), 3);
    }
}
