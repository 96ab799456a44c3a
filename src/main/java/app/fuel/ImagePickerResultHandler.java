/*
 * A two-argument callback that receives a choice code and the dialog that produced it, closes the
 * dialog and starts the matching image source. Code 1 launches the camera with request code 101.
 * Code 2 opens an image picker with request code 102 when read storage permission is held, and
 * otherwise requests that permission with request code 100. Any other code does nothing further.
 * Results come back through the activity's onActivityResult and onRequestPermissionsResult,
 * matched by those codes.
 */
package app.fuel;

import android.app.Dialog;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerResultHandler extends Lambda implements Function2 {
    public final FuelFillingActivity activity;

    public ImagePickerResultHandler(FuelFillingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object choice, Object dialogValue) {
        int status = ((Number) choice).intValue();
        Dialog dialog = (Dialog) dialogValue;
        // The dialog may be null; in that case only the choice is acted on.
        if (dialog != null) {
            dialog.dismiss();
        }

        Intent intent;
        switch(status) {
        case 1:
            // camera capture
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity returns null when no app can handle the intent, so the launch is
            // skipped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 101);
            }
            break;
        case 2:
            // gallery pick, asking for storage permission first when missing
            if (ContextCompat.checkSelfPermission(this.activity.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                intent = new Intent("android.intent.action.GET_CONTENT");
                FuelFillingActivity host = this.activity;
                intent.setType("image/*");
                if (intent.resolveActivity(host.getPackageManager()) != null) {
                    host.startActivityForResult(intent, 102);
                }
            } else {
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                // Only the permission is requested here; the picker does not open in this call,
                // even if the user grants it.
                ActivityCompat.requestPermissions(this.activity.context, permissions, 100);
            }
            break;
        default:
        }

        return Unit.INSTANCE;
    }
}
