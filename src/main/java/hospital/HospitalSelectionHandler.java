package hospital;

import app.model.ServerModel;
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;

/**
 * Takes the chosen district: it stores it, posts its name on errorLiveData, and refetches the list
 * only while the view model's loading flag is set.
 */
public final class HospitalSelectionHandler extends vc.h_2 implements uc.l_2 {
	public final HospitalListActivity activity;

    public HospitalSelectionHandler(HospitalListActivity hospitalListActivity) {
        super(1);
        this.activity = hospitalListActivity;
    }

	@Override
	public final Object g(Object obj) {
		ServerModel selected = (ServerModel) obj;
		vc.g_2.f(selected, "it");
		HospitalListViewModel it = this.activity.viewModel;
		if (it != null) {
			it.district = selected;
			it.errorLiveData.j(selected.getName());
			if (it.loading) {
				it.getHospitalList();
			}
			return kc.j_2.a;
		}
		vc.g_2.l("viewModel");
		throw null;
	}
}
