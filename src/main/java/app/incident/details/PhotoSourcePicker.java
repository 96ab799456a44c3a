/*
 * Acts on the option picked in the upload sheet. The sheet's dialog is dismissed first in every
 * case. Option 1 starts the camera and has it write into a file in the app's pictures directory.
 * Option 2 opens a content picker limited to images, and any other value does nothing. The
 * activity receives results under request codes 101 and 102.
 */
package app.incident.details;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PhotoSourcePicker extends Lambda implements Function2 {
    public final /* synthetic */ UploadPCRActivity activity;

    public PhotoSourcePicker(UploadPCRActivity uploadPCRActivity) {
        super(2);
        this.activity = uploadPCRActivity;
    }

    @Override
    public final Object invoke(Object option, Object dialogValue) {
        // option is cast to Number, so a value of any other type throws ClassCastException; the
        // dialog may be null and is then skipped.
        int intValue = ((Number) option).intValue();
        Dialog dialog = (Dialog) dialogValue;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (intValue == 1) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            UploadPCRActivity uploadPCRActivity = this.activity;
            // The same file name is used for every capture, so a new photo overwrites the last
            // one. The file is kept on the activity's photoFile field, where it outlives this
            // call.
            uploadPCRActivity.photoFile = new File(uploadPCRActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
            // The authority must match a FileProvider declared under the package name plus
            // ".fileprovider"; otherwise getUriForFile throws IllegalArgumentException.
            String authority = this.activity.getApplicationContext().getPackageName() + ".fileprovider";
            File file = this.activity.photoFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                file = null;
            }
            // "output" is the extra the capture intent reads as the destination URI for the
            // full-size image.
            intent.putExtra("output", FileProvider.getUriForFile(this.activity, authority, file));
            // If no app can handle image capture, the request is skipped without any message to
            // the user.
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivityForResult(intent, 101);
            }
        } else if (intValue == 2) {
            Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
            pickIntent.setType("image/*");
            this.activity.startActivityForResult(pickIntent, 102);
        }
        return Unit.INSTANCE;
    }
}
