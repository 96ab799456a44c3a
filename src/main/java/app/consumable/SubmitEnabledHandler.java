/*
 * Listener from the unit fragment that stores its Boolean as unitChecked on the fragment's view
 * model and posts submitEnabled as that flag OR nonUnitChecked; with no view model the value is
 * dropped.
 */
package app.consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitEnabledHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ConsumableUnitFragment fragment;


    public SubmitEnabledHandler(ConsumableUnitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean checked = ((Boolean) value).booleanValue();
        NonUnitConsumableViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.unitChecked = checked;
            viewModel.submitEnabled.postValue(viewModel.nonUnitChecked || checked);
        }
        return Unit.INSTANCE;
    }

}
