/*
 * Builds and shows a yes/no edit confirmation bottom sheet for one visitor inside
 * VisitorsAddFragment. invoke receives the visitor and loads the confirmation, no and yes strings
 * from the fragment's resources. It then gives ErrorBottomSheet the shared NoopUnitAction plus a
 * VisitorIntentAction bound to the same fragment and visitor, which opens AddVisitorsActivity with
 * that visitor.
 */
package app.visitors;

import androidx.fragment.app.FragmentManager;

import app.model.VisitorDetails;
import app.ui.ErrorBottomSheet;

import com.brisazo.newmhemsapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditConfirmDialogAction extends Lambda implements Function1 {
    public final VisitorsAddFragment fragment;

    public EditConfirmDialogAction(VisitorsAddFragment visitorsAddFragment) {
        super(1);
        this.fragment = visitorsAddFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VisitorDetails visitorDetails = (VisitorDetails) obj;
        // A null visitor fails here with a NullPointerException before any string is loaded or any
        // sheet is built.
        Intrinsics.checkNotNullParameter(visitorDetails, "it");
        String z = this.fragment.getString(R.string.edit_request_confirmation);
        Intrinsics.checkNotNullExpressionValue(z, "getString(R.string.edit_request_confirmation)");
        String z2 = this.fragment.getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(z2, "getString(R.string.no)");
        String z3 = this.fragment.getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(z3, "getString(R.string.yes)");
        ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet("Edit", z, false, true, z2, z3, null, null, NoopUnitAction.INSTANCE, new VisitorIntentAction(this.fragment, visitorDetails), 392);
        // The sheet is shown through the fragment's own child fragment manager under the tag
        // ErrorBSDialog, not through the activity's manager.
        FragmentManager n = this.fragment.getChildFragmentManager();
        errorBottomSheet.show(n, "ErrorBSDialog");
        return Unit.INSTANCE;
    }
}
