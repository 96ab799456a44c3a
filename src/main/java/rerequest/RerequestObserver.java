/*
 * Routes LiveData updates into the views of RerequestMaintenanceActivity, with kind selecting how
 * each value is handled. Kind 0 expects an ApiResult: an error opens an error dialog, and
 * otherwise a returned MaintenanceRequest fills the request id, date and rejection remark views.
 * Any other kind expects a Boolean and uses it to enable or disable the submit button.
 */
package rerequest;

import app.ui.DateUtils;

import util.PreferenceUtils;

import android.widget.Button;
import android.widget.TextView;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.MaintenanceRequest;

import app.res.IdResources;

import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity;

import java.util.Date;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;




public final class RerequestObserver implements Observer {
    /**
     * 0 selects the ApiResult handler; any other value selects the submit button handler.
     */
    public final int kind;
    public final RerequestMaintenanceActivity activity;

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                RerequestMaintenanceActivity this$0 = this.activity;
                ApiResult result = (ApiResult) it;
                int none = RerequestMaintenanceActivity.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ApiError apiError = result.error;
                // An error takes precedence, and data is not read when error is set.
                if (apiError != null) {
                    FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    RerequestMaintenanceActivity context = this$0.context;
                    // context is a late-initialised property; reading it before it is assigned
                    // throws UninitializedPropertyAccessException rather than passing null to the
                    // dialog.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, context, "", "");
                } else {
                    MaintenanceRequest request = (MaintenanceRequest) result.data;
                    // A success without data leaves the views as they were.
                    if (request != null) {
                        ((TextView) this$0.findCachedView(IdResources.txtStockRequestId)).setText(String.valueOf(request.getId()));
                        TextView requestDateView = (TextView) this$0.findCachedView(IdResources.txtRequestDate);
                        Date requestDate = request.getRequestDate();
                        // A null request date sets null text, which a TextView shows as empty.
                        requestDateView.setText(requestDate != null ? DateUtils.formatDayMonthYear(requestDate) : null);
                        ((TextView) this$0.findCachedView(IdResources.txtRejectedReason)).setText(request.getRemark());
                    }
                }
                return;
            }
            default: {
                RerequestMaintenanceActivity this$0 = this.activity;
                // The cast assumes the observed LiveData carries Booleans, as submitEnabled in
                // RerequestViewModel does.
                Boolean enabled = (Boolean) it;
                int none = RerequestMaintenanceActivity.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PreferenceUtils.setButtonEnabled(enabled, "it", (Button) this$0.findCachedView(IdResources.btnSubmit));
                return;
            }
        }
    }

    public RerequestObserver(RerequestMaintenanceActivity rerequestMaintenanceActivity, int kind) {
        this.kind = kind;
        this.activity = rerequestMaintenanceActivity;
    }
}
