/*
 * Opens a picker sheet when a field on ObdeMexRequestActivity is pressed, instead of letting the
 * field take keyboard input. On a touch-down it hides the keyboard, then shows either the
 * informed-to list (kind 0) or the remark list (any other kind), each with a callback built on the
 * activity. Both kinds return true for every event, so the field never handles touches itself.
 */
package app.obdemex;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import java.util.ArrayList;
import java.util.List;

import app.informed.InformedToBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.model.ServerModel;

import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;


public final class ObdeMexRequestSelectionTouchListener implements View.OnTouchListener {

    /**
     * 0 opens the informed-to sheet; any other value opens the remark sheet.
     */
    public final int kind;

    public final ObdeMexRequestActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so the sheet opens once per press and not
                // again on move or up events.
                if (event.getAction() == 0) {
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Hiding the keyboard uses the activity's context field, which must already be
                    // assigned or the touch throws.
                    Coroutines.hideKeyboard(context);
                    ObdeMexRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The sheet lists viewModel.informedTo as it stands at the moment of the
                    // press.
                    ArrayList<ServerModel> list = viewModel.informedTo;
                    InformedToCallback callback = new InformedToCallback(activity);
                    new InformedToBottomSheet(list, callback).show(activity.getSupportFragmentManager(), "InformedToBS");
                }
                // Returning true consumes the event even when no sheet opens, which keeps the
                // field's own touch handling, and with it focus and the keyboard, from running.
                return true;
            }
            default: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (event.getAction() == 0) {
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    ObdeMexRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The remark sheet lists viewModel.recipients, with standardRemark passed as
                    // the current choice, and is shown under the tag CommonServerModelListBS.
                    List<ServerModel> remarkList = viewModel.recipients;
                    ServerModel selectedRemark = viewModel.standardRemark;
                    RemarkCallback callback = new RemarkCallback(activity);
                    new RemarkListBottomSheet(remarkList, selectedRemark, callback).show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                }
                return true;
            }
        }
    }

    public ObdeMexRequestSelectionTouchListener(ObdeMexRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
