/*
 * Opens one of two follow-up screens from SelectAmbulanceDetailsTypeActivity. The listener stores
 * the activity and a click id at construction. On each click, id 0 starts
 * AmbulanceAttendeesActivity and every other id starts AmbulanceCallListActivity. The stored
 * activity serves both as the Intent's context and as the component that launches it.
 */
package briritro;

import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees.AmbulanceAttendeesActivity;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity;
import kotlin.jvm.internal.Intrinsics;


public final class AmbulanceTypeClickListener implements View.OnClickListener {
    public final int clickId;
    public final SelectAmbulanceDetailsTypeActivity activity;

    public AmbulanceTypeClickListener(SelectAmbulanceDetailsTypeActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectAmbulanceDetailsTypeActivity activity = this.activity;
        // Only 0 is matched explicitly, so any other id, for example 5, opens the call list rather
        // than failing.
        switch (this.clickId) {
            case 0:
                int DEFAULT_VALUE = SelectAmbulanceDetailsTypeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AmbulanceAttendeesActivity.class));
                return;

            default:
                int DEFAULT_VALUE1 = SelectAmbulanceDetailsTypeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AmbulanceCallListActivity.class));
                return;
        }
    }
}
