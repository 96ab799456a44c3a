/*
 * Serves as one of three LiveData observers on the oxygen filling form, chosen by the type given
 * at construction. Type 0 shows or clears the error on the card expiry year field. Type 1 enables
 * or disables the submit button. Any other type handles a network result that carries the previous
 * odometer reading: an error shows a dialog, and a RequestParams payload fills the previous
 * odometer field and the view model's limitText.
 */
package app.oxygen;

import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.res.IdResources;
import util.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OxygenFillingFieldObserver implements Observer {
    /** Selects which of the activity's observers this instance acts as. */
    public final int type;
    public final OxygenFillingActivity activity;

    public OxygenFillingFieldObserver(OxygenFillingActivity oxygenFillingActivity, int i) {
        this.type = i;
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JsonNode data;
        // str doubles as the error text in case 0 and the odometer string in the default case.
        // unit records whether case 0 had a value.
        int i = this.type;
        OxygenFillingActivity oxygenFillingActivity = this.activity;
        String str = null;
        Object unit = null;
        switch (i) {
            case 0:
                Boolean isValid = (Boolean) obj;
                int i2 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(oxygenFillingActivity, "this$0");
                // true clears the error by passing null, and false shows the valid-year message.
                // Either way unit becomes non-null, so the reset below is skipped.
                if (isValid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilCardExpiryYear);
                    if (isValid.booleanValue()) {
                        str = null;
                    } else {
                        str = oxygenFillingActivity.getString(R.string.select_valid_card_expiry_year);
                    }
                    textInputLayout.setError(str);
                    unit = Unit.INSTANCE;
                }
                // No value at all: ask for a year and clear the field
                if (unit == null) {
                    ((TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilCardExpiryYear)).setError(oxygenFillingActivity.getString(R.string.select_card_expiry_year));
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtCardExpiryYear)).setText("");
                    return;
                }
                return;
            case 1:
                Boolean it = (Boolean) obj;
                int i3 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(oxygenFillingActivity, "this$0");
                // The flag goes to PreferenceUtils.setButtonEnabled as is, including a possible
                // null.
                PreferenceUtils.setButtonEnabled(it, "it", (Button) oxygenFillingActivity.findCachedView(IdResources.btnSubmit));
                return;
            default:
                ApiResult apiResult = (ApiResult) obj;
                int i4 = OxygenFillingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(oxygenFillingActivity, "this$0");
                // An error takes priority: the dialog is shown and any data in the same result is
                // ignored.
                ApiError apiError = apiResult.error;
                if (apiError != null) {
                    FragmentManager supportFragmentManager = oxygenFillingActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    OxygenFillingActivity context = oxygenFillingActivity.activity;
                    if (context != null) {
                        // Both string arguments are empty.
                        ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, context, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else if ((data = (JsonNode) apiResult.data) != null && data instanceof RequestParams) {
                    // If "endOdometer" is missing or asString yields null, str becomes "". The
                    // field is then blanked and limitText set to "".
                    JsonNode param = data.asJsonObject().get("endOdometer");
                    if (param != null) {
                        str = param.asString();
                    }
                    if (str == null) {
                        str = "";
                    }
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.etxtPreviousOdometer)).setText(str);
                    OxygenViewModel oxygenViewModel = oxygenFillingActivity.viewModel;
                    if (oxygenViewModel != null) {
                        // limitText keeps exactly the text shown in the previous odometer field.
                        oxygenViewModel.limitText = str;
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
