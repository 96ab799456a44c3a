/*
 * Kotlin one-argument function object bound to an ObdeMexRequestActivity and used as the result of
 * the district manager picker. Each call writes the picked list into the activity's view model,
 * recomputes whether submit is allowed and posts the list to districtManagersLive. It then
 * rebuilds the etxtDistrictManager text from the view model's list. The activity's viewModel must
 * be assigned before the first call, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.obdemex;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import util.ViewInflater;
import app.model.ServerModel;
import app.res.IdResources;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the picked district managers, publishes them and shows them as a comma separated list.
public final class DistrictManagerCallback extends Lambda implements Function1 {
   public final ObdeMexRequestActivity activity;

   public DistrictManagerCallback(ObdeMexRequestActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(ArrayList it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ObdeMexRequestViewModel viewModel = this.activity.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // The list is kept by reference, so the picker and the view model share one instance.
      viewModel.districtManagers = it;
      // Submit needs a non-empty manager list, so the flag is recomputed right after the list
      // changes.
      viewModel.updateSubmitEnabled();
      viewModel.districtManagersLive.postValue(viewModel.districtManagers);
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      ArrayList<ServerModel> districtManagers = currentViewModel.districtManagers;
      if (districtManagers.isEmpty()) {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtDistrictManager)).setText((CharSequence)"Select");
      } else {
         ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(districtManagers, 10));
         String items = "";
         Iterator<ServerModel> iterator = districtManagers.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index only turns negative after int overflow, which Kotlin reports by throwing.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            ServerModel manager = (ServerModel)item;
            // The separator is empty for the first item and " , " after it, so three managers get
            // "", " , ", " , " in turn.
            items = ViewInflater.appendItem(new StringBuilder(items), index > 0 ? " , " : "", manager);
            results.add(Unit.INSTANCE);
            index = nextIndex;
         }

         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtDistrictManager)).setText((CharSequence)items);
      }

   }

   /**
    * This is the generic Function1 entry: an argument that is not an ArrayList fails the cast, and
    * the result is always Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((ArrayList)value);
      return Unit.INSTANCE;
   }
}
