/*
 * Supplies OkHttp with one shared EventListener: every Call given to create receives the same
 * instance passed to the constructor, so that listener sees events from all calls.
 */
package app.network.listeners;

import okhttp3.Call;
import okhttp3.EventListener;
import kotlin.jvm.internal.Intrinsics;


public final class ConstantEventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    @Override
    public final EventListener create(Call it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.listener;
    }

    public ConstantEventListenerFactory(EventListener listener) {
        this.listener = listener;
    }
}
