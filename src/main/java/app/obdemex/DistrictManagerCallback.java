package app.obdemex;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import util.ViewInflater;
import app.model.ServerModel;
import app.res.IdResources;

import java.util.ArrayList;
import java.util.Iterator;

// Stores the picked district managers, publishes them and shows them as a comma separated list.
public final class DistrictManagerCallback extends vc.h_2 implements uc.l_2 {
   public final ObdeMexRequestActivity activity;

   public DistrictManagerCallback(ObdeMexRequestActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(ArrayList it) {
      vc.g_2.f(it, "it");
      ObdeMexRequestViewModel viewModel = this.activity.requestViewModel;
      if (viewModel == null) {
         vc.g_2.l("viewModel");
         throw null;
      }

      // Stored before updateSubmitEnabled because that check reads districtManagers. An empty list
      // keeps submit disabled.
      viewModel.districtManagers = it;
      viewModel.updateSubmitEnabled();
      // Observers of districtManagersLive get the list only after the submit state has been
      // recomputed.
      viewModel.districtManagersLive.j(viewModel.districtManagers);
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.requestViewModel;
      if (currentViewModel == null) {
         vc.g_2.l("viewModel");
         throw null;
      }

      ArrayList<ServerModel> districtManagers = currentViewModel.districtManagers;
      // With no managers the field shows "Select" rather than an empty string.
      if (districtManagers.isEmpty()) {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtDistrictManager)).setText((CharSequence)"Select");
      } else {
         ArrayList results = new ArrayList(lc.e_2.P0(districtManagers));
         String items = "";
         Iterator<ServerModel> iterator = districtManagers.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index starts at 0 and only grows, so this branch is reached only on int overflow.
            if (index < 0) {
               r5.bg.y0();
               throw null;
            }

            ServerModel manager = (ServerModel)item;
            // The separator is skipped for the first manager, so one manager gives no " , " at
            // all.
            items = ViewInflater.appendItem(new StringBuilder(items), index > 0 ? " , " : "", manager);
            results.add(kc.j_2.a);
            index = nextIndex;
         }

         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtDistrictManager)).setText((CharSequence)items);
      }

   }

   @Override
   public final Object g(Object value) {
      this.invoke((ArrayList)value);
      return kc.j_2.a;
   }
}
