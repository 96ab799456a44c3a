/*
 * When the dropdown closes, this sets j on the shared b_2 object, stamps l with the current time
 * and calls f(false).
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.b_2;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final b_2 dropdown;

    public DropdownDismissListener(b_2 dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        this.dropdown.j = true;
        // DropdownTouchListener measures its 300 ms window from this timestamp.
        this.dropdown.l = System.currentTimeMillis();
        this.dropdown.f(false);
    }
}
