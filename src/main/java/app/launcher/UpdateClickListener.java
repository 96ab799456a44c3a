/*
 * Handles the positive button of the update dialogs that LauncherCallback shows, opening the
 * location from VersionInfo.getLocationPath with an ACTION_VIEW intent. Modes 0 and 1 run the same
 * steps. Each starts the viewer, shows the app_update_not_open text in the activity's txtError if
 * no app can handle the link, and then cancels the dialog. Nothing here calls routeToNextScreen,
 * so the launcher stays where it is after the dialog closes.
 */
package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.model.VersionInfo;
import app.res.IdResources;

import com.brisazo.ambulanceapp.modules.launcher.LauncherActivity;
import com.brisazo.newmhemsapp.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class UpdateClickListener
implements DialogInterface.OnClickListener { 
	public final int mode;


    public final LauncherActivity activity;
    /**
     * Supplies the location path; it is the VersionInfo from the device reply whose version
     * numbers triggered the dialog.
     */
    public final VersionInfo appVersionInfo;



	public void onClick(DialogInterface dialogInterface, int n) {
        switch (mode) {
            case 0: {
                LauncherActivity it = this.activity;
                VersionInfo appVersionInfo = this.appVersionInfo;
                int nonce = LauncherActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(appVersionInfo, "$appVersionInfo");
                try {

                    // The path is parsed as it is into a URI, so the installed apps decide what
                    // opens it, for example a browser for a web address.
                    it.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appVersionInfo.getLocationPath())));

                } catch (ActivityNotFoundException e) {
                    ((TextView) it.findCachedView(IdResources.txtError)).setVisibility(0);
                    TextView textView = (TextView) it.findCachedView(IdResources.txtError);
                    String string = it.getString(R.string.app_update_not_open);
                    textView.setText(string);
                }
                // Runs whether or not the viewer started, so the dialog closes in both outcomes.
                dialogInterface.cancel();
                return;
            }
            default: {
                LauncherActivity it = this.activity;
                VersionInfo appVersionInfo = this.appVersionInfo;
                int nonce = LauncherActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(appVersionInfo, "$appVersionInfo");
                try {

                    it.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appVersionInfo.getLocationPath())));

                } catch (ActivityNotFoundException e) {
                    ((TextView) it.findCachedView(IdResources.txtError)).setVisibility(0);
                    TextView textView = (TextView) it.findCachedView(IdResources.txtError);
                    String string = it.getString(R.string.app_update_not_open);
                    textView.setText(string);
                }

            
            dialogInterface.cancel();
            return;
        }
    }
}
	public  UpdateClickListener(LauncherActivity activity, VersionInfo appVersionInfo, int mode) {
		this.mode = mode;
		this.activity=activity;
		this.appVersionInfo=appVersionInfo;
	}
}
