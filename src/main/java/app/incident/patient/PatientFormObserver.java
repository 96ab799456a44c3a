/*
 * Applies LiveData values to PatientDetailsActivity's form views, with the int mode fixed at
 * construction choosing the value type and target. Mode 0 takes an Integer that highlights the Yes
 * or No toggle, 1 a Boolean that shows or clears the age error, and 2 a ServerModel for the
 * provider-impression label. Mode 3 takes the ApiResult of the patient submission, which toggles
 * the progress bar, shows errors and closes the screen on success. Any other mode writes a String
 * into the age-type field.
 */
package app.incident.patient;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.res.IdResources;

public final class PatientFormObserver implements Observer {
	public final PatientDetailsActivity activity;
	public final int mode;

	public PatientFormObserver(PatientDetailsActivity patientDetailsActivity, int i) {
		this.mode = i;
		this.activity = patientDetailsActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		int i = this.mode;
		Unit unit = null;
		// Mode 0: a value of 0 highlights Yes and resets No, 1 highlights No and resets Yes, and
		// null or any other number changes neither toggle.
		if (i == 0) {
			PatientDetailsActivity this$0 = this.activity;
			Integer num = (Integer) obj;
			int i2 = PatientDetailsActivity.defaultCount;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			if (num == null || num.intValue() != 0) {
				if (num != null && num.intValue() == 1) {
					((LinearLayout) this$0.findCachedView(IdResources.lytNo)).setBackground(ContextCompat.getDrawable(this$0, R.drawable.rounded_rectangle_with_bg_accent));
					((TextView) this$0.findCachedView(IdResources.txtNo)).setTextColor(ContextCompat.getColor(this$0, R.color.white));
					((LinearLayout) this$0.findCachedView(IdResources.lytYes)).setBackground(ContextCompat.getDrawable(this$0, R.drawable.rounded_rectangle_button_with_green_border));
					((TextView) this$0.findCachedView(IdResources.txtYes)).setTextColor(ContextCompat.getColor(this$0, R.color.textColor));
				}
			} else {
				((LinearLayout) this$0.findCachedView(IdResources.lytYes)).setBackground(ContextCompat.getDrawable(this$0, R.drawable.rounded_rectangle_with_bg_selected_yes));
				((TextView) this$0.findCachedView(IdResources.txtYes)).setTextColor(ContextCompat.getColor(this$0, R.color.white));
				((LinearLayout) this$0.findCachedView(IdResources.lytNo)).setBackground(ContextCompat.getDrawable(this$0, R.drawable.rounded_rectangle_button_color_accent));
				((TextView) this$0.findCachedView(IdResources.txtNo)).setTextColor(ContextCompat.getColor(this$0, R.color.textColor));
			}
		} else if (i == 1) {
			PatientDetailsActivity this$02 = this.activity;
			Boolean it = (Boolean) obj;
			int i3 = PatientDetailsActivity.defaultCount;
			Intrinsics.checkNotNullParameter(this$02, "this$0");
			// true clears the age field's error; false shows the age_validation message under it.
			if (it.booleanValue()) {
				((TextInputLayout) this$02.findCachedView(IdResources.tilAge)).setError(null);
			} else {
				((TextInputLayout) this$02.findCachedView(IdResources.tilAge)).setError(this$02.getString(R.string.age_validation));
			}
		} else if (i == 2) {
			PatientDetailsActivity this$03 = this.activity;
			ServerModel serverModel = (ServerModel) obj;
			int i4 = PatientDetailsActivity.defaultCount;
			Intrinsics.checkNotNullParameter(this$03, "this$0");
			// The provider impression's name is shown, or the literal "Select" when the name is
			// null; unit only marks whether the name was present.
			String name = serverModel.getName();
			if (name != null) {
				((TextView) this$03.findCachedView(IdResources.txtSelectProviderImpression)).setText(name);
				unit = Unit.INSTANCE;
			}
			if (unit == null) {
				((TextView) this$03.findCachedView(IdResources.txtSelectProviderImpression)).setText("Select");
			}
		} else if (i == 3) {
			PatientDetailsActivity this$04 = this.activity;
			ApiResult apiResult = (ApiResult) obj;
			int i5 = PatientDetailsActivity.defaultCount;
			Intrinsics.checkNotNullParameter(this$04, "this$0");
			// Visibility 0 is View.VISIBLE and 8 is View.GONE, so the progress bar and the
			// add-patient button are never shown together.
			if (apiResult.loading) {
				((ProgressBar) this$04.findCachedView(IdResources.progressPatientDetails)).setVisibility(0);
				((Button) this$04.findCachedView(IdResources.btnAddPatient)).setVisibility(8);
			} else {
				((ProgressBar) this$04.findCachedView(IdResources.progressPatientDetails)).setVisibility(8);
				((Button) this$04.findCachedView(IdResources.btnAddPatient)).setVisibility(0);
			}
			ApiError apiError = apiResult.error;
			if (apiError != null) {
				FragmentManager supportFragmentManager = this$04.getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
				// The dialog needs the activity's late-initialised context; if it is unset,
				// UninitializedPropertyAccessException is thrown. A null message is sent as an
				// empty string, with an empty title.
				PatientDetailsActivity context = this$04.context;
				if (context != null) {
					String str2 = apiResult.error.message;
					ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, context, "", str2 == null ? "" : str2);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			} else if (apiResult.data != null) {
				this$04.finish();
			}
		} else {
			// Every mode other than 0 to 3 lands here: the String fills etxtAgeType with the
			// cursor at its end, so it must be non-null.
			PatientDetailsActivity this$05 = this.activity;
			String it2 = (String) obj;
			int i6 = PatientDetailsActivity.defaultCount;
			Intrinsics.checkNotNullParameter(this$05, "this$0");
			((TextInputEditText) this$05.findCachedView(IdResources.etxtAgeType)).setText(it2);
			((TextInputEditText) this$05.findCachedView(IdResources.etxtAgeType)).setSelection(it2.length());
		}
	}
}
