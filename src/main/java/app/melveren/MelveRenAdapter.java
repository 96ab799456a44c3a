package app.melveren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.Date;

import app.click.ClickHandler;
import app.ui.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model.TrainingDemoDetails;
import app.viewids.PaginationListener;
import app.res.IdResources;

/**
 * Keeps the caller's list by reference. The item count given to the superclass is read once, at
 * construction.
 */
public final class MelveRenAdapter extends RecyclerViewExtended.StateAdapter<RecyclerView.ViewHolder> {
   public final ArrayList<TrainingDemoDetails> trainings;

   public MelveRenAdapter(Context context, RecyclerViewExtended recyclerView, ArrayList<TrainingDemoDetails> trainings, PaginationListener listener) {
      super(recyclerView, trainings.size(), listener);
      this.trainings = trainings;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // View type 0 is a training row. Any other type gets the loader layout.
      if (viewType == 0) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_training_cell, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "v");
         holder = new MelveRenViewHolder(view);
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_loader, parent, false);
         holder = new RecyclerViewExtended.StateAdapter.StateViewHolder(view);
      }

      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The list is read only for training rows, so a loader row whose position is past the last
      // item never reaches get.
      if (holder instanceof MelveRenAdapter.MelveRenViewHolder) {
         View itemView = holder.itemView;
         TrainingDemoDetails training = this.trainings.get(position);
         ((TextView)itemView.findViewById(IdResources.txtNoOfTrainees)).setText(training.getNoOfCandidate());
         ((TextView)itemView.findViewById(IdResources.txtPlace)).setText(training.getPlace());
         ((TextView)itemView.findViewById(IdResources.txtPurposOfTraining)).setText(training.getTrainingPurpose());
         TextView dateView = (TextView)itemView.findViewById(IdResources.txtTrainingDate);
         Date trainingDate = training.getTrainingDate();
         String dateText;
         // A missing date sets null text. This clears a recycled row instead of leaving the
         // previous item's date showing.
         if (trainingDate != null) {
            dateText = DateUtils.formatDayMonthYear(trainingDate);
         } else {
            dateText = null;
         }

         dateView.setText(dateText);
         ((ImageView)itemView.findViewById(IdResources.imgAction)).setImageResource(R.drawable.icon_done_accent);
         // The listener is replaced on every bind, so a recycled row reports its current item and
         // not an earlier one.
         itemView.setOnClickListener(new ClickHandler(18, training));
      } else if (holder instanceof RecyclerViewExtended.StateAdapter.StateViewHolder) {
         // A holder of neither type is left unbound.
         this.h(holder);
      }

   }

   public static final class MelveRenViewHolder extends RecyclerView.ViewHolder {
      public MelveRenViewHolder(View itemView) {
         super(itemView);
      }
   }
}
