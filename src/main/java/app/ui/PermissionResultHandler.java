/*
 * Two-argument callback for an OdometerBottomSheet that receives an option code and an optional
 * dialog, and closes the dialog first. It then starts the camera for code 1 or the image picker
 * for code 2, and the results come back to the fragment under the request codes used here. Any
 * other code only closes the dialog. Both launching branches read the fragment's ctxt, which must
 * be assigned before the call or it throws.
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

public final class PermissionResultHandler extends Lambda implements Function2 {
  public final OdometerBottomSheet fragment;

  public PermissionResultHandler(OdometerBottomSheet fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Number and p2 a Dialog or null; other types make these casts throw
    // ClassCastException.
    int code = ((Number) p1).intValue();
    Dialog dialog = (Dialog) p2;
    if (dialog != null) {
      dialog.dismiss();
    }
    if (code != 1) {
      if (code == 2) {
        FragmentActivity activity = this.fragment.ctxt;
        if (activity == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ctxt");
          throw null;
        }
        // These checks use 0 for PERMISSION_GRANTED and -1 for PERMISSION_DENIED.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
          FragmentActivity activity1 = this.fragment.ctxt;
          if (activity1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
            throw null;
          }
          if (ContextCompat.checkSelfPermission(activity1, "android.permission.READ_EXTERNAL_STORAGE") == -1) {
            FragmentActivity activity2 = this.fragment.ctxt;
            if (activity2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("ctxt");
              throw null;
            }
            ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
            return Unit.INSTANCE;
          }
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        this.fragment.startActivityForResult(intent, 102);
      }
    } else {
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      Context context = this.fragment.ctxt;
      if (context == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
        throw null;
      }
      // The capture intent is launched with request code 101 only when some app can handle it and
      // camera permission is not denied; if either check fails, control falls through to the
      // settings prompt.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        FragmentActivity activity = this.fragment.ctxt;
        if (activity == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ctxt");
          throw null;
        }
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != -1) {
          this.fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 101);
          return Unit.INSTANCE;
        }
      }
      FragmentActivity activity = this.fragment.ctxt;
      if (activity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
        throw null;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(activity)
              .setMessage("It seems you've disabled camera and storage permissions. Please switch them on.");
      OdometerBottomSheet fragment = this.fragment;
      // Back presses and taps outside do not close the prompt; its single button goes to
      // SettingsClickListener with kind 2.
      builder.setPositiveButton("GO TO SETTINGS", new SettingsClickListener(2, fragment)).setCancelable(false).show();
    }
    return Unit.INSTANCE;
  }
}
