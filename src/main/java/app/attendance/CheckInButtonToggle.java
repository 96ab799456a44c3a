/*
 * Keeps the check-in and check-out buttons mutually exclusive. Invoking it with true enables
 * check-in and disables check-out, and false does the reverse. It always returns Unit, so it can
 * serve as a one-argument Kotlin callback.
 */
package app.attendance;

import android.widget.Button;

import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;




public final class CheckInButtonToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AttendanceFragment fragment;

    @Override
    public final Unit invoke(Boolean obj) {
        if (((Boolean) obj).booleanValue()) {
            ((Button) this.fragment.findCachedView(IdResources.btnCheckIn)).setEnabled(true);
            ((Button) this.fragment.findCachedView(IdResources.btnCheckOut)).setEnabled(false);
        } else {
            ((Button) this.fragment.findCachedView(IdResources.btnCheckIn)).setEnabled(false);
            ((Button) this.fragment.findCachedView(IdResources.btnCheckOut)).setEnabled(true);
        }
        return Unit.INSTANCE;
    }

    public CheckInButtonToggle(AttendanceFragment this$0) {
        // The 1 passed up is the arity that Function1 expects.
        super(1);
        this.fragment = this$0;
    }
}
