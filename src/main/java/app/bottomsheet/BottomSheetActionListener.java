/*
 * Accessibility command that moves a BottomSheetBehavior to the one state fixed at construction,
 * so each target state needs its own instance; perform always returns true, reporting the action
 * as handled whatever the current state.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetActionListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetActionListener(
            BottomSheetBehavior behavior,
            int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        behavior.setState(state);
        return true;
    }
}
