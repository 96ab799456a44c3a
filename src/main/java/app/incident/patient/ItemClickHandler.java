/*
 * Opens a screen for a tapped row: the patient assessment screen, the patient handover screen or a
 * video player. The first constructor stores a patient adapter, a row position and a context for
 * modes 0 and 1, while the second fixes mode 2 and stores a message holder and a TellaRioAdapter.
 * The patient modes first report the position through the adapter's onPositionSelected callback,
 * then pass the patient object as the "patientDetails" extra.
 */
package app.incident.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.tellaRio.VideoViewActivity;
import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity;
import com.brisazo.ambulanceapp.modules.incident.handover.PatientHandOverActivity;

import app.tellario.TellaRioAdapter;

/**
 * One listener for two owners. Modes 0 and 1 expect a PatientCellAdapter and a Context; mode 2
 * expects a message holder and a TellaRioAdapter. Fields are typed Object and cast by mode, so a
 * mismatched mode throws ClassCastException.
 */
public final class ItemClickHandler
  implements android.view.View.OnClickListener {

    public final int mode;

  public final Object contextOrOwner;

  /**
   * The row index captured when the listener was built; at click time it is read against the
   * adapter's current list.
   */
  public final int position;

  public final Object holderOrOwner;


  public ItemClickHandler(PatientCellAdapter patientAdapter, int position, Context context, int mode) {
    this.mode = mode;
    this.holderOrOwner = patientAdapter;
    this.position = position;
    this.contextOrOwner = context;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.mode) {
    case 0: {
      PatientCellAdapter patientAdapter = (PatientCellAdapter)this.holderOrOwner;
      int position = this.position;
      Context context = (Context)this.contextOrOwner;
      // The selection callback runs before the activity starts, so the owner learns the chosen
      // position first.
      patientAdapter.onPositionSelected.invoke(position);
      Intent intent = new Intent(context, AssessmentActivity.class);
      intent.putExtra("patientDetails", patientAdapter.patients.get(position));
      context.startActivity(intent);
      return;
    }
    case 1: {
      PatientCellAdapter patientAdapter = (PatientCellAdapter)this.holderOrOwner;
      int position = this.position;
      Context context = (Context)this.contextOrOwner;
      patientAdapter.onPositionSelected.invoke(position);
      Intent intent = new Intent(context, PatientHandOverActivity.class);
      intent.putExtra("patientDetails", patientAdapter.patients.get(position));
      context.startActivity(intent);
      return;
    }
    }
    // Every mode other than 0 and 1 reaches this video branch, not only mode 2. The video URL is
    // taken from adapter.items at the stored position, and the player is launched from the
    // holder's view context.
    TellaRioAdapter.MessageViewHolder holder = (TellaRioAdapter.MessageViewHolder) this.holderOrOwner;
    TellaRioAdapter adapter = (TellaRioAdapter) this.contextOrOwner;
    int position = this.position;
    Intent intent = new Intent(holder.itemView.getContext(), VideoViewActivity.class);
    intent.putExtra("videoUrl", adapter.items.get(position).getVideoUrl());
    holder.itemView.getContext().startActivity(intent);
  }

  public ItemClickHandler(TellaRioAdapter.MessageViewHolder holder, TellaRioAdapter adapter, int position) {
      this.mode = 2;
    this.holderOrOwner = holder;
    this.contextOrOwner = adapter;
    this.position = position;
  }
}
