package app.telririx;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.model.ServerModel;
import app.res.IdResources;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceUtils;

/**
 * Observer whose branch is picked by type: 0 follows the submit result, 1 switches the status
 * sections, and any other value drives the submit button.
 */
public final class ClosureUiObserver implements Observer {
    public final int type;
    public final TelriRixActivity telriRixActivity;


    public ClosureUiObserver(TelriRixActivity telriRixActivity, int i) {
        this.type = i;
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0:
                TelriRixActivity telriRixActivity = this.telriRixActivity;
                ApiResult apiResult = (ApiResult) object;
                int i = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity, "this$0");
                // The progress bar and the submit button are never shown together, so the button
                // is hidden while a request is loading.
                if (apiResult.loading) {
                    ((ProgressBar) telriRixActivity.findCachedViewById(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                    ((Button) telriRixActivity.findCachedViewById(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) telriRixActivity.findCachedViewById(IdResources.progressDetails)).setVisibility(View.GONE);
                    ((Button) telriRixActivity.findCachedViewById(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                ApiError apiError = apiResult.error;
                // Error and data are checked separately. A result carrying both shows the error
                // dialog and then still closes the screen.
                if (apiError != null) {
                    FragmentManager fragmentManager = telriRixActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    TelriRixActivity context = telriRixActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, context, "", "");
                }
                // Any non-null data counts as success. A long toast is shown and the activity
                // finishes.
                if (((JsonNode) apiResult.data) != null) {
                    TelriRixActivity context2 = telriRixActivity.context;
                    if (context2 != null) {
                        Toast.makeText(context2, telriRixActivity.getString(R.string.complaint_updated_successfully), Toast.LENGTH_LONG).show();
                        telriRixActivity.finish();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return;
            case 1:
                TelriRixActivity telriRixActivity2 = this.telriRixActivity;
                ServerModel serverModel = (ServerModel) object;
                int i2 = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity2, "this$0");
                // For ids 1, 2 and 3 exactly one of the three status layouts stays visible. Any
                // other id leaves the current layout as it is.
                if (serverModel.getId() == 1) {
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutCompletedStatus)).setVisibility(View.VISIBLE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutPendingStatus)).setVisibility(View.GONE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutUnderObservation)).setVisibility(View.GONE);
                    return;
                } else if (serverModel.getId() == 2) {
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutPendingStatus)).setVisibility(View.VISIBLE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutUnderObservation)).setVisibility(View.GONE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutCompletedStatus)).setVisibility(View.GONE);
                    return;
                } else if (serverModel.getId() == 3) {
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutUnderObservation)).setVisibility(View.VISIBLE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutPendingStatus)).setVisibility(View.GONE);
                    ((LinearLayout) telriRixActivity2.findCachedViewById(IdResources.layoutCompletedStatus)).setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            default:
                TelriRixActivity telriRixActivity3 = this.telriRixActivity;
                Boolean bool = (Boolean) object;
                int i3 = TelriRixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telriRixActivity3, "this$0");
                Button button = (Button) telriRixActivity3.findCachedViewById(IdResources.btnSubmit);
                PreferenceUtils.setButtonEnabled(bool, "it", button);
                return;
        }
    }
}
