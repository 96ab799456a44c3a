/*
 * Handles two more taps on the inventory selection screen, with the action fixed at construction.
 * 0 shows the call dialog for the activity, 1 opens InventoryListActivity with inventoryType 1,
 * and any other value opens it with inventoryType 4. Together with SelectInventoryClickListener,
 * the list screen is opened with types 1 to 5.
 */
package app.inventory;

import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.inventory.SelectInventoryActivity;

import app.ui.CallDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SelectInventoryOptionListener implements View.OnClickListener {
    public final int action;
    public final SelectInventoryActivity activity;

    public SelectInventoryOptionListener(SelectInventoryActivity selectInventoryActivity, int i) {
        this.action = i;
        this.activity = selectInventoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelectInventoryActivity selectInventoryActivity = this.activity;
                int i = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity, "this$0");
                // No activity is started on this path; the activity itself is the only thing
                // passed to CallDialogHelper.
                CallDialogHelper.showCallDialog(selectInventoryActivity);
                return;
            case 1:
                SelectInventoryActivity selectInventoryActivity2 = this.activity;
                int i2 = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity2, "this$0");
                Intent intent = new Intent(selectInventoryActivity2, InventoryListActivity.class);
                // Uses the same "inventoryType" int key as SelectInventoryClickListener, so the
                // opened screen reads every type in one way.
                intent.putExtra("inventoryType", 1);
                selectInventoryActivity2.startActivity(intent);
                return;
            // Every action except 0 and 1 takes this branch. Example: an action of 2 opens the
            // list with type 4.
            default:
                SelectInventoryActivity selectInventoryActivity3 = this.activity;
                int i3 = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity3, "this$0");
                Intent intent2 = new Intent(selectInventoryActivity3, InventoryListActivity.class);
                intent2.putExtra("inventoryType", 4);
                selectInventoryActivity3.startActivity(intent2);
                return;
        }
    }
}
