/*
 * Handles the About Us screen's navigation taps. Action 0 behaves like the back button, and any
 * other action opens a fixed web page through the activity's context field, which must be set or
 * the tap throws.
 */
package app.aboutus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisazo.ambulanceapp.modules.aboutUs.AboutUsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsNavClickListener implements View.OnClickListener {
    public final int action;
    public final AboutUsActivity activity;

    public AboutUsNavClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.action = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivity aboutUsActivity;
        Context context;
        switch (this.action) {
            case 0:
                aboutUsActivity = this.activity;
                int i = AboutUsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                // Delegates to the activity's own back handling, so any override of onBackPressed
                // there applies to this tap as well.
                aboutUsActivity.onBackPressed();
                return;
            default:
                aboutUsActivity = this.activity;
                i = AboutUsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                context = aboutUsActivity.activity;
                // Unlike action 0, this path needs the context field and throws when it was never
                // assigned.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example-org/")));
                return;
        }
    }
}
