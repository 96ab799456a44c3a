/*
 * Click handler shared by two buttons of the closure screen, with the branch picked by type. Type
 * 0 hides the keyboard and opens the part-picking bottom sheet, seeded with the view model's
 * current breakdown list. Any other type marks the submit result as loading and launches
 * ClosureSendCoroutine in the view model's scope. The sheet's choice comes back through
 * BreakdownPartListSetter, so the activity's context and viewModel must be assigned before either
 * button is clicked.
 */
package app.telririx;

import android.view.View;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import java.util.ArrayList;

import app.model.BreakdownPartModel;
import app.model.ComplaintAndReplacement;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import app.util.Coroutines;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;

public final class ClosureClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the part picker, and any other value submits.
     */
    public final int type;
    public final TelriRixActivity telriRixActivity;


    public ClosureClickListener(TelriRixActivity telriRixActivity, int i) {
        this.type = i;
        this.telriRixActivity = telriRixActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComplaintAndReplacement complaintAndReplacement;
        switch (this.type) {
            case 0:
                TelriRixActivity telriRixActivity = this.telriRixActivity;
                int i = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity, "this$0");
                TelriRixActivity context = telriRixActivity.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Coroutines.hideKeyboard(context);
                TelriRixViewModel telriRixViewModel = telriRixActivity.viewModel;
                if (telriRixViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<BreakdownPartModel> arrayList = telriRixViewModel.breakdownPartList;
                int id = telriRixViewModel.selectedPendingReason.getId();
                // 0 is the equipment id sent when the reason is 1 or no complaint is loaded; for
                // example, reason 2 with a complaint whose equipment id is 15 passes 15 to the
                // sheet.
                int i2 = 0;
                // The equipment id is only passed on when the pending reason is not 1
                if (!(id == 1 || (complaintAndReplacement = telriRixActivity.complaint) == null)) {
                    i2 = complaintAndReplacement.getEquipmentId();
                }
                // The setter writes the sheet's chosen parts back into the view model, replacing
                // breakdownPartList and re-checking whether submit is allowed.
                BreakdownPartListSetter breakdownPartListSetter = new BreakdownPartListSetter(telriRixActivity);
                AddEquipmentBottomSheet addEquipmentBottomSheet = new AddEquipmentBottomSheet(arrayList, i2, breakdownPartListSetter);
                FragmentManager supportFragmentManager = telriRixActivity.getSupportFragmentManager();
                addEquipmentBottomSheet.show(supportFragmentManager, "BreakdownPartBottomSheetDialog");
                return;
            default:
                TelriRixActivity telriRixActivity2 = this.telriRixActivity;
                int i3 = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity2, "this$0");
                TelriRixViewModel telriRixViewModel2 = telriRixActivity2.viewModel;
                if (telriRixViewModel2 != null) {
                    // The submit result is marked as loading before the coroutine starts, and
                    // ClosureUiObserver responds by showing progress and hiding the submit button
                    // until a non-loading result arrives.
                    ViewInflater.setLoading(true, telriRixViewModel2.submitResult);
                    // Launched in the view model's scope, so the request is tied to the view
                    // model's lifetime rather than to the activity's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(telriRixViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClosureSendCoroutine(telriRixViewModel2, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
