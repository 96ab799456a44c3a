/*
 * Kotlin one-argument function object that the request activity uses as the result of the tyre
 * type picker. Each call stores the picked model in the view model, recomputes submit eligibility
 * and writes the model's name into etxtTyreType. The activity's viewModel must be set before the
 * call.
 */
package app.obdemex;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the picked tyre type in the view model and shows its name.
public final class TyreTypeCallback extends Lambda implements Function1 {
   public final ObdeMexRequestActivity activity;

   public TyreTypeCallback(ObdeMexRequestActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(ServerModel it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ObdeMexRequestViewModel viewModel = this.activity.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // updateSubmitEnabled treats an id of -1 as no tyre type, so picking such a model keeps
      // submit off.
      viewModel.tyreType = it;
      viewModel.updateSubmitEnabled();
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // There is no -1 check here, so the name is shown whatever the id is.
      ServerModel tyreType = currentViewModel.tyreType;
      ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtTyreType)).setText((CharSequence)tyreType.getName());
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((ServerModel)value);
      return Unit.INSTANCE;
   }
}
