/*
 * Observer for the hospital list screen that handles three kinds of value, chosen by the action
 * code given at construction. Code 0 takes the hospital list result. It toggles loading views,
 * then either shows an error view or stores the list and selected hospital on the view model and
 * fills the adapter. Code 1 takes the result of choosing a hospital and shows an error dialog or
 * returns to incident details. Any other code takes a Boolean that restyles the select button.
 */
package hospital;

import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.model.HospitalDetails;
import app.model.HospitalListModel;
import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;
import util.PreferenceUtils;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalListObserver implements Observer {
	public final HospitalListActivity activity;
	/**
	 * 0 and 1 expect an ApiResult and any other value a Boolean; a mismatched value fails at the
	 * cast.
	 */
	public final int action;

    public HospitalListObserver(HospitalListActivity hospitalListActivity, int i) {
        this.action = i;
        this.activity = hospitalListActivity;
    }

	@Override
	public final void onChanged(Object obj) {
		switch (action) {
			case 0: {
				HospitalListActivity hospitalListActivity = activity;
				ApiResult apiResult = (ApiResult) obj;
				int i = HospitalListActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(hospitalListActivity, "this$0");
				// While loading, the list shows its own loading state; once loading ends, both the
				// list loader and the details progress bar are hidden.
				if (apiResult.loading) {
					((RecyclerViewExtended) hospitalListActivity.findCachedView(IdResources.recHospitals)).showLoading();
				} else {
					((RecyclerViewExtended) hospitalListActivity.findCachedView(IdResources.recHospitals)).hideLoading();
					((ProgressBar) hospitalListActivity.findCachedView(IdResources.progressHospitalDetails)).setVisibility(8);
				}
				// Runs before the error and data checks, so the district button ends up enabled
				// and active-styled for every result, loading or failed included.
				int i2 = IdResources.selectDistrict;
				((Button) hospitalListActivity.findCachedView(i2)).setEnabled(true);
				((Button) hospitalListActivity.findCachedView(i2)).setBackground(ContextCompat.getDrawable(hospitalListActivity, R.drawable.app_general_button_gradient));
				Unit tmp1 = null;
				// An error ends handling here, so any data in the same result is not read.
				if (apiResult.error != null) {
					// Only show the error view when no list is displayed yet
					if ((((RecyclerViewExtended) hospitalListActivity.findCachedView(IdResources.recHospitals)).getAdapter() != null ? Unit.INSTANCE : tmp1) == null) {
						((RecyclerViewExtended) hospitalListActivity.findCachedView(IdResources.recHospitals)).showError();
						return;
					}
					return;
				}
				HospitalListModel value = (HospitalListModel) apiResult.data;
				if (value != null) {
					HospitalListViewModel viewModel = hospitalListActivity.viewModel;
					if (viewModel != null) {
						// The selected hospital is stored before setupHospitalAdapter() runs, and
						// the view model is read again after that call instead of reusing this
						// reference.
						viewModel.selectedHospital = value.getSelectedHospital();
						hospitalListActivity.setupHospitalAdapter();
						HospitalListViewModel currentViewModel = hospitalListActivity.viewModel;
						if (currentViewModel != null) {
							// setLoading receives true only when the result named a selected
							// hospital.
							currentViewModel.setLoading(currentViewModel.selectedHospital != null);
							HospitalListViewModel listViewModel = hospitalListActivity.viewModel;
							if (listViewModel != null) {
								List<HospitalDetails> hospitalList = value.getHospitalList();
								Intrinsics.checkNotNullParameter(hospitalList, "<set-?>");
								// The list is stored on the view model and also handed to the
								// adapter, which is then attached to the list view.
								listViewModel.hospitalList = hospitalList;
								HospitalAdapter hospitalAdapter = hospitalListActivity.hospitalAdapter;
								if (hospitalAdapter != null) {
									hospitalAdapter.setHospitals(value.getHospitalList());
								}
								((RecyclerViewExtended) hospitalListActivity.findCachedView(IdResources.recHospitals)).setAdapter(hospitalListActivity.hospitalAdapter);
								return;
							}
							// Reached only when viewModel is null. Intrinsics.throwUninitializedPropertyAccessException gets the field name,
							// and the following throw null ends the path.
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				// A result with neither error nor data only updates the loading views and the
				// district button.
				return;
			}
			case 1: {
				HospitalListActivity hospitalListActivity = activity;
				ApiResult apiResult = (ApiResult) obj;
				int i3 = HospitalListActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(hospitalListActivity, "this$0");
				// Exactly one of the progress bar and the select button is visible: loading shows
				// the bar, otherwise the button.
				if (apiResult.loading) {
					((ProgressBar) hospitalListActivity.findCachedView(IdResources.progressHospital)).setVisibility(0);
					((Button) hospitalListActivity.findCachedView(IdResources.btnSelect)).setVisibility(8);
				} else {
					((ProgressBar) hospitalListActivity.findCachedView(IdResources.progressHospital)).setVisibility(8);
					((Button) hospitalListActivity.findCachedView(IdResources.btnSelect)).setVisibility(0);
				}
				if (apiResult.error != null) {
					ApiError apiError = apiResult.error;
					FragmentManager supportFragmentManager = hospitalListActivity.getSupportFragmentManager();
					Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
					String message = apiResult.error.message;
					// A null error message reaches the dialog as an empty string.
					ApiErrorMessagesKt.showErrorDialog$default(apiError, supportFragmentManager, hospitalListActivity, message == null ? "" : message, 4);
					return;
				} else if (apiResult.data != null) {
					// Any non-null data counts as a successful choice; its contents are not read.
					Toast.makeText(hospitalListActivity, "Hospital Selected", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(hospitalListActivity, IncidentDetailsActivity.class);
					// setFlags replaces the intent's flags with this single value instead of
					// adding to them.
					intent.setFlags(67108864);
					hospitalListActivity.startActivity(intent);
					return;
				} else {
					// No error and no data: only the loading views change.
					return;
				}
			}
			default: {
				HospitalListActivity hospitalListActivity = activity;
				Boolean enabled = (Boolean) obj;
				int i4 = HospitalListActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(hospitalListActivity, "this$0");
				// The boolean returned by PreferenceUtils.setButtonEnabled, called with the value
				// and the select button, picks the active or disabled gradient.
				if (PreferenceUtils.setButtonEnabled(enabled, "it", (Button) hospitalListActivity.findCachedView(IdResources.btnSelect))) {
					((Button) hospitalListActivity.findCachedView(IdResources.btnSelect)).setBackground(ContextCompat.getDrawable(hospitalListActivity, R.drawable.app_general_button_gradient));
					return;
				} else {
					((Button) hospitalListActivity.findCachedView(IdResources.btnSelect)).setBackground(ContextCompat.getDrawable(hospitalListActivity, R.drawable.app_general_button_disabled_gradient));
					return;
				}
			}
		}
	}
}
