/*
 * One click handler serves two controls of the medicines details screen, chosen by the action code
 * given at construction. Code 0 goes back, and any other code opens the consumable details screen
 * for the same patient.
 */
package app.medicine;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.model.PatientDetails;
import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity;
import com.brisazo.ambulanceapp.modules.medicines.MedicinesDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MedicinesDetailsClickListener implements View.OnClickListener {
	public final MedicinesDetailsActivity activity;
	/**
	 * Selects the branch in onClick; only 0 is special-cased, and every other value starts the
	 * consumable screen.
	 */
	public final int action;

    public MedicinesDetailsClickListener(MedicinesDetailsActivity medicinesDetailsActivity, int i) {
        this.action = i;
        this.activity = medicinesDetailsActivity;
    }

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				ComponentActivity componentActivity = activity;
				int i = MedicinesDetailsActivity.DEFAULT_TAB;
				Intrinsics.checkNotNullParameter(componentActivity, "this$0");
				// Hands off to the activity's normal back handling rather than finishing it
				// directly.
				componentActivity.onBackPressed();
				return;
			}
			default: {
				MedicinesDetailsActivity detailsActivity = activity;
				int i2 = MedicinesDetailsActivity.DEFAULT_TAB;
				Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
				PatientDetails patientDetails = detailsActivity.patientDetails;
				// patientDetails must be set before this click. When it is null, Intrinsics.throwUninitializedPropertyAccessException runs and
				// no activity is started.
				if (patientDetails == null) {
					Intrinsics.throwUninitializedPropertyAccessException("patientDetails");
					throw null;
				}
				Intent intent = new Intent(detailsActivity, ConsumableDetailsActivity.class);
				// The started activity receives the patient under the key "patientDetails".
				intent.putExtra("patientDetails", patientDetails);
				detailsActivity.startActivity(intent);
				return;
			}
		}
	}
}
