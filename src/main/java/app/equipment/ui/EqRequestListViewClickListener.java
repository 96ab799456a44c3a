/*
 * Click handling for EqRequestListViewActivity, selected by an action code given once in the
 * constructor. Both branches act only through the held activity, which serves as the dialog owner
 * in one branch and as the launching Context in the other.
 */
package app.equipment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListViewActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity;

import app.ui.CallDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EqRequestListViewClickListener implements View.OnClickListener {
   // 0 calls CallDialogHelper, any other value opens the equipment request form
   public final int action;
   public final EqRequestListViewActivity activity;

   public EqRequestListViewClickListener(EqRequestListViewActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            EqRequestListViewActivity owner = this.activity;
            int id = EqRequestListViewActivity.DEFAULT_ID;
            // A null activity fails here with a NullPointerException naming this$0, before
            // CallDialogHelper is reached.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CallDialogHelper.showCallDialog(owner);
            break;
         }
         default: {
            Context context = this.activity;
            int id = EqRequestListViewActivity.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(context, "this$0");
            // No extras go into this Intent; the form activity is simply started from the list
            // screen.
            context.startActivity(new Intent(context, EquipmentRequestFormActivity.class));
         }
      }

   }
}
