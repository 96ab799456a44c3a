/*
 * Row click listener for a PatientCellAdapter that reports the row position through
 * onPositionSelected. It then opens the patient details screen in edit mode for mode 0, or the
 * medicines details screen for any other mode.
 */
package app.incident.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.ambulanceapp.modules.medicines.MedicinesDetailsActivity;

public final class PatientDetailsClickListener
  implements View.OnClickListener 
{
  public PatientDetailsClickListener(PatientCellAdapter patientAdapter, int position, Context context, int mode) {
      this.mode = mode;
    this.owner = patientAdapter;
    this.position = position;
    this.context = context;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.mode) {
    case 0: {
      PatientCellAdapter patientAdapter = this.owner;
      int position = this.position;
      Context context = this.context;
      patientAdapter.onPositionSelected.invoke(position);
      Intent intent = new Intent(context, PatientDetailsActivity.class);
      intent.putExtra("isEdit", true);
      // count is one-based, so the third row, at position 2, sends count 3, and with five patients
      // patientSize is 5.
      intent.putExtra("count", position + 1);
      intent.putExtra("patientSize", patientAdapter.patients.size());
      intent.putExtra("patientId", patientAdapter.patients.get(position).getId());
      context.startActivity(intent);
      return;
    }
    default: {
      PatientCellAdapter patientAdapter = this.owner;
      int position = this.position;
      Context context = this.context;
      patientAdapter.onPositionSelected.invoke(position);
      Intent intent = new Intent(context, MedicinesDetailsActivity.class);
      // The medicines screen receives the whole patient object, whereas edit mode sends only the
      // patient's id.
      intent.putExtra("patientDetails", patientAdapter.patients.get(position));
      context.startActivity(intent);
      return;
    }
    }
  }
  
  public final int mode;

  public final Context context;

  public final PatientCellAdapter owner;

  public final int position;
}
