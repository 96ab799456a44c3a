/*
 * Handles a row tap in the call dialog by looking up the tapped entry's number and opening the
 * phone dialer with it, then closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.model.ServerModel;
import kotlin.jvm.internal.Intrinsics;

public final class DialerClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final List<ServerModel> serverModels;

  public DialerClickListener(Context context, List<ServerModel> serverModels) {
    this.serverModels = serverModels;
    this.context = context;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    List<ServerModel> serverModels = this.serverModels;
    Context context = this.context;
    Intrinsics.checkNotNullParameter(serverModels, "$serverModels");
    Intrinsics.checkNotNullParameter(context, "$context");
    // which is the tapped row index and must fall within serverModels, which holds when the same
    // list backs the dialog's adapter.
    String number = serverModels.get(which).getName();
    if (number != null) {
      // ACTION_DIAL only fills in the number in the dialer and places no call; the resolveActivity
      // check skips the launch when no app can handle it.
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:" + number));
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(intent);
      }
    }
    dialog.dismiss();
  }
}
