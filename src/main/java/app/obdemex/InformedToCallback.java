package app.obdemex;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import util.ViewInflater;
import app.model.ServerModel;
import app.res.IdResources;

import java.util.ArrayList;
import java.util.Iterator;

// Stores the picked "informed to" entries and shows them as a comma separated list.
public final class InformedToCallback extends vc.h_2 implements uc.l_2 {
   public final ObdeMexRequestActivity activity;

   public InformedToCallback(ObdeMexRequestActivity activity) {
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

      // The caller's list is kept as is, not copied. Later changes to it show up in the view
      // model.
      viewModel.informedTo = it;
      viewModel.updateSubmitEnabled();
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.requestViewModel;
      if (currentViewModel == null) {
         vc.g_2.l("viewModel");
         throw null;
      }

      ArrayList<ServerModel> informedTo = currentViewModel.informedTo;
      // An empty list shows "Select" instead of leaving the field blank.
      if (informedTo.isEmpty()) {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtInformedTo)).setText((CharSequence)"Select");
      } else {
         ArrayList results = new ArrayList(lc.e_2.P0(informedTo));
         String remarks = "";
         Iterator<ServerModel> iterator = informedTo.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index starts at 0 and only grows, so it can go negative only if the count overflows
            // int.
            if (index < 0) {
               r5.bg.y0();
               throw null;
            }

            ServerModel server = (ServerModel)item;
            // " , " goes before every item except the first, so three items get two separators.
            remarks = ViewInflater.appendItem(new StringBuilder(remarks), index > 0 ? " , " : "", server);
            results.add(kc.j_2.a);
            index = nextIndex;
         }

         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtInformedTo)).setText((CharSequence)remarks);
      }

   }

   @Override
   public final Object g(Object value) {
      this.invoke((ArrayList)value);
      return kc.j_2.a;
   }
}
