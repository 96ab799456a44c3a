/*
 * On finger lift, this clears j on the shared b_2 object unless DropdownDismissListener stamped l
 * within the last 300 ms, then calls b_2.d with the view.
 */
package app.textfield;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.b_2;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final b_2 dropdown;
    public final AutoCompleteTextView autoCompleteView;

    public DropdownTouchListener(b_2 dropdown, AutoCompleteTextView autoCompleteTextView) {
        this.dropdown = dropdown;
        this.autoCompleteView = autoCompleteTextView;
    }

    @Override
    // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so every other action passes through. Returning false on every
        // path leaves the event to the view's own handling.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // A tap more than 300 ms after the last dismissal clears the dismissed flag
        long elapsedMillis = System.currentTimeMillis() - this.dropdown.l;
        // A negative difference, as after the clock moves back, counts as stale. E.g. l stamped
        // 500 ms ago clears j, while 200 ms ago keeps it.
        if (elapsedMillis < 0 || elapsedMillis > 300) {
            this.dropdown.j = false;
        }
        b_2.d(this.dropdown, this.autoCompleteView);
        return false;
    }
}
