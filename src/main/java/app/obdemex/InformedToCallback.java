/*
 * Kotlin one-argument function object that the request activity uses as the result of the
 * "informed to" picker. Each call stores the picked list in the view model, recomputes submit
 * eligibility and rebuilds the etxtInformedTo text from the view model's list, showing "Select"
 * when the list is empty. Unlike the district manager callback, it posts no LiveData. The
 * activity's viewModel must be set before any call, or Kotlin throws
 * UninitializedPropertyAccessException.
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

// Stores the picked "informed to" entries and shows them as a comma separated list.
public final class InformedToCallback extends Lambda implements Function1 {
   public final ObdeMexRequestActivity activity;

   public InformedToCallback(ObdeMexRequestActivity activity) {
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

      // The list is kept by reference. updateSubmitEnabled does not read it, so the next call only
      // refreshes the flag from the other fields.
      viewModel.informedTo = it;
      viewModel.updateSubmitEnabled();
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      ArrayList<ServerModel> informedTo = currentViewModel.informedTo;
      if (informedTo.isEmpty()) {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtInformedTo)).setText((CharSequence)"Select");
      } else {
         ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(informedTo, 10));
         String remarks = "";
         Iterator<ServerModel> iterator = informedTo.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // This is negative only after int overflow, which Kotlin turns into an exception.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            ServerModel server = (ServerModel)item;
            // There is no separator before the first entry and " , " before each later one.
            remarks = ViewInflater.appendItem(new StringBuilder(remarks), index > 0 ? " , " : "", server);
            results.add(Unit.INSTANCE);
            index = nextIndex;
         }

         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtInformedTo)).setText((CharSequence)remarks);
      }

   }

   /**
    * Bridge for callers that hold this as a Function1: it casts the argument to ArrayList and
    * returns Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((ArrayList)value);
      return Unit.INSTANCE;
   }
}
