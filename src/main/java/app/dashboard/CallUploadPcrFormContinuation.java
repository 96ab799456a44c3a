/*
 * Holds the suspended state of DashboardRepository.callUploadPCRForm. The result field stores the
 * value it resumes with, and label stores its progress. When resumed, invokeSuspend records the
 * result and calls the method again with this object.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.brisazo.ambulanceapp.modules.dashboard.DashboardRepository", f = "DashboardRepository.kt", l = 187, m = "callUploadPCRForm")
public final class CallUploadPcrFormContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DashboardRepository this$0;

    public CallUploadPcrFormContinuation(DashboardRepository dashboardRepository, Continuation<? super CallUploadPcrFormContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dashboardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so callUploadPCRForm reuses this
        // continuation's saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callUploadPCRForm(null, null, null, this);
    }
}
