package app.textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdown) {
        this.dropdown = dropdown;
    }

    /**
     * Stamps the dismissal time that DropdownTouchListener compares with its 300 ms window, so a
     * tap inside that window leaves j set.
     */
    @Override
    // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        this.dropdown.dropdownPopupDirty = true;
        this.dropdown.dropdownPopupActivatedAt = System.currentTimeMillis();
        this.dropdown.setEndIconChecked(false);
    }
}
