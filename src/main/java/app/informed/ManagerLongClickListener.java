/*
 * Sends long-presses on two image slots of an AddImagesFragment to its delete confirmation. kind 0
 * asks about slot 0 and any other kind asks about slot 2. The listener returns true so the press
 * is consumed. FuelLongClickListener handles slots 1 and 3 of the same fragment.
 */
package app.informed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerLongClickListener implements View.OnLongClickListener {
    public final AddImagesFragment owner;
    public final int kind;

    public ManagerLongClickListener(AddImagesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:{
                AddImagesFragment fragment = this.owner;
                int initialValue = AddImagesFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showDeleteConfirmation(0);
                return true;
            }
            default:{
                AddImagesFragment fragment = this.owner;
                int initialValue = AddImagesFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showDeleteConfirmation(2);
                return true;
            }
        }
    }
}
