/*
 * Kotlin one-argument function object that the request activity uses as the result of the standard
 * remark picker. A call shows the picked name, stores the model in the view model and recomputes
 * submit eligibility, then redraws from the stored remark. An id of -1 shows "Select" in place of
 * the name. Any other id shows the name and sets tilRemark to VISIBLE (0) for exactly "Other" and
 * to GONE (8) otherwise. The activity's viewModel must be set before the call.
 */
package app.obdemex;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Stores the picked standard remark; the free text remark field is shown only for "Other".
public final class RemarkCallback extends Lambda implements Function1 {
   public final ObdeMexRequestActivity activity;

   public RemarkCallback(ObdeMexRequestActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(ServerModel it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ((TextInputEditText)this.activity.findCachedView(IdResources.etxtStandardRemark)).setText((CharSequence)it.getName());
      ObdeMexRequestViewModel viewModel = this.activity.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      viewModel.standardRemark = it;
      viewModel.updateSubmitEnabled();
      ObdeMexRequestActivity currentActivity = this.activity;
      ObdeMexRequestViewModel currentViewModel = currentActivity.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      ServerModel remark = currentViewModel.standardRemark;
      if (remark.getId() != -1) {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtStandardRemark)).setText((CharSequence)remark.getName());
         // This is a case-sensitive match, the same rule updateSubmitEnabled uses to require
         // otherRemark.
         if (StringsKt.equals(remark.getName(), "Other", false)) {
            ((TextInputLayout)currentActivity.findCachedView(IdResources.tilRemark)).setVisibility(0);
         } else {
            ((TextInputLayout)currentActivity.findCachedView(IdResources.tilRemark)).setVisibility(8);
         }
      } else {
         ((TextInputEditText)currentActivity.findCachedView(IdResources.etxtStandardRemark)).setText((CharSequence)"Select");
      }

   }

   /**
    * Function1 bridge: it casts the argument to ServerModel and returns Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((ServerModel)value);
      return Unit.INSTANCE;
   }
}
