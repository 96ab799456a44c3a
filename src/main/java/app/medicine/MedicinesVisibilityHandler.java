/*
 * Takes a select-all flag, stores it on the fragment's view model and posts whether submit should
 * be enabled.
 */
package app.medicine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MedicinesVisibilityHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public final NonUnitMedicinesFragment activity;

    public MedicinesVisibilityHandler(NonUnitMedicinesFragment nonUnitMedicinesFragment) {
        super(1);
        this.activity = nonUnitMedicinesFragment;
    }

	@Override
	public final Unit invoke(Boolean obj) {
		boolean asFlag = ((Boolean) obj).booleanValue();
		MedicinesViewModel medicinesViewModel = activity.viewModel;
		if (medicinesViewModel != null) {
			medicinesViewModel.selectAll = asFlag;
			// Either flag is enough: false with hasSelection true still posts true. postValue
			// delivers on the main thread later.
			medicinesViewModel.submitEnabled.postValue(Boolean.valueOf(asFlag || medicinesViewModel.hasSelection));
		}
		return Unit.INSTANCE;
	}
}
