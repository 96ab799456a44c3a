/*
 * Routes clicks on the fuel filling screen to one of three actions, chosen by an int code fixed at
 * construction. Code 0 goes back and code 1 opens a photo upload bottom sheet. Any other code
 * reads the fuel type and expiry from the activity's view model, builds the values to send, and
 * starts a SendFuelRequestJob in that view model's coroutine scope.
 */
package app.fuel;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.incident.report.UploadMediaBottomSheet;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.jvm.internal.Intrinsics;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FuelFillingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own actions, and every other value
     * submits.
     */
    public final int action;
    public final FuelFillingActivity activity;

    public FuelFillingClickListener(FuelFillingActivity fuelFillingActivity, int i) {
        this.action = i;
        this.activity = fuelFillingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ComponentActivity fuelFillingActivity = this.activity;
                int i = FuelFillingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fuelFillingActivity, "this$0");
                fuelFillingActivity.onBackPressed();
                return;
            case 1:
                FuelFillingActivity fuelFillingActivity2 = this.activity;
                int i2 = FuelFillingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fuelFillingActivity2, "this$0");
                // The sheet is shown through the activity's support fragment manager under the tag
                // ReportUploadPhotoBS, and ImagePickerResultHandler is built with the same
                // activity.
                new UploadMediaBottomSheet("Upload Photo", new ImagePickerResultHandler(fuelFillingActivity2)).show(fuelFillingActivity2.getSupportFragmentManager(), "ReportUploadPhotoBS");
                return;
            default:
                FuelFillingActivity fuelFillingActivity3 = this.activity;
                int i3 = FuelFillingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fuelFillingActivity3, "this$0");
                FuelFillingViewModel fuelFillingViewModel = fuelFillingActivity3.viewModel;
                // viewModel is a late-initialised property, so reading it before the activity
                // assigns it throws instead of going on with null.
                if (fuelFillingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String name = fuelFillingViewModel.selectedFuelType.getName();
                String str = "Other";
                // The match is case-sensitive, and a type named Other sends the literal Other
                // instead of its id. For example, Other sends Other, while a type with id 4 named
                // Diesel sends 4.
                String valueOf = !StringsKt.equals(name, str, false) ? String.valueOf(fuelFillingViewModel.selectedFuelType.getId()) : str;
                // When onExpiryYearSelected has marked the expiry as not in the future, an empty
                // string is sent in place of the month and year names joined by a space.
                if (fuelFillingViewModel.expiryInFuture) {
                    str = fuelFillingViewModel.selectedExpiryMonth.getName() + ' ' + fuelFillingViewModel.selectedExpiryYear.getName();
                } else {
                    str = "";
                }
                ViewInflater.setLoading(true, fuelFillingViewModel.uploadResult);
                // The job runs in viewModelScope, so it is cancelled if the view model is cleared
                // before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fuelFillingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFuelRequestJob(fuelFillingViewModel, valueOf, str, null));
                return;
        }
    }
}
