/*
 * Runs with a chosen district. It records the district on the hospital list screen's view model
 * and posts its name to errorLiveData. When the view model's loading flag is set, it also requests
 * the hospital list.
 */
package hospital;

import app.model.ServerModel;
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HospitalSelectionHandler extends Lambda implements Function1 {
	public final HospitalListActivity activity;

    public HospitalSelectionHandler(HospitalListActivity hospitalListActivity) {
        super(1);
        this.activity = hospitalListActivity;
    }

	@Override
	public final Object invoke(Object obj) {
		ServerModel selected = (ServerModel) obj;
		Intrinsics.checkNotNullParameter(selected, "it");
		HospitalListViewModel it = this.activity.viewModel;
		if (it != null) {
			it.district = selected;
			it.errorLiveData.postValue(selected.getName());
			// With loading false the district is stored and posted, but no hospital list is
			// requested.
			if (it.loading) {
				it.getHospitalList();
			}
			return Unit.INSTANCE;
		}
		// Reached only when the activity has no view model; the district is then not stored.
		Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		throw null;
	}
}
