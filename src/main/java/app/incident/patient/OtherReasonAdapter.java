/*
 * Recycler adapter that shows one row per reason plus a last row for a free-text "Other Reason".
 * Selection lives in selectedValue: a reason row is ticked when its id matches and the value is
 * explicitly not flagged as other. The last row opens when the value is flagged as other or when
 * selectedPosition equals its position. Typing in the other field replaces selectedValue with a
 * new value flagged as other and reports to validityCallback whether the text is non-empty. Row
 * taps go to listeners that receive this adapter and the row position.
 */
package app.incident.patient;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.filling.DispatchClickListener;
import app.maintenance.filling.RequestClickListener;
import app.model.PatientAvailability;
import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;

public final class OtherReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PatientAvailability selectedValue;
    /**
     * -1 means no row chosen by position; since positions start at 0, a fresh adapter opens the
     * other row only through selectedValue.
     */
    public int selectedPosition;
    /**
     * Starts empty, which gives an item count of 1: only the other row.
     */
    public List<ServerModel> reasons;
    public final Function1<Boolean, Unit> validityCallback;

    public OtherReasonAdapter(PatientAvailability selectedValue, Function1<? super Boolean, Unit> isValid) {
        Intrinsics.checkNotNullParameter(isValid, "isValid");
        this.selectedPosition = -1;
        this.selectedValue = selectedValue;
        this.validityCallback = (Function1<Boolean, Unit>) isValid;
        this.reasons = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the other row after all reasons; for example, 3 reasons give 4 items
        // at positions 0 to 3.
        return this.reasons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last reason is type 1, the other row; with 3 reasons
        // that is position 3, and positions 0 to 2 are type 0.
        return position == this.reasons.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 inflates other_cell into OtherViewHolder and type 0 inflates
        // patient_not_available_cell into ReasonViewHolder; onBindViewHolder tells them apart by
        // holder class.
        return viewType == 1 ? new OtherReasonAdapter.OtherViewHolder(ViewInflater.inflate(parent, R.layout.other_cell, parent, false, "from(parent.context).inf\u2026lse\n                    )")) : new OtherReasonAdapter.ReasonViewHolder(ViewInflater.inflate(parent, R.layout.patient_not_available_cell, parent, false, "from(parent.context).inf\u2026lse\n                    )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OtherReasonAdapter.ReasonViewHolder) {
            ((TextView) holder.itemView.findViewById(IdResources.txtReason)).setText((CharSequence) this.reasons.get(position).getName());
            boolean selectedValue = false;
            PatientAvailability current = this.selectedValue;
            // Matched by id; a null selectedValue leaves every reason row unticked.
            if (current != null && current.getId() == ((ServerModel) this.reasons.get(position)).getId()) {
                selectedValue = true;
            }

            if (selectedValue) {
                current = this.selectedValue;
                // A matching id still shows no tick when otherSelected is true or null; only an
                // explicit false shows it.
                if (current != null ? Intrinsics.areEqual(current.getOtherSelected(), false) : false) {
                    ((ImageView) holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.GONE);
                }
            } else {
                ((ImageView) holder.itemView.findViewById(IdResources.imgSelected)).setVisibility(View.GONE);
            }

            ((RelativeLayout) holder.itemView.findViewById(IdResources.REFLytReasonDetails)).setOnClickListener(new RequestClickListener(this, position, 7));
        } else {
            ((TextInputLayout) holder.itemView.findViewById(IdResources.tilHospitalName)).setHint((CharSequence) "Other Reason");
            PatientAvailability current = this.selectedValue;
            // The row stays closed only when selectedValue is absent or not flagged true and
            // selectedPosition is not this row; either condition alone opens it. For example, with
            // 3 reasons, a null selectedValue and selectedPosition 3 open the row.
            if ((current != null ? !Intrinsics.areEqual(current.getOtherSelected(), true) : true) && this.selectedPosition != position) {
                ((ImageView) holder.itemView.findViewById(IdResources.imgOtherSelected)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(IdResources.otherHospitalDetails)).setVisibility(View.GONE);
            } else {
                ((ImageView) holder.itemView.findViewById(IdResources.imgOtherSelected)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(IdResources.otherHospitalDetails)).setVisibility(View.VISIBLE);
                TextView otherReasonField = (TextInputEditText) holder.itemView.findViewById(IdResources.eTxtHospitalName);
                String otherReason;
                current = this.selectedValue;
                // Only an "other" selection carries free text to show.
                if ((current != null ? !Intrinsics.areEqual(current.getOtherSelected(), true) : true) || (current = this.selectedValue) == null || (otherReason = current.getOther()) == null) {
                    // Empty text is used when the row is open only through selectedPosition, or
                    // when the stored text is null.
                    otherReason = "";
                }
                otherReasonField.setText((CharSequence) otherReason);
            }

            ((RelativeLayout) holder.itemView.findViewById(IdResources.otherHospital)).setOnClickListener(new DispatchClickListener(this, position, 9));
            ((TextInputEditText) holder.itemView.findViewById(IdResources.eTxtHospitalName)).addTextChangedListener((TextWatcher) (new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Boolean valid;
                    // Non-empty text builds a new value flagged as other and holding the text,
                    // then reports true. Null or empty text reports false and leaves selectedValue
                    // as it was.
                    if (s != null && s.toString().length() > 0) {
                        OtherReasonAdapter.this.selectedValue = new PatientAvailability(0, null, valid = true, s.toString(), 7);
                        OtherReasonAdapter.this.validityCallback.invoke(valid);
                    } else {
                        OtherReasonAdapter.this.validityCallback.invoke(false);
                    }
                }
            }));
        }

    }

    /**
     * Both holders hold no state of their own; only their class tells the two row types apart.
     */
    public static final class OtherViewHolder extends RecyclerView.ViewHolder {
        public OtherViewHolder(View view) {
            super(view);
        }
    }

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View view) {
            super(view);
        }
    }
}
