/*
 * Holds the suspended state of CommonRepository.getWorksShopNameList. On resume, invokeSuspend
 * records the incoming value, flags label and calls the method again with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Lets Kotlin debug tooling attribute this continuation to the named suspend method and source
 * file.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {991},
        m = "getWorksShopNameList",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetWorksShopNameListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public GetWorksShopNameListContinuation(CommonRepository commonRepository, Continuation<? super GetWorksShopNameListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry, and it may be a wrapped failure.
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getWorksShopNameList(null, this);
    }
}
