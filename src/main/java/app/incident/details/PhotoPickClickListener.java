/*
 * Handles two kinds of click on the PCR upload screen, chosen by the mode fixed at construction.
 * Mode 0 opens a call dialog with the activity's ctxt. Any other mode opens a photo upload sheet,
 * and PhotoSourcePicker handles the choice made in it. One class serves several views, so the mode
 * given when each listener is attached decides what a click does.
 */
package app.incident.details;

import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;

import app.incident.report.UploadMediaBottomSheet;
import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ UploadPCRActivity activity;

    public PhotoPickClickListener(UploadPCRActivity uploadPCRActivity, int mode) {
        this.mode = mode;
        this.activity = uploadPCRActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // ctxt must already be set, or reading it throws before the dialog opens.
            case 0: {
                UploadPCRActivity uploadPCRActivity = this.activity;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
                UploadPCRActivity ctxt = uploadPCRActivity.ctxt;
                if (ctxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    ctxt = null;
                }
                CallDialogHelper.showCallDialog(ctxt);
                return;
            }
            // Every non-zero mode lands here, not only 1.
            default: {
                UploadPCRActivity uploadPCRActivity = this.activity;
                int defaultValue = UploadPCRActivity.defaultValue;
                Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
                // The picker is given this activity, so its camera and gallery requests are
                // started from, and report back to, this same screen; the tag names the sheet in
                // the fragment manager.
                UploadMediaBottomSheet uploadMediaBottomSheet = new UploadMediaBottomSheet("Upload Photo", new PhotoSourcePicker(uploadPCRActivity));
                uploadMediaBottomSheet.show(uploadPCRActivity.getSupportFragmentManager(), "ReportUploadPhotoBS");
                return;
            }
        }
    }
}
