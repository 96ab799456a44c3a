/*
 * Opens AddVisitorsActivity for one visitor from VisitorsAddFragment, and EditConfirmDialogAction
 * passes it to its bottom sheet as a callback. invoke builds an explicit intent from the
 * fragment's host activity and attaches the visitor under the extra key visitorsData. It then
 * starts the activity through the fragment.
 */
package app.visitors;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;

import app.model.VisitorDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisitorIntentAction extends Lambda implements Function0 {
    public final VisitorsAddFragment fragment;
    public final VisitorDetails visitor;

    public VisitorIntentAction(VisitorsAddFragment visitorsAddFragment, VisitorDetails visitorDetails) {
        super(0);
        this.fragment = visitorsAddFragment;
        this.visitor = visitorDetails;
    }

    @Override
    public final Object invoke() {
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        // With no host activity, as when the fragment is not attached, invoke throws Kotlin's
        // UninitializedPropertyAccessException naming ctxt and starts nothing.
        if (fragmentActivity != null) {
            Intent intent = new Intent(fragmentActivity, AddVisitorsActivity.class);
            // Code that reads the visitor back out of the intent must use this same key.
            intent.putExtra("visitorsData", this.visitor);
            this.fragment.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
        throw null;
    }
}
