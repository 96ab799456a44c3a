/*
 * Touch listener for the two selector fields of the off-road request screen; the mode given to the
 * constructor decides which. On a touch-down it hides the keyboard and opens a bottom sheet. Mode
 * 0 opens the informed-to sheet with the current informedTo list and an InformedToUpdater that
 * receives the new choice. Any other mode opens the remark sheet with the loaded remarks, the
 * current selection and a RemarkSelectionHandler. The values picked there come back into the view
 * model through those callbacks.
 */
package app.maintenance.offroad2;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import app.maintenance.filling.RemarkListBottomSheet;

import app.informed.InformedToBottomSheet;

import java.util.ArrayList;
import java.util.List;

import app.model.ServerModel;
import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;


public final class RequestTouchListener implements View.OnTouchListener {
    public final int mode;
    public final OffroadRequestActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // Action 0 is MotionEvent.ACTION_DOWN, so the sheet opens once per press and not
                // again on move or up events.
                if (motionEvent.getAction() == 0) {
                    OffroadRequestActivity context = offroadRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ArrayList<ServerModel> informedTo = viewModel.informedTo;
                    InformedToUpdater updater = new InformedToUpdater(offroadRequestActivity);
                    // The tag "InformedToBS" identifies the sheet fragment in the activity's
                    // support FragmentManager.
                    new InformedToBottomSheet(informedTo, updater).show(offroadRequestActivity.getSupportFragmentManager(), "InformedToBS");
                }
                // Returning true for every event consumes the whole gesture, so the field does not
                // handle the touch itself and the sheet is the way to change its value.
                return true;
            }
            default: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                if (motionEvent.getAction() == 0) {
                    OffroadRequestActivity context = offroadRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The sheet gets whatever remarks list the view model holds at this moment,
                    // together with the current selection so it can be shown.
                    List<ServerModel> remarks = viewModel.remarks;
                    ServerModel selectedRemark = viewModel.selectedRemark;
                    RemarkSelectionHandler handler = new RemarkSelectionHandler(offroadRequestActivity);
                    new RemarkListBottomSheet(remarks, selectedRemark, "Remark", "Select Remark", handler).show(offroadRequestActivity.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                // Also true for every event, so the remark field likewise does not handle the
                // touch itself.
                return true;
            }
        }
    }

    public RequestTouchListener(OffroadRequestActivity offroadRequestActivity, int mode) {
        this.mode = mode;
        this.activity = offroadRequestActivity;
    }
}
