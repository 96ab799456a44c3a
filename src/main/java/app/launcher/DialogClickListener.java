/*
 * Handles a button of a launcher dialog, and mode chooses the action: 0 finishes the
 * LauncherActivity, 1 cancels the dialog and calls routeToNextScreen, and any other value
 * dismisses the dialog and finishes the activity's context. LauncherCallback uses mode 0 for the
 * compulsory update dialog's negative button and mode 1 for the optional one.
 */
package app.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class DialogClickListener
implements DialogInterface.OnClickListener {
	public final int mode;

    public final LauncherActivity activity;


	public void onClick(DialogInterface dialogInterface, int n) {
		switch (mode) {
			case 0: {
				Activity it = this.activity;
				int nonce = LauncherActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(it, "this$0");
				it.finish();
				return;
			}
			case 1: {
				LauncherActivity it = this.activity;
				int nonce = LauncherActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(it, "this$0");
				dialogInterface.cancel();
				it.routeToNextScreen();
				return;
			}
			default: {
				LauncherActivity it = this.activity;
				int nonce = LauncherActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(it, "this$0");
				dialogInterface.dismiss();
				Activity activity = it.context;
				// Throws instead of finishing when the activity's context property has not been
				// set.
				if (activity == null) {
					Intrinsics.throwUninitializedPropertyAccessException("context");
					throw null;
				}
				activity.finish();
				return;
			}
		}
	}

	public DialogClickListener(LauncherActivity activity, int mode) {
		this.mode = mode;
		this.activity=activity;
	}
}
