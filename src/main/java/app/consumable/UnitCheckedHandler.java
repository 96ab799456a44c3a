/*
 * Listener from the non-unit fragment that passes its Boolean to
 * ConsumableViewModel.setUnitChecked, which stores it and posts the new submitEnabled; if the
 * fragment has no view model, the value is dropped.
 */
package app.consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitCheckedHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final ConsumableNonUnitFragment fragment;



    public UnitCheckedHandler(ConsumableNonUnitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }


    @Override
    public Unit invoke(Boolean value) {
        boolean checked = ((Boolean) value).booleanValue();
        ConsumableViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.setUnitChecked(checked);
        }

        return Unit.INSTANCE;
    }



}
