/*
 * Shows a list of hospitals followed by one extra row where the user can type a hospital that is
 * not listed. The selection lives in selectedHospital. A listed hospital is ticked when its id
 * matches and the selection's hospitalOther is false. The extra row opens when the selection is
 * marked as other or when selectedIndex points at it. Typing in the extra row replaces the
 * selection with a new other-marked HospitalDetails and reports through onSelectionChanged whether
 * any text is present. Row taps are handed to separate listener classes together with the row
 * index.
 */
package hospital;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewInflater;

import app.maintenance.filling.DispatchClickListener;
import app.maintenance.filling.RequestClickListener;
import app.model.HospitalDetails;
import app.res.IdResources;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;


public final class HospitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by HospitalActionClickListener when the choice is submitted; null when nothing is
     * chosen.
     */
    public HospitalDetails selectedHospital;
    public final Function1<Boolean, Unit> onSelectionChanged;
    /**
     * -1 means no index is recorded; it is only compared with the extra row's position when that
     * row is bound.
     */
    public int selectedIndex = -1;
    /**
     * Replaced wholesale by setHospitals, so the adapter holds the very list the caller passes in.
     */
    public List<HospitalDetails> hospitals = new ArrayList<>();

    /**
     * @param onSelectionChanged A callback invoked when the text of the "Other" hospital name field changes.
     *                           It receives true when the field has text and false otherwise.
     * @param selectedHospital Selected hospital details
     * */
    public HospitalAdapter(HospitalDetails selectedHospital,final Function1<Boolean, Unit> onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
        this.selectedHospital = selectedHospital;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 1 is the extra row from getItemViewType; any other type gets a hospital cell.
        if(viewType == 1){
            View view = ViewInflater.inflate(parent, R.layout.other_cell, parent, false, "from(parent.context).inf\u2026lse\n                    )");
            OtherHospitalViewHolder otherHospitalViewHolder = new OtherHospitalViewHolder(view);
            return otherHospitalViewHolder;
        }else{
            View view2 = ViewInflater.inflate(parent, R.layout.hospital_details_cell, parent, false, "from(parent.context).inf\u2026lse\n                    )");
            HospitalViewHolder hospitalViewHolder = new HospitalViewHolder(view2);
            return hospitalViewHolder;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list, for the extra row: with 3 hospitals, positions 0 to 2 are
        // hospital cells and position 3 is the extra row. An empty list still shows the extra row.
        return hospitals.size() + 1;
    }

    /**
     * Retrieves the view type for the item at the specified position.
     * Determines if the item represents an "Other" option or a valid hospital item.
     *
     * @param position The position of the item within the adapter's data set.
     * @return An integer value representing the view type. Returns 1 if the position matches the size of the hospitals list (representing an "Other" option); 0 otherwise (representing a valid hospital option).
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == hospitals.size()) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof HospitalViewHolder) {
            ((TextView) holder.itemView.findViewById(IdResources.txtHospitalName)).setText(hospitals.get(index).getHospitalName());
            ((TextView) holder.itemView.findViewById(IdResources.txtHospitalAddress)).setText(hospitals.get(index).getHospitalAddress());
            // The tick needs the selection's id to equal this row's id and its hospitalOther to be
            // false, so a typed-in selection leaves every listed row unticked.
            if(Intrinsics.areEqual(selectedHospital!=null ? selectedHospital.getHospitalId() : null,hospitals.get(index).getHospitalId())){
                boolean selected = selectedHospital!=null ? Intrinsics.areEqual(selectedHospital.getHospitalOther(), false) : false;
                if(selected){
                    ((ImageView) holder.itemView.findViewById(IdResources.imgHospitalSelected)).setVisibility(0);
                }else{
                    ((ImageView) holder.itemView.findViewById(IdResources.imgHospitalSelected)).setVisibility(8);
                }
            }else{
                ((ImageView) holder.itemView.findViewById(IdResources.imgHospitalSelected)).setVisibility(8);
            }
            ((RelativeLayout) holder.itemView.findViewById(IdResources.REFLytHospitalDetails)).setOnClickListener(new DispatchClickListener(this,index,7));
        }else{
            // The row stays collapsed only when the selection is not marked other and
            // selectedIndex is not this position; either condition alone opens it. Example: a null
            // selection with selectedIndex equal to this row's index opens the row with an empty
            // name.
            if((selectedHospital!=null ? !(Intrinsics.areEqual(selectedHospital.getHospitalOther(),true)) : true) && selectedIndex!=index){
                //Unchecked
                ((ImageView) holder.itemView.findViewById(IdResources.imgOtherSelected)).setVisibility(8);
                ((LinearLayout) holder.itemView.findViewById(IdResources.otherHospitalDetails)).setVisibility(8);
            }else{
                //Checked
                ((ImageView) holder.itemView.findViewById(IdResources.imgOtherSelected)).setVisibility(0);
                ((LinearLayout) holder.itemView.findViewById(IdResources.otherHospitalDetails)).setVisibility(0);
                // The field is prefilled with the selection's name only for an other-marked
                // selection with a non-null name; otherwise it is cleared.
                String hospitalName = (selectedHospital!=null ? !(Intrinsics.areEqual(selectedHospital.getHospitalOther(),true)) : true) || selectedHospital.getHospitalName() == null ? "" : selectedHospital.getHospitalName();
                ((TextInputEditText) holder.itemView.findViewById(IdResources.eTxtHospitalName)).setText(hospitalName);
            }
            ((CardView) holder.itemView.findViewById(IdResources.cardHospitalDetails)).setOnClickListener(new RequestClickListener(this,index,6));
            ((TextInputEditText) holder.itemView.findViewById(IdResources.eTxtHospitalName)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Boolean choose;
                    // Any non-empty text, even a single space, builds a fresh other-marked
                    // HospitalDetails from it and reports true. Clearing the field reports false
                    // but keeps the last typed selection.
                    if (s != null && s.toString().length() > 0) {
                        selectedHospital = new HospitalDetails(s.toString(), true, 6141);
                        choose = true;
                    } else {
                        choose = false;
                    }
                    onSelectionChanged.invoke(choose);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This method is called after the text in the EditText is changed.
                }
            });
        }

    }

    /**
     * Replaces the hospital list with the provided data and refreshes the list.
     *
     * @param value List of HospitalDetails representing the hospitals
     */
    public final void setHospitals(List<HospitalDetails> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        hospitals = value;
        // Refreshes every row, including the extra row, which moves to the new last position.
        notifyDataSetChanged();
    }


    public static final class HospitalViewHolder extends RecyclerView.ViewHolder {
        public HospitalViewHolder(View view) {
            super(view);
        }
    }

    public static final class OtherHospitalViewHolder extends RecyclerView.ViewHolder {
        public OtherHospitalViewHolder(View view) {
            super(view);
        }
    }
}
