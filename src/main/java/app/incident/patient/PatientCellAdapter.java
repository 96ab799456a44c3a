/*
 * Shows one patient_detail_cell row per PatientDetails in the public patients list and, on every
 * bind, recomputes the row from the patient's status fields and from the viewer context that
 * Coroutines reports. That context is a view-only flag and a user type, where type 1 gets its own
 * rules. Each branch sets every property it touches to an explicit value in both directions, so a
 * recycled row never keeps state from the patient it showed before. The four action buttons get
 * fresh PatientDetailsClickListener or ItemClickHandler instances per bind, each given the adapter
 * and the bound position.
 */
package app.incident.patient;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateConstants;
import app.model.PatientAvailability;
import app.model.PatientDetails;
import app.res.IdResources;
import app.util.Coroutines;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for displaying patient detail cells in the patient list.
 */
public final class PatientCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not called inside this class; it is reachable through the adapter instance passed to the
     * row's click listeners.
     */
    public final Function1<PatientDetails, Unit> onPatientSelected;

    /**
     * Unlike onPatientSelected this callback is not final, so it can be replaced after
     * construction.
     */
    public Function1<? super Integer, Unit> onPositionSelected;
    /**
     * Starts as an empty ArrayList, so the list shows no rows until the field is replaced or
     * filled; every bind indexes it by position.
     */
    public List<PatientDetails> patients;

    public PatientCellAdapter(Function1<PatientDetails, Unit> onPatientSelected, Function1<? super Integer, Unit> onPositionSelected) {
        this.onPatientSelected = onPatientSelected;
        this.onPositionSelected = onPositionSelected;
        List<PatientDetails> tempPatients = new ArrayList<>();
        patients = tempPatients;
    }

    /**
     * ViewHolder for a single patient detail cell.
     */
    public static final class PatientViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references; onBindViewHolder looks each view up with findViewById on every
         * bind.
         */
        public PatientViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.patient_detail_cell, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The edit button's background is reset first on every bind; the later branches only
        // change its trailing icon.
        View itemView = holder.itemView;
        ((Button) itemView.findViewById(IdResources.btnEdit)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
        Context context = itemView.getContext();
        // In view-only mode the status text and the handover, assessment, medicines and reason
        // views are hidden, leaving name, age, gender, blood group and the edit button visible.
        // The later steps still set status text, icons and enabled state on the hidden views.
        if (Coroutines.isViewOnly(context)) {
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setVisibility(View.GONE);
            ((Button) itemView.findViewById(IdResources.btnHandover)).setVisibility(View.GONE);
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(IdResources.txtPatientNotComingReason)).setVisibility(View.GONE);
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setVisibility(View.GONE);
        } else {
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setVisibility(View.VISIBLE);
            // A patientComToHosp equal to 1 swaps the assessment and handover buttons for the
            // medicines button and the reason text; any other value, null included, falls to the
            // else branch.
            if (patients.get(position).getPatientComToHosp() != null && patients.get(position).getPatientComToHosp() == 1) {
                ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setVisibility(View.GONE);
                ((Button) itemView.findViewById(IdResources.btnHandover)).setVisibility(View.GONE);
                ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(IdResources.txtPatientNotComingReason)).setVisibility(View.VISIBLE);
                // A null otherSelected counts as false because it is compared with Boolean.TRUE
                // through Intrinsics.areEqual.
                PatientAvailability patientComToHospRes = patients.get(position).getPatientComToHospRes();
                // Shows the free-text reason when "other" was selected, else the reason's name
                ((TextView) itemView.findViewById(IdResources.txtPatientNotComingReason)).setText("Patient not coming to hospital : " + ((patientComToHospRes != null ? Intrinsics.areEqual(patientComToHospRes.getOtherSelected(), Boolean.TRUE) : false) ? patientComToHospRes.getOther() : patientComToHospRes != null ? patientComToHospRes.getName() : null));
            } else {
                Context context1 = itemView.getContext();
                // In this branch user type 1 sees only the handover button, while other users see
                // assessment, medicines and handover.
                if (Coroutines.getUserType(context1) == 1) {
                    ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setVisibility(View.GONE);
                    ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setVisibility(View.GONE);
                } else {
                    ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setVisibility(View.VISIBLE);
                    ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setVisibility(View.VISIBLE);
                }
                ((Button) itemView.findViewById(IdResources.btnHandover)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(IdResources.txtPatientNotComingReason)).setVisibility(View.GONE);
            }
        }
        // A null gender stays null and skips StringsKt.trim, so it reaches the code checks below as
        // null.
        String gender = patients.get(position).getGender();
        if (gender != null) {
            gender = StringsKt.trim(gender).toString();
        }
        ((TextView) itemView.findViewById(IdResources.txtPatientName)).setText(StringsKt.trim(patients.get(position).getFirstName()).toString() + " " + StringsKt.trim(patients.get(position).getLastName()).toString());

        TextView textView = (TextView) itemView.findViewById(IdResources.txtPatientAge);
        Integer age = patients.get(position).getAge();
        // A null age leaves the age text blank instead of showing the word null.
        textView.setText(age != null ? age.toString() : "");

        TextView textView2 = (TextView) itemView.findViewById(IdResources.txtPatientGender);
        String str = "";
        // Comparisons are case-sensitive and run on the trimmed code. So " F " becomes F and shows
        // Female, while a lowercase f or a null gender matches nothing and leaves the text empty.
        if (StringsKt.equals(gender, "M", false)) {
            str = "Male";
        } else if (StringsKt.equals(gender, "F", false)) {
            str = "Female";
        } else if (StringsKt.equals(gender, "O", false)) {
            str = "Other";
        }
        textView2.setText(str);
        ((TextView) itemView.findViewById(IdResources.txtBloodGroup)).setText(patients.get(position).getBloodGroup().getName());
        Context context2 = holder.itemView.getContext();
        int userType = Coroutines.getUserType(context2);
        // For user type 1, only a patientComToHosp of -1 consults patientCompleteInfoFlag, and
        // every other value, null included, shows Completed in green. For other users the flag
        // alone picks Incomplete in red or Completed in green. For example, type 1 with
        // patientComToHosp 0 and the flag false still shows Completed.
        if (userType == 1) {
            if (patients.get(position).getPatientComToHosp() != null && patients.get(position).getPatientComToHosp().intValue() == -1) {
                if (!patients.get(position).getPatientCompleteInfoFlag()) {
                    ((TextView) itemView.findViewById(IdResources.txtStatus)).setText("Incomplete");
                    ((TextView) itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView) itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.red));
                } else {
                    ((TextView) itemView.findViewById(IdResources.txtStatus)).setText("Completed");
                    ((TextView) itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView) itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
                }
            } else {
                ((TextView) itemView.findViewById(IdResources.txtStatus)).setText("Completed");
                ((TextView) itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView) itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
            }
        } else if (!patients.get(position).getPatientCompleteInfoFlag()) {
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setText("Incomplete");
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView) itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.red));
        } else {
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setText("Completed");
            ((TextView) itemView.findViewById(IdResources.txtStatus)).setTextColor(ContextCompat.getColor(((TextView) itemView.findViewById(IdResources.txtStatus)).getContext(), R.color.green));
        }
        // Fetched once and reused as the trailing done icon on the assessment, handover, medicines
        // and edit buttons.
        Drawable buttonIcon = ContextCompat.getDrawable(((Button) itemView.findViewById(IdResources.btnHandover)).getContext(), R.drawable.icon_done_white);
        // When ongoingComplete is 1, handover is enabled for every user and the assessment button
        // gets the done icon. Otherwise the assessment icon is cleared and handover depends on
        // user type.
        if (patients.get(position).getOngoingComplete() != null && patients.get(position).getOngoingComplete().intValue() == 1) {
            ((Button) itemView.findViewById(IdResources.btnHandover)).setEnabled(true);
            ((Button) itemView.findViewById(IdResources.btnHandover)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
        } else {
            Context context3 = holder.itemView.getContext();
            if (Coroutines.getUserType(context3) == 1) {
                // For user type 1 handover stays enabled unless patientComToHosp is exactly -1, so
                // null or 0 leave it enabled. Other users get it disabled whenever ongoingComplete
                // is not 1.
                if (patients.get(position).getPatientComToHosp() == null || patients.get(position).getPatientComToHosp().intValue() != -1) {
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setEnabled(true);
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
                } else {
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setEnabled(false);
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_disabled_gradient));
                }
            } else {
                ((Button) itemView.findViewById(IdResources.btnHandover)).setEnabled(false);
                ((Button) itemView.findViewById(IdResources.btnHandover)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_disabled_gradient));
            }
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        Context context4 = itemView.getContext();
        // User type 1 needs only handoverIssueComplete equal to 1 for the handover done icon. For
        // other users, and for type 1 when that field is not 1, both handoverCondComplete and
        // handoverIssueComplete must be 1.
        if (Coroutines.getUserType(context4) == 1 && patients.get(position).getHandoverIssueComplete() != null && patients.get(position).getHandoverIssueComplete().intValue() == 1) {
            ((Button) itemView.findViewById(IdResources.btnHandover)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
        } else {
            if (patients.get(position).getHandoverCondComplete() != null && patients.get(position).getHandoverCondComplete().intValue() == 1) {
                if (patients.get(position).getHandoverIssueComplete() != null && patients.get(position).getHandoverIssueComplete().intValue() == 1) {
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
                } else {
                    ((Button) itemView.findViewById(IdResources.btnHandover)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                ((Button) itemView.findViewById(IdResources.btnHandover)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        // Either medicineComplete or patientInfoComplete equal to 1 is enough for the medicines
        // done icon.
        if (patients.get(position).getMedicineComplete() != null && patients.get(position).getMedicineComplete().intValue() == 1) {
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
        } else {
            if (patients.get(position).getPatientInfoComplete() != null && patients.get(position).getPatientInfoComplete().intValue() == 1) {
                ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
            } else {
                ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        // The final pass is keyed on patientComToHosp. A value of -1 disables medicines and
        // assessment and clears the edit icon. A value of 0 enables both and shows the edit icon.
        // Any other value, null included, keeps medicines enabled but disables assessment. This is
        // the only place where these two buttons get their enabled state and backgrounds.
        if (patients.get(position).getPatientComToHosp() != null && patients.get(position).getPatientComToHosp().intValue() == -1) {
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setEnabled(false);
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setEnabled(false);
            ((Button) itemView.findViewById(IdResources.btnEdit)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_disabled_gradient));
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_disabled_gradient));
        } else if (patients.get(position).getPatientComToHosp() != null && patients.get(position).getPatientComToHosp().intValue() == 0) {
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setEnabled(true);
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setEnabled(true);
            ((Button) itemView.findViewById(IdResources.btnEdit)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
        } else {
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setEnabled(true);
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setEnabled(false);
            ((Button) itemView.findViewById(IdResources.btnEdit)).setCompoundDrawablesWithIntrinsicBounds(null, null, buttonIcon, null);
            ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_gradient));
            ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.app_general_button_disabled_gradient));
        }
        // The listeners capture position as an int at bind time; the last argument, 0 or 1, is
        // what tells apart the two uses of each listener class.
        Context context5 = ((Button) itemView.findViewById(IdResources.btnEdit)).getContext();
        ((Button) itemView.findViewById(IdResources.btnEdit)).setOnClickListener(new PatientDetailsClickListener(this, position, context5, 0));
        ((Button) itemView.findViewById(IdResources.btnStartAssessment)).setOnClickListener(new ItemClickHandler(this, position, context5, 0));
        ((Button) itemView.findViewById(IdResources.btnMedicinesAndConsumable)).setOnClickListener(new PatientDetailsClickListener(this, position, context5, 1));
        ((Button) itemView.findViewById(IdResources.btnHandover)).setOnClickListener(new ItemClickHandler(this, position, context5, 1));
    }

    @Override
    public final int getItemCount() {
        // The row count follows the current size of the patients list.
        return patients.size();
    }
}
