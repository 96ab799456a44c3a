/*
 * Opens a system settings screen from a dialog button, and mode chooses both the action and the
 * type owner is cast to. Mode 0 treats owner as a DailogActivity and opens developer options. Mode
 * 1 treats it as a LoginOdometerBottomSheet and any other mode as an OdometerBottomSheet, and both
 * of these open this app's details page in system settings.
 */
package app.launcher;

import app.ui.LoginOdometerBottomSheet;
import app.ui.OdometerBottomSheet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brisazo.ambulanceapp.modules.launcher.DailogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener
implements DialogInterface.OnClickListener {
	public final int mode;
	/**
	 * Must match mode: a DailogActivity for 0, a LoginOdometerBottomSheet for 1 and an
	 * OdometerBottomSheet otherwise, or the cast in onClick throws ClassCastException.
	 */
	public final Object owner;

	public void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0: {
				DailogActivity it = (DailogActivity) this.owner;
				int id = DailogActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(it, "this$0");
				it.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
				return;
			}
			case 1: {
				LoginOdometerBottomSheet it = (LoginOdometerBottomSheet) this.owner;
				Intrinsics.checkNotNullParameter(it, "this$0");
				try {
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Context context1 = it.ctxt;
					if (context1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("ctxt");
						throw null;
					}
					// The "package" URI built from ctxt's package name points the details screen
					// at this app.
					intent.setData(Uri.fromParts("package", context1.getPackageName(), null));
					Context context = it.ctxt;
					if (context == null) {
						Intrinsics.throwUninitializedPropertyAccessException("ctxt");
						throw null;
					}
					context.startActivity(intent);
				}
				catch (ActivityNotFoundException e) {
					// If no activity handles the intent, the stack trace is printed and the click
					// does nothing more.
					e.printStackTrace();
				}
				return;
			}
			default: {
				OdometerBottomSheet it = (OdometerBottomSheet) this.owner;
				Intrinsics.checkNotNullParameter(it, "this$0");
				try {
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Context context = it.ctxt;
					if (context == null) {
						Intrinsics.throwUninitializedPropertyAccessException("ctxt");
						throw null;
					}
					intent.setData(Uri.fromParts("package", context.getPackageName(), null));
					Context context2 = it.ctxt;
					if (context2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("ctxt");
						throw null;
					}
					context2.startActivity(intent);
				}
				catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}

	public SettingsClickListener(int mode, Object owner) {
		this.mode = mode;
		this.owner = owner;
	}
}
