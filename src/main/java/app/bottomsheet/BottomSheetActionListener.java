package app.bottomsheet;

import android.view.View;

import c1.g_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The state given at construction goes to behavior.E on each action.
 */
public final class BottomSheetActionListener implements g_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetActionListener(
            BottomSheetBehavior behavior,
            int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        behavior.E(state);
        // Reports the action handled whatever E does with the state.
        return true;
    }
}
