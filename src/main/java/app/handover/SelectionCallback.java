/*
 * Records the latest row picked in HandoverIssueSheet's list by writing it into a Ref.ObjectRef
 * that the sheet also gives to its submit listener.
 */
package app.handover;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SelectionCallback extends Lambda implements Function1 {
    public final Ref.ObjectRef<ServerModel> selection;

    public SelectionCallback(Ref.ObjectRef<ServerModel> selection) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel it = (ServerModel) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each pick replaces the previous one, and nothing else is notified.
        selection.element = it;
        return Unit.INSTANCE;
    }
}
