package app.medicine;

public final class MedicinesVisibilityHandler extends vc.h_2 implements uc.l_2 {
	public final NonUnitMedicinesFragment activity;

    public MedicinesVisibilityHandler(NonUnitMedicinesFragment nonUnitMedicinesFragment) {
        super(1);
        this.activity = nonUnitMedicinesFragment;
    }

	@Override
	public final Object g(Object obj) {
		boolean asFlag = ((Boolean) obj).booleanValue();
		MedicinesViewModel medicinesViewModel = activity.viewModel;
		if (medicinesViewModel != null) {
			medicinesViewModel.selectAll = asFlag;
			// Submit stays enabled while hasSelection is true, even after select-all is turned
			// off.
			medicinesViewModel.submitEnabled.j(Boolean.valueOf(asFlag || medicinesViewModel.hasSelection));
		}
		return kc.j_2.a;
	}
}
