package app.textfield;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownMenuEndIconDelegate dropdown;
    public final AutoCompleteTextView autoCompleteView;

    public DropdownTouchListener(DropdownMenuEndIconDelegate dropdown, AutoCompleteTextView autoCompleteTextView) {
        this.dropdown = dropdown;
        this.autoCompleteView = autoCompleteTextView;
    }

    /**
     * Only ACTION_UP (1) is acted on. Returning false in every case leaves the event unconsumed,
     * so the view still gets its normal touch handling.
     */
    @Override
    // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // A tap more than 300 ms after the last dismissal clears the dismissed flag
        long elapsedMillis = System.currentTimeMillis() - this.dropdown.dropdownPopupActivatedAt;
        // A negative difference, as after a clock change, also counts as outside the window.
        if (elapsedMillis < 0 || elapsedMillis > 300) {
            this.dropdown.dropdownPopupDirty = false;
        }
        this.dropdown.showHideDropdown(this.autoCompleteView);
        return false;
    }
}
