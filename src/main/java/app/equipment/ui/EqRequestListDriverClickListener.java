/*
 * Click handling for EqRequestListDriverParamedicActivity, where one class can serve different
 * controls through an action code fixed at construction. onClick switches on that code and works
 * only through the held activity. The activity is both the owner of the call dialog and the
 * Context that starts the next screen.
 */
package app.equipment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EqRequestListDriverClickListener implements View.OnClickListener {
   // 0 calls CallDialogHelper, any other value opens the equipment request form
   public final int action;
   public final EqRequestListDriverParamedicActivity activity;

   public EqRequestListDriverClickListener(EqRequestListDriverParamedicActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            EqRequestListDriverParamedicActivity owner = this.activity;
            int id = EqRequestListDriverParamedicActivity.DEFAULT_ID;
            // Throws a NullPointerException naming this$0 if the activity reference is null, so
            // the dialog is never asked for without an owner.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CallDialogHelper.showCallDialog(owner);
            break;
         }
         default: {
            Context context = this.activity;
            int id = EqRequestListDriverParamedicActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(context, "this$0");
            // An explicit Intent opens the request form on top of this list, with no extras
            // attached.
            context.startActivity(new Intent(context, EquipmentRequestFormActivity.class));
         }
      }

   }
}
