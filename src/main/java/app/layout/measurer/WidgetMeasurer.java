package app.layout.measurer;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public i0.f_2 container;
    public final ArrayList<i0.e_2> matchConstraintWidgets = new ArrayList<>();
    public MeasureState measureState = new MeasureState();

    public static final class MeasureState {
        public int baseline;
        public int height;
        public i0.e_2.b_2 horizontalBehavior;
        public int layoutPass;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsLayout;
        public boolean needsRedo;
        public i0.e_2.b_2 verticalBehavior;
        public int width;
    }

    public interface LayoutCallback {
    }

    public WidgetMeasurer(i0.f_2 container) {
        this.container = container;
    }

    /**
     * One MeasureState is reused for every call, so calls must not overlap. needsLayout is cleared
     * first, so only the callback can make this return true.
     */
    public final boolean measure(int layoutPass, i0.e_2 widget, LayoutCallback callback) {
        MeasureState state = this.measureState;
        i0.e_2.b_2[] behaviors = widget.V;
        state.horizontalBehavior = behaviors[0];
        this.measureState.verticalBehavior = behaviors[1];
        this.measureState.width = widget.u();
        this.measureState.height = widget.o();
        MeasureState state2 = this.measureState;
        state2.needsLayout = false;
        state2.layoutPass = layoutPass;
        boolean horizontalMatch = state2.horizontalBehavior == i0.e_2.b_2.MATCH_CONSTRAINT;
        boolean verticalMatch = state2.verticalBehavior == i0.e_2.b_2.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.Z > 0.0f;
        boolean verticalRatio = verticalMatch && widget.Z > 0.0f;
        // A ratio-sized widget (MATCH_CONSTRAINT with Z > 0) whose u value for that axis is 4 is
        // reported to the callback as FIXED on that axis.
        if (horizontalRatio && widget.u[0] == 4) {
            state2.horizontalBehavior = i0.e_2.b_2.FIXED;
        }
        if (verticalRatio && widget.u[1] == 4) {
            state2.verticalBehavior = i0.e_2.b_2.FIXED;
        }
        ((ConstraintLayout.b_2) callback).b(widget, state2);
        widget.R(this.measureState.measuredWidth);
        widget.O(this.measureState.measuredHeight);
        MeasureState state3 = this.measureState;
        widget.F = state3.needsRedo;
        int baseline = state3.baseline;
        widget.d0 = baseline;
        // a positive baseline distance marks the widget as having a baseline
        widget.F = baseline > 0;
        // The pass number is reset so a later read of the shared state does not see this call's
        // pass.
        state3.layoutPass = 0;
        return state3.needsLayout;
    }

    /**
     * e0 and f0 are zeroed while R and O run, then restored clamped at zero. For example, a saved
     * -5 comes back as 0.
     */
    public final void performLayout(i0.f_2 container2, int optimizationLevel, int paddingX, int paddingY) {
        int containerPaddingX = container2.e0;
        int containerPadyY = container2.f0;
        container2.e0 = 0;
        container2.f0 = 0;
        container2.R(paddingX);
        container2.O(paddingY);
        if (containerPaddingX < 0) {
            containerPaddingX = 0;
        }
        container2.e0 = containerPaddingX;
        if (containerPadyY < 0) {
            containerPadyY = 0;
        }
        container2.f0 = containerPadyY;
        // The optimization level is applied to this.container, not to the container2 argument.
        i0.f_2 root = this.container;
        root.z0 = optimizationLevel;
        root.U();
    }

    public final void collectMatchConstraints(i0.f_2 container2) {
        // Cleared first so the list holds only the current children. A widget that is
        // MATCH_CONSTRAINT on both axes is still added once.
        this.matchConstraintWidgets.clear();
        int size = container2.w0.size();
        for (int i = 0; i < size; i++) {
            i0.e_2 widget = container2.w0.get(i);
            i0.e_2.b_2[] behaviors = widget.V;
            i0.e_2.b_2 horizontal = behaviors[0];
            i0.e_2.b_2 matchConstraint = i0.e_2.b_2.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviors[1] == matchConstraint) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        container2.y0.b = true;
    }
}
