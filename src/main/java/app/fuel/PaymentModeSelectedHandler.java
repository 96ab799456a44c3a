/*
 * The callback for the payment mode sheet opened by mode 1 of FuelFillingPickerTouchListener. It
 * stores the choice as viewModel.selectedSubType and re-evaluates submit enablement. It then shows
 * the item's name in the payment mode field, or "Select" when the item's id is -1.
 */
package app.fuel;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;

public final class PaymentModeSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public PaymentModeSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        FuelFillingViewModel viewModel = this.activity.viewModel;
        viewModel.selectedSubType = it;
        viewModel.updateSubmitEnabled();
        FuelFillingActivity host = this.activity;
        ServerModel equipment = host.viewModel.selectedSubType;
        TextView textView;
        String text;
        // An id of -1 is shown as no choice. For example, an item with id -1 sets the text to
        // "Select" while id 3 shows its name; selectedSubType keeps the -1 item either way.
        if (equipment.getId() != -1) {
            textView = (TextInputEditText) host.findCachedView(IdResources.eTxtPaymentMode);
            text = equipment.getName();
        } else {
            textView = (TextInputEditText) host.findCachedView(IdResources.eTxtPaymentMode);
            text = "Select";
        }

        textView.setText(text);
        return Unit.INSTANCE;
    }
}
