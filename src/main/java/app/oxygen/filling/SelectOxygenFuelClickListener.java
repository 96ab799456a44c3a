/*
 * Handles clicks on SelectOxygenFuelFillingActivity, with behaviour picked by clickType: 0 acts as
 * back navigation, and any other value starts the oxygen flow. If the stored loginType equals the
 * OTHER_ROLE ordinal, the oxygen request list opens directly. Otherwise, the activity's view model
 * is marked with StationType.OXYGEN and a coroutine is launched in its viewModelScope to request
 * the off-road status.
 */
package app.oxygen.filling;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.maintenance.filling.StationType;
import app.model.RoleModel;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.SelectOxygenFuelFillingActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestListActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectOxygenFuelClickListener implements View.OnClickListener {
    public final int clickType;
    public final SelectOxygenFuelFillingActivity activity;

    public SelectOxygenFuelClickListener(SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity, int i10) {
        this.clickType = i10;
        this.activity = selectOxygenFuelFillingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity = this.activity;
                int i10 = SelectOxygenFuelFillingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(selectOxygenFuelFillingActivity, "this$0");
                selectOxygenFuelFillingActivity.onBackPressed();
                return;
            default:
                SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity2 = this.activity;
                int i11 = SelectOxygenFuelFillingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(selectOxygenFuelFillingActivity2, "this$0");
                SharedPreferences sharedPreferences = selectOxygenFuelFillingActivity2.getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
                // A missing loginType reads as -1, which equals no ordinal, so such users take the
                // view-model path.
                if (sharedPreferences.getInt("loginType", -1) == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    selectOxygenFuelFillingActivity2.startActivity(new Intent(selectOxygenFuelFillingActivity2, OxygenRequestListActivity.class));
                } else {
                    SelectOxygenFuelViewModel selectOxygenFuelViewModel = selectOxygenFuelFillingActivity2.viewModel;
                    if (selectOxygenFuelViewModel != null) {
                        // Set before launching, so the field already holds OXYGEN when the
                        // coroutine that receives this view model starts running.
                        selectOxygenFuelViewModel.fillingType = StationType.OXYGEN;
                        // launch returns at once and this handler does not navigate on this path.
                        // The launched work belongs to viewModelScope and is cancelled when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(selectOxygenFuelViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetOffRoadStatusRequestCoroutineMethods(selectOxygenFuelViewModel, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }

}
