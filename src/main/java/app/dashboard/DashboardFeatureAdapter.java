/*
 * Binds each dashboard feature in the public features list to a cell with a label and an image,
 * and sets a click listener on each cell. The label comes from the feature's string resource when
 * one is set, otherwise from its feature name. The image request uses the ambulance drawable as
 * its placeholder, and as its error image it uses the feature's drawable or, failing that, the
 * ambulance drawable again.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.newmhemsapp.R;

import briritro.ActionClickListener;
import app.model.DashboardFeatureModelDetails;
import app.res.IdResources;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class DashboardFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * getItemCount and onBindViewHolder both read this list, and nothing in this class calls
    * notify, so a caller that replaces or fills it must notify the adapter itself.
    */
   public List<DashboardFeatureModelDetails> features = new ArrayList<>();

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_feature_cell, parent, false);
      return new FeatureViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      View view = ((FeatureViewHolder)holder).itemView;
      final DashboardFeatureModelDetails feature = this.features.get(position);
      TextView featureText = view.findViewById(IdResources.txtDashFeature);
      Number number = feature.stringResource;
      String text;
      // A null stringResource means the feature has no resource label, so the raw feature name is
      // shown instead.
      if (number != null) {
         text = view.getContext().getString(number.intValue());
         if (text == null) {
            text = feature.getFeatureName();
         }
      } else {
         text = feature.getFeatureName();
      }
      featureText.setText(text);
      ImageView imgDashboardFeature = (ImageView)view.findViewById(IdResources.imgDashboardFeature);
      // Scale type and padding are set on every bind so a reused cell lays out its image the same
      // way whichever feature it last showed.
      imgDashboardFeature.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imgDashboardFeature.setPadding(0, 0, 0 ,0);
      RequestBuilder request = Glide.with(view.getContext())
              .load("").placeholder(R.drawable.img_ambulance);
      Integer drawableResource = feature.drawableResource;
      // The error image is feature.drawableResource when it is non-null; a feature with no
      // drawable shows img_ambulance both while loading and after.
      RequestBuilder glideRequest = (RequestBuilder) request.error(drawableResource != null ? drawableResource.intValue() : R.drawable.img_ambulance);
      glideRequest.into(imgDashboardFeature);

      // A new listener is set on every bind, replacing the one tied to the feature the cell showed
      // before.
      view.setOnClickListener(new ActionClickListener(9, feature, view));
   }

   @Override
   public int getItemCount() {
      return features.size();
   }

   public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
      public FeatureViewHolder(@NonNull View view) {
         super(view);
      }
   }
}
