/*
 * Turns a touch-down on a field of the older closure screen into an action chosen by the
 * construction mode. Modes 0 to 4 forward the touch as a click on the matching edit icon:
 * acknowledge, from scene, at hospital, handover and back to base. Mode 5 and every higher mode
 * hide the keyboard and open a RemarkListBottomSheet, filled from the activity's view model and
 * given a handler that writes any chosen ServerModel back into the screen and the view model.
 * Every branch returns true, consuming the gesture.
 */
package app.incident.closure;

import android.view.MotionEvent;
import android.view.View;

import app.model.ServerModel;
import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.filling.RemarkListBottomSheet;
import app.util.Coroutines;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EditOptionTouchListener implements View.OnTouchListener
    {
        /**
         * Every branch uses this screen's cached views, view model, ctxt and fragment manager.
         */
        public final IncidentClosureActivity activity;

        /**
         * The branch selector: 0 to 4 click edit icons, 5 picks a late-at-scene remark, 6 picks a
         * payment mode for the select field, and any other value picks a payment mode for the
         * label view.
         */
        public final int mode;

        public EditOptionTouchListener(IncidentClosureActivity activity, int mode)
        {
            this.mode = mode;
            this.activity = activity;
        }

        // A touch-down either clicks the field's edit icon or opens a selection sheet.
        @Override
        public final boolean onTouch(View v, MotionEvent event)
        {
            switch (mode)
            {
                case 0: {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only ACTION_DOWN (0) triggers the click, and the move and up events of the
                    // same gesture are swallowed by the true return.
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditAcknowledge).callOnClick();
                    }
                    return true;
                }
                case 1:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditFromScene).callOnClick();
                    }
                    return true;
                }
                case 2:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditAtHospital).callOnClick();
                    }
                    return true;
                }
                case 3:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditHandover).callOnClick();
                    }
                    return true;
                }
                case 4:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditBackToBase).callOnClick();
                    }
                    return true;

                }
                case 5:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    if (event.getAction() == 0) {
                        // ctxt is a late-initialised property, and reading it while unset throws
                        // through throwUninitializedPropertyAccessException, so the throw null
                        // after it is never reached.
                        IncidentClosureActivity context = activity.ctxt;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        Coroutines.hideKeyboard(context);
                        IncidentClosureViewModel incidentClosureViewModel = activity.viewModel;
                        List arrayList;
                        // If the view model or its remark list is missing, an empty list is used
                        // instead, so the sheet still opens but offers no rows.
                        if (incidentClosureViewModel == null || (arrayList = incidentClosureViewModel.atSceneTimeRemarks) == null) {
                            arrayList = CollectionsKt.emptyList();
                        }
                        ServerModel serverModel;
                        if (incidentClosureViewModel == null || (serverModel = incidentClosureViewModel.atSceneTimeRemark) == null) {
                            // If there is no current remark, a new default ServerModel is passed
                            // as the current selection.
                            serverModel = new ServerModel(0, null, 7);
                        }
                        // LateAtSceneSelectionHandler writes any ServerModel it receives into the
                        // late-at-scene text view and into the view model's at-scene remark.
                        Function1<ServerModel, Unit> remarkHandler = new LateAtSceneSelectionHandler(activity);
                        RemarkListBottomSheet commonServerModelListBottomSheet = new RemarkListBottomSheet(arrayList, serverModel, remarkHandler);
                        // This tag names the sheet in the fragment manager, and all three sheet
                        // branches use the same tag.
                        commonServerModelListBottomSheet.show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                    }
                    return true;
                }
                case 6: {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    if (event.getAction() == 0) {
                        IncidentClosureActivity context = activity.ctxt;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        Coroutines.hideKeyboard(context);
                        IncidentClosureViewModel incidentClosureViewModel = activity.viewModel;
                        List modes;
                        // Payment modes come from pvtHospPayModes, and without them the sheet gets
                        // an empty list.
                        if (incidentClosureViewModel == null || (modes = incidentClosureViewModel.pvtHospPayModes) == null) {
                            modes = CollectionsKt.emptyList();
                        }
                        ServerModel serverModel;
                        if (incidentClosureViewModel == null || (serverModel = incidentClosureViewModel.pvtHospPayMode) == null) {
                            serverModel = new ServerModel(0, null, 7);
                        }
                        // PaymentModeSelectionHandler shows the choice in the select-payment-mode
                        // text and stores it as pvtHospPayMode.
                        Function1<ServerModel, Unit> paymentModeHandler2 = new PaymentModeSelectionHandler(activity);
                        RemarkListBottomSheet commonServerModelListBottomSheet2 = new RemarkListBottomSheet(modes, serverModel, paymentModeHandler2);
                        commonServerModelListBottomSheet2.show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                    }
                    return true;
                }
                default: {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    if (event.getAction() == 0) {
                        IncidentClosureActivity context = activity.ctxt;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        Coroutines.hideKeyboard(context);
                        IncidentClosureViewModel incidentClosureViewModel = activity.viewModel;
                        List<ServerModel> modes;
                        if (incidentClosureViewModel == null || (modes = incidentClosureViewModel.pvtHospPayModes) == null) {
                            // This branch uses the same list and current value as mode 6, and only
                            // the handler differs.
                            modes = new ArrayList<>();
                        }
                        IncidentClosureViewModel incidentClosureViewModel2 = activity.viewModel;
                        ServerModel serverModel;
                        if (incidentClosureViewModel2 == null || (serverModel = incidentClosureViewModel2.pvtHospPayMode) == null) {
                            serverModel = new ServerModel(0, null, 7);
                        }
                        // PaymentModeLabelHandler fills the payment-mode label instead of the
                        // select field, and stores the choice in the view model the same way.
                        Function1<ServerModel, Unit> paymentModeLabelHandler = new PaymentModeLabelHandler(activity);
                        RemarkListBottomSheet commonServerModelListBottomSheet3 = new RemarkListBottomSheet(modes, serverModel, paymentModeLabelHandler);
                        commonServerModelListBottomSheet3.show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                    }
                    return true;
                }
            }
        }
    }
