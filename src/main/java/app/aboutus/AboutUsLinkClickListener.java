/*
 * Handles taps on the About Us screen's contact links, chosen by the int passed in. Action 0 opens
 * a fixed web page through the activity, action 1 opens the call dialog, and every other value
 * opens a second fixed web page. Actions 1 and above read the activity's context field, so that
 * field must be set before a tap or the tap throws.
 */
package app.aboutus;

import app.ui.CallDialogHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisazo.ambulanceapp.modules.aboutUs.AboutUsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsLinkClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls through to the default web page.
     */
    public final int action;
    public final AboutUsActivity activity;

    public AboutUsLinkClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.action = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.action) {
            case 0:
                AboutUsActivity aboutUsActivity = this.activity;
                int i = AboutUsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                // Started from the activity itself, so this path does not depend on the context
                // field.
                aboutUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_org/")));
                return;
            case 1:
                aboutUsActivity = this.activity;
                i = AboutUsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                AboutUsActivity dialogContext = aboutUsActivity.activity;
                // An unset context field throws an uninitialized-property error before any dialog
                // is shown.
                if (dialogContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                CallDialogHelper.showCallDialog(dialogContext);
                return;
            default:
                aboutUsActivity = this.activity;
                i = AboutUsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                context = aboutUsActivity.activity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=example")));
                return;
        }
    }
}
