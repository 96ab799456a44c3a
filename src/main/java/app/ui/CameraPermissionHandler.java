/*
 * Handles the choice made in a two-option image source dialog for the login odometer sheet. The
 * chosen option arrives as a number, and the dialog that offered it comes as the second argument;
 * that dialog is closed first. Option 1 starts camera capture under request code 101 when a camera
 * app resolves and the CAMERA permission is not denied; otherwise it shows a settings prompt.
 * Option 2 ends by starting an image picker under request code 102. Any other option only closes
 * the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.launcher.SettingsClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionHandler extends Lambda implements Function2 {
    public final LoginOdometerBottomSheet host;

    // Option 1 takes a photo with the camera, option 2 picks an image from storage.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Number; a null or a non-number throws before the dialog is dismissed.
        int option = ((Number) p1).intValue();
        Dialog dialog = (Dialog) p2;
        // A null dialog is accepted; only the dismissal is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (option != 1) {
            if (option == 2) {
                FragmentActivity ctxt = this.host.ctxt;
                if (ctxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                // checkSelfPermission returns 0 when the permission is granted and -1 when it is
                // denied.
                if (ContextCompat.checkSelfPermission(ctxt, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    FragmentActivity ctxt2 = this.host.ctxt;
                    if (ctxt2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    if (ContextCompat.checkSelfPermission(ctxt2, "android.permission.READ_EXTERNAL_STORAGE") == -1) {
                        FragmentActivity ctxt3 = this.host.ctxt;
                        if (ctxt3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        // Request code 100 identifies this storage request in the activity's
                        // permission result callback.
                        ActivityCompat.requestPermissions(ctxt3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                100);
                        return Unit.INSTANCE;
                    }
                }
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // The fragment's startActivityForResult routes the picked image back to the host's
                // onActivityResult under code 102.
                this.host.startActivityForResult(intent, 102);
            }
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Context context = this.host.ctxt;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            }
            // resolveActivity returns null when no installed app can take the photo. That case
            // falls through to the settings prompt, just as a denied permission does.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                FragmentActivity ctxt = this.host.ctxt;
                if (ctxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                if (ContextCompat.checkSelfPermission(ctxt, "android.permission.CAMERA") != -1) {
                    // A fresh capture intent is built here; the one above is used only for the
                    // resolve check.
                    this.host.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 101);
                    return Unit.INSTANCE;
                }
            }
            FragmentActivity ctxt = this.host.ctxt;
            if (ctxt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            }
            // setCancelable(false) stops back and outside touch from closing the prompt, so it
            // closes only through its button, which is handled by SettingsClickListener with kind
            // 1.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctxt)
                    .setMessage("It seems you've disabled camera and storage permissions. Please switch them on.");
            LoginOdometerBottomSheet host = this.host;
            builder.setPositiveButton("GO TO SETTINGS", new SettingsClickListener(1, host)).setCancelable(false).show();
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionHandler(LoginOdometerBottomSheet host) {
        super(2);
        this.host = host;
    }
}
