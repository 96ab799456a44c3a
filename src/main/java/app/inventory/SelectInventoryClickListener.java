/*
 * Routes the taps on the inventory selection screen. The action fixed at construction selects the
 * behaviour: 0 goes back, and every other action opens InventoryListActivity with an
 * "inventoryType" extra. Each tap that opens the list starts a new activity, and the activity type
 * is never checked here.
 */
package app.inventory;

import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.inventory.InventoryListActivity;
import com.brisazo.ambulanceapp.modules.inventory.SelectInventoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectInventoryClickListener implements View.OnClickListener {
    /**
     * 0 calls onBackPressed, 1 sends inventoryType 2, 2 sends 3, and any other value sends 5.
     * Example: an action of 9 falls through to the default and opens the list with type 5.
     */
    public final int action;
    public final SelectInventoryActivity activity;

    public SelectInventoryClickListener(SelectInventoryActivity selectInventoryActivity, int i) {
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
                // The same back handling as the system back button, run from this click.
                selectInventoryActivity.onBackPressed();
                return;
            case 1:
                SelectInventoryActivity selectInventoryActivity2 = this.activity;
                int i2 = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity2, "this$0");
                Intent intent = new Intent(selectInventoryActivity2, InventoryListActivity.class);
                // The type is an int extra stored under the string key "inventoryType", so the
                // opened activity sees it only by reading that same key as an int.
                intent.putExtra("inventoryType", 2);
                selectInventoryActivity2.startActivity(intent);
                return;
            case 2:
                SelectInventoryActivity selectInventoryActivity3 = this.activity;
                int i3 = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity3, "this$0");
                Intent intent2 = new Intent(selectInventoryActivity3, InventoryListActivity.class);
                intent2.putExtra("inventoryType", 3);
                selectInventoryActivity3.startActivity(intent2);
                return;
            // Any action other than 0, 1 and 2 lands here.
            default:
                SelectInventoryActivity selectInventoryActivity4 = this.activity;
                int i4 = SelectInventoryActivity.NONE;
                Intrinsics.checkNotNullParameter(selectInventoryActivity4, "this$0");
                Intent intent3 = new Intent(selectInventoryActivity4, InventoryListActivity.class);
                intent3.putExtra("inventoryType", 5);
                selectInventoryActivity4.startActivity(intent3);
                return;
        }
    }
}
