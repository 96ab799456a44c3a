package app.fuel;

import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import app.domain.RequestParams;
import outline.Outlines;
import outline.ViewInflater;
import app.ui.CallDialogHelper;
import util.Coroutines;

/**
 * Mode 0 opens the call dialog. Any other mode submits a request built from the stored vehicle
 * number.
 */
public final class FuelFillingClickListener2 implements View.OnClickListener {
    public final FuelFillingActivity activity;
    public final int mode;

    public FuelFillingClickListener2(FuelFillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FuelFillingActivity host = activity;
                CallDialogHelper.showCallDialog(host.context);
                return;
            }
            default: {
                FuelFillingActivity host = activity;
                FuelFillingViewModel viewModel = host.viewModel;
                RequestParams params = new RequestParams();
                // Reads vehicleNumber from the generalPref preferences, falling back to "" when
                // absent.
                params.put("vehicleNumber", ViewInflater.getString(viewModel.application, "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                Outlines.showDialog(null, true, null, 5, viewModel.saveResult);
                // The request runs in the view model's scope, so it is tied to that view model
                // rather than to this view.
                Coroutines.launch(Coroutines.scopeOf(viewModel), null, new AssessmentViewModel(viewModel, params, null), 3);
                return;
            }
        }
    }
}
