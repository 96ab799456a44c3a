/*
 * Click handling for EquipmentRequestOtherRoleListActivity, driven by an action code stored at
 * construction so one class can back different controls. Each branch works only through the held
 * activity, as the owner of the call dialog or as the Context that launches the request form.
 */
package app.equipment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EquipmentRequestOtherRoleClickListener implements View.OnClickListener {
   // 0 calls CallDialogHelper, any other value opens the equipment request form
   public final int action;
   public final EquipmentRequestOtherRoleListActivity activity;

   public EquipmentRequestOtherRoleClickListener(EquipmentRequestOtherRoleListActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            EquipmentRequestOtherRoleListActivity owner = this.activity;
            int id = EquipmentRequestOtherRoleListActivity.DEFAULT_VALUE;
            // Throws a NullPointerException naming this$0 when the activity is null, so
            // CallDialogHelper always receives an owner.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CallDialogHelper.showCallDialog(owner);
            break;
         }
         default: {
            Context context = this.activity;
            int id = EquipmentRequestOtherRoleListActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(context, "this$0");
            // The Intent names EquipmentRequestFormActivity explicitly and carries no extras.
            context.startActivity(new Intent(context, EquipmentRequestFormActivity.class));
         }
      }

   }
}
