/*
 * A radio group listener that does nothing when the checked button changes.
 */
package app.quality;

import android.widget.RadioGroup;

public final class NoOpCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // No operation.
    }
}
