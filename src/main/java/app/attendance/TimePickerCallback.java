/*
 * Reacts to range checks from the checkout time picker under the stored root view: an invalid
 * range calls resetPickers on it, and a valid one changes nothing.
 */
package app.attendance;

import android.view.View;

import app.res.IdResources;

import app.resources.TimePickerListener;

import com.calbetra.timepicker.TimePickerExtended;

public final class TimePickerCallback implements TimePickerListener {
    public final View rootView;

    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.rootView.findViewById(IdResources.pickerCheckoutTime)).resetPickers();
    }

    public TimePickerCallback(View view) {
        this.rootView = view;
    }
}
