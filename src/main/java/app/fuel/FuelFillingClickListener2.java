/*
 * One click listener class serves two buttons of the fuel filling screen, chosen by the mode
 * passed in. Mode 0 opens the call dialog for the activity's context. Any other mode reads the
 * stored vehicleNumber from the "generalPref" preferences and marks saveResult as loading. It then
 * launches an AssessmentViewModel coroutine in the view model's scope with those request
 * parameters.
 */
package app.fuel;

import android.view.View;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import app.domain.RequestParams;
import util.ViewInflater;
import app.ui.CallDialogHelper;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.PreferenceUtils;

public final class FuelFillingClickListener2 implements View.OnClickListener {
    public final FuelFillingActivity activity;
    /**
     * 0 selects the call dialog; every other value selects the request path.
     */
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
                params.put("vehicleNumber", PreferenceUtils.getString(viewModel.getApplication(), "getApplication()", "generalPref", 0, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
                // Loading is flagged before the launch, so observers of saveResult see the busy
                // state before the coroutine can post anything.
                ViewInflater.setLoading(true, viewModel.saveResult);
                // The coroutine is bound to viewModelScope, so it is cancelled when the view model
                // is cleared, not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AssessmentViewModel(viewModel, params, null));
                return;
            }
        }
    }
}
