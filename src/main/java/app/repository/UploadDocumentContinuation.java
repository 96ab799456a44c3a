/*
 * Holds where CommonRepository.uploadDocument paused. invokeSuspend records the resumed value,
 * flags label and calls the method again with this continuation as the final argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1630},
        m = "uploadDocument",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class UploadDocumentContinuation extends ContinuationImpl {
    public int label;
    // This is the value delivered on resume, and it may be a wrapped failure.
    public Object result;
    public final CommonRepository repository;

    public UploadDocumentContinuation(CommonRepository commonRepository, Continuation<? super UploadDocumentContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The call's outcome passes straight back to the resume loop.
        return this.repository.uploadDocument(null, null, 0, 0, this);
    }
}
