/*
 * Toggles a ServerModel in a selection list when a row's checkbox changes state. kind picks the
 * target: 0 updates SelectionAdapter.selected, and any other value updates
 * MedicalHistoryCheckAdapter.selectedItems. The owner must be of the type that kind expects, or
 * the cast throws ClassCastException.
 */
package app.informed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.assessment.MedicalHistoryCheckAdapter;
import app.model.ServerModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final ServerModel item;

    public CheckChangeListener(RecyclerView.Adapter owner, ServerModel item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The checked flag z is ignored, so the list stays in step with the checkbox only if the
        // adapter sets the box from the list before attaching this listener.
        switch (this.kind) {
            case 0:{
                SelectionAdapter adapter = (SelectionAdapter) this.owner;
                ServerModel model = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$this_apply");
                // Toggling by membership means an unchecked-to-checked change adds the item at
                // most once. remove drops only the first equal element, matched by
                // ServerModel.equals.
                if (!adapter.selected.contains(model)) {
                    adapter.selected.add(model);
                } else {
                    adapter.selected.remove(model);
                }
                return;
            }
            default:{
                MedicalHistoryCheckAdapter historyAdapter = (MedicalHistoryCheckAdapter) this.owner;
                ServerModel model = this.item;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$this_apply");
                if (!historyAdapter.selectedItems.contains(model)) {
                    historyAdapter.selectedItems.add(model);
                } else {
                    historyAdapter.selectedItems.remove(model);
                }
                return;
            }
        }
    }
}
