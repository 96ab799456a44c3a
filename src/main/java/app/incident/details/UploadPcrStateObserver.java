/*
 * Observes two LiveData streams of the PCR upload screen, chosen by mode. Mode 0 receives the
 * submit-enabled flag and styles the submit button. Any other mode receives the upload's ApiResult
 * and swaps between the progress bar and the button. It then shows either an error sheet or a
 * follow-up prompt. The prompt's two actions are OpenClosureAction and ReopenPcrAction, so after a
 * successful upload the user either goes on to closure or opens a new upload screen for the same
 * incident.
 */
package app.incident.details;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiResult;
import util.PreferenceUtils;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class UploadPcrStateObserver implements Observer {
    public final /* synthetic */ int mode;
    public final /* synthetic */ UploadPCRActivity activity;

    public UploadPcrStateObserver(UploadPCRActivity uploadPCRActivity, int mode) {
        this.mode = mode;
        this.activity = uploadPCRActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                UploadPCRActivity uploadPCRActivity = this.activity;
                Boolean enabled = (Boolean) value;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
                int btnSubmit = IdResources.btnSubmit;
                // The flag, the label "it" and the submit button go to
                // PreferenceUtils.setButtonEnabled, and its boolean result alone picks the
                // background below.
                boolean isEnabled = PreferenceUtils.setButtonEnabled(enabled, "it", (Button) uploadPCRActivity.findCachedView(btnSubmit));
                View submitButton = (Button) uploadPCRActivity.findCachedView(btnSubmit);
                UploadPCRActivity ctxt = uploadPCRActivity.ctxt;
                int background;
                // Both branches resolve the drawable through ctxt, so an unset ctxt throws whether
                // the button is enabled or not.
                if (isEnabled) {
                    if (ctxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        ctxt = null;
                    }
                    background = R.drawable.app_general_button_gradient;
                } else {
                    if (ctxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        ctxt = null;
                    }
                    background = R.drawable.app_general_button_disabled_gradient;
                }
                submitButton.setBackground(ContextCompat.getDrawable(ctxt, background));
                return;
            }
            default: {
                UploadPCRActivity uploadPCRActivity = this.activity;
                ApiResult<JsonElement> it = (ApiResult) value;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
                // While loading, the progress bar takes the submit button's place (0 is VISIBLE, 8
                // is GONE); the button comes back once loading is false.
                if (it.loading) {
                    ((ProgressBar) uploadPCRActivity.findCachedView(IdResources.progress)).setVisibility(0);
                    ((Button) uploadPCRActivity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) uploadPCRActivity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((Button) uploadPCRActivity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                // The error is checked before data, so if both are set only the error sheet
                // appears. A null message gives an empty body under the error title.
                ApiError apiError = it.error;
                if (apiError != null) {
                    String string = uploadPCRActivity.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = apiError.message;
                    if (str == null) {
                        str = "";
                    }
                    ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040);
                    errorBottomSheet.show(uploadPCRActivity.getSupportFragmentManager(), "ErrorBSDialog");
                    return;
                } else if (it.data != null) {
                    String moreTitle = uploadPCRActivity.getString(R.string.upload_more_pcr_form_title);
                    String moreDescription = uploadPCRActivity.getString(R.string.upload_more_pcr_form_desc);
                    String noLabel = uploadPCRActivity.getString(R.string.no);
                    String yesLabel = uploadPCRActivity.getString(R.string.yes);
                    Intrinsics.checkNotNullExpressionValue(moreTitle, "getString(R.string.upload_more_pcr_form_title)");
                    Intrinsics.checkNotNullExpressionValue(moreDescription, "getString(R.string.upload_more_pcr_form_desc)");
                    Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
                    Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.yes)");
                    // Both actions receive this activity, so pressing either one acts on the
                    // current upload screen.
                    ErrorBottomSheet uploadMoreBottomSheet = new ErrorBottomSheet(moreTitle, moreDescription, false, true, noLabel, yesLabel, null, null, new OpenClosureAction(uploadPCRActivity), new ReopenPcrAction(uploadPCRActivity), 392);
                    uploadMoreBottomSheet.show(uploadPCRActivity.getSupportFragmentManager(), "ErrorBSDialog");
                    Toast.makeText(uploadPCRActivity, uploadPCRActivity.getString(R.string.pcr_form_submitted), 0).show();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
