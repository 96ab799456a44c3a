/*
 * Shows a list of ServerModel levels as radio buttons and checks the one whose id matches
 * selectedLevel. The caller fills the levels list and supplies the previous selection. Taps go to
 * a DispatchClickListener in mode 8 along with this adapter and the row position. The
 * onLevelSelected callback is kept in a public field for reporting a choice.
 */
package app.incident.patient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.maintenance.filling.DispatchClickListener;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LevelSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List<ServerModel> levels;
    public final Function1<ServerModel,
            Unit> onLevelSelected;
    /**
     * This must stay non-null, since every bind calls getId on it.
     */
    public ServerModel selectedLevel;
   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new LevelViewHolder(
              LayoutInflater.from(parent.getContext()).inflate(
              R.layout.general_list_rbtn_selection_cell, parent, false));
   }

   public LevelSelectionAdapter(@NonNull ServerModel previousSelectedLevel, Function1<ServerModel, Unit> onLevelSelected) {
      super();
      List<ServerModel> levels;
      this.onLevelSelected = onLevelSelected;
      this.selectedLevel = previousSelectedLevel;
      // levels starts empty, so getItemCount returns 0 until a caller fills the public field.
      levels = new ArrayList<>();
      this.levels = levels;
   }

   @Override
   public int getItemCount() {
      return levels.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      // setChecked runs on every bind with either true or false, so a recycled radio button never
      // keeps another row's check mark; with a selectedLevel id of 3, only the row whose level id
      // is 3 is checked.
      final LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
      ((RadioButton) levelViewHolder.itemView.findViewById(IdResources.rdButton)).setText(levels.get(position).getName());
      ((RadioButton) levelViewHolder.itemView.findViewById(IdResources.rdButton)).setChecked(this.selectedLevel.getId() == levels.get(position).getId());
      ((RadioButton) levelViewHolder.itemView.findViewById(IdResources.rdButton)).setOnClickListener(new DispatchClickListener(this, position, 8));
   }

    public static final class LevelViewHolder
            extends RecyclerView.ViewHolder {
        public LevelViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
