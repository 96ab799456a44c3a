/*
 * Listens for radio group changes on an EquipmentChecklistBottomSheet and copies the chosen
 * button's text into the form view model. Kind 0 writes firstValue and any other kind writes
 * thirdValue. After each write it calls updateValidity, so the form's valid state is published
 * again on every selection.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final View rootView;
    public final EquipmentChecklistBottomSheet owner;

    public RadioCheckListener(View rootView, EquipmentChecklistBottomSheet owner, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                {
                    View rootView = this.rootView;
                    EquipmentChecklistBottomSheet owner = this.owner;
                    int code = EquipmentChecklistBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // checkedId is looked up under rootView rather than the group, so it must name
                    // a view there or the not-null check throws, and that view must be a
                    // RadioButton for the cast to succeed.
                    View view = rootView.findViewById(checkedId);
                    Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(checkedId)");
                    RadioButton button = (RadioButton) view;
                    FormViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The string is read with ViewInflater.getRadioText using the key "value", and
                    // validity is recomputed only after the assignment so it sees the new answer.
                    viewModel.firstValue = ViewInflater.getRadioText(button, "value");
                    viewModel.updateValidity();
                    return;
                }
            default:
                {
                    View rootView = this.rootView;
                    EquipmentChecklistBottomSheet owner = this.owner;
                    int code = EquipmentChecklistBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    View view = rootView.findViewById(checkedId);
                    Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(checkedId)");
                    RadioButton button = (RadioButton) view;
                    FormViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Same steps as the kind 0 branch, but the answer goes into the third value.
                    viewModel.thirdValue = ViewInflater.getRadioText(button, "value");
                    viewModel.updateValidity();
                    return;
                }
        }
    }
}
