/*
 * Drives measurement and layout of a ConstraintLayout widget tree. measure copies one widget's
 * dimension behaviours and size into a single reused BasicMeasure.Measure, hands it to a measurer
 * callback and writes the measured size and baseline back onto the widget. performLayout resets a
 * container's size and minimums and then lays out the container held since construction.
 * collectMatchConstraints gathers the children that use MATCH_CONSTRAINT on either axis and marks
 * that container's dependency graph stale.
 */
package app.layout.measurer;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public ConstraintWidgetContainer container;
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    /**
     * Shared scratch object: every measure call overwrites its inputs and reads its outputs, so
     * values from one call stay in it until the next call replaces them.
     */
    public BasicMeasure.Measure measureState = new BasicMeasure.Measure();

    public static final class MeasureState {
        public int baseline;
        public int height;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int layoutPass;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsLayout;
        public boolean needsRedo;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int width;
    }

    /**
     * Declares no methods; measure casts it to BasicMeasure.Measurer, so any other implementation
     * fails there with a ClassCastException.
     */
    public interface LayoutCallback {
    }

    public WidgetMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    /**
     * Returns whether the callback asked for a solver pass; layoutPass is handed to the callback
     * as the measure strategy and reset to 0 before returning.
     */
    public final boolean measure(int layoutPass, ConstraintWidget widget, LayoutCallback callback) {
        BasicMeasure.Measure state = this.measureState;
        ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
        state.horizontalBehavior = behaviors[0];
        this.measureState.verticalBehavior = behaviors[1];
        this.measureState.horizontalDimension = widget.getWidth();
        this.measureState.verticalDimension = widget.getHeight();
        BasicMeasure.Measure state2 = this.measureState;
        state2.measuredNeedsSolverPass = false;
        state2.measureStrategy = layoutPass;
        boolean horizontalMatch = state2.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = state2.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // A dimension ratio counts only on an axis that is MATCH_CONSTRAINT and only when the
        // ratio is positive; if that axis's resolved default is also 4, the callback sees the axis
        // as FIXED at the widget's current size.
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        if (horizontalRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            state2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            state2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((BasicMeasure.Measurer) callback).measure(widget, state2);
        widget.setWidth(this.measureState.measuredWidth);
        widget.setHeight(this.measureState.measuredHeight);
        BasicMeasure.Measure state3 = this.measureState;
        widget.setHasBaseline(state3.measuredHasBaseline);
        int baseline = state3.measuredBaseline;
        widget.setBaselineDistance(baseline);
        // a positive baseline distance marks the widget as having a baseline
        widget.setHasBaseline(baseline > 0);
        state3.measureStrategy = 0;
        return state3.measuredNeedsSolverPass;
    }

    /**
     * Width and height are applied while the minimums are zero, then the saved minimums are
     * restored clamped to at least 0; e.g. a saved minimum width of -5 comes back as 0. The
     * optimization level and the layout go to the container passed at construction, not to
     * container2.
     */
    public final void performLayout(ConstraintWidgetContainer container2, int optimizationLevel, int paddingX, int paddingY) {
        int containerPaddingX = container2.getMinWidth();
        int containerPadyY = container2.getMinHeight();
        container2.setMinWidth(0);
        container2.setMinHeight(0);
        container2.setWidth(paddingX);
        container2.setHeight(paddingY);
        if (containerPaddingX < 0) {
            containerPaddingX = 0;
        }
        container2.setMinWidth(containerPaddingX);
        if (containerPadyY < 0) {
            containerPadyY = 0;
        }
        container2.setMinHeight(containerPadyY);
        ConstraintWidgetContainer root = this.container;
        root.setOptimizationLevel(optimizationLevel);
        root.layout();
    }

    public final void collectMatchConstraints(ConstraintWidgetContainer container2) {
        // Cleared first so widgets from an earlier scan do not linger in the list.
        this.matchConstraintWidgets.clear();
        int size = container2.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = container2.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour horizontal = behaviors[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviors[1] == matchConstraint) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        // Marks the dependency graph stale once the scan is done.
        container2.invalidateGraph();
    }
}
