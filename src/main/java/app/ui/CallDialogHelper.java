/*
 * Shows a dialog listing three phone numbers read from shared preferences, each shown by its
 * label. Choosing a row hands the list and the chosen index to DialerClickListener, which opens
 * the dialer, and the Cancel button closes the dialog through DismissClickListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisazo.newmhemsapp.R;

import java.util.List;

import app.model.ServerModel;
import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CallDialogHelper {
  public static void showCallDialog(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // 1. Build the dynamic data list
    List<ServerModel> list = CollectionsKt.listOf(new ServerModel[]{new ServerModel(Coroutines.getPreferences(context).getString("dco_caller_number", ""), 1, "Call DCO"),
            new ServerModel(Coroutines.getPreferences(context).getString("ercp_number", ""), 2, "Call ERCP"),
            new ServerModel(Coroutines.getPreferences(context).getString("Operational_desk", ""), 3, "Call Operation Desk")});
    // 2. Adapter to show the label of each number
    ArrayAdapter<ServerModel> adapter = new ArrayAdapter<ServerModel>(context, R.layout.item_call, list) {
      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reuses the recycled row when the ListView passes one and inflates item_call only when
        // convertView is null.
        if (convertView == null) {
          convertView = LayoutInflater.from(context).inflate(R.layout.item_call, parent, false);
        }
        // A position with no item gives null, which leaves the row text empty instead of throwing.
        ServerModel item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(item != null ? item.getValue() : null);
        return convertView;
      }
    };
    // 3. Build AlertDialog
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Select a number to call.");
    // The same list instance backs both the adapter and this listener, so the row index the dialog
    // reports points at the entry whose number is dialled; reordering one without the other would
    // dial the wrong number.
    DialerClickListener clickListener = new DialerClickListener(context, list);
    builder.setAdapter(adapter, clickListener);
    DismissClickListener dismissListener = new DismissClickListener();
    builder.setNegativeButton("Cancel", dismissListener);
    // Back presses and taps outside do not close the dialog; only choosing a row or pressing
    // Cancel does.
    builder.setCancelable(false);
    builder.create().show();
  }
}
