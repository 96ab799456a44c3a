/*
 * On a long press, makes the pressed row SimpleLeaveAdapter's selected row, showing buttons rather
 * than progress, and rebinds all rows. Returning true consumes the press.
 */
package app.leave.list;

import android.view.View;

public final class SimpleLeaveLongClickListener implements View.OnLongClickListener {
    public final SimpleLeaveAdapter adapter;
    public final int position;

    public SimpleLeaveLongClickListener(final SimpleLeaveAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View it) {
        adapter.isUpdating = false;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        return true;
    }
}
