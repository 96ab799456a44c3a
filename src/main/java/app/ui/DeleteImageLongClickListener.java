/*
 * Handles a long press on an odometer image by asking the user to confirm deleting it. The kind
 * picks the host type. Kind 0 expects a LoginOdometerBottomSheet and pairs the prompt with
 * NoOpAction2 and ClearImageAction. Any other kind expects an OdometerBottomSheet and uses
 * NoOpAction and ClearFormAction. Both branches build the same kind of ErrorBottomSheet from
 * string resources and show it in the host's child fragment manager.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisazo.newmhemsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteImageLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public final BottomSheetDialogFragment host;

    @Override
    public final boolean onLongClick(View v) {
        // A host whose type does not match the kind fails with a ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                {
                    LoginOdometerBottomSheet loginOdometerBottomSheetthis = (LoginOdometerBottomSheet) this.host;
                    int INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(loginOdometerBottomSheetthis, "this$0");

                    String title = loginOdometerBottomSheetthis.getString(R.string.delete_image);
                    String description = loginOdometerBottomSheetthis.getString(R.string.delete_image_message);
                    String btnNoText = loginOdometerBottomSheetthis.getString(R.string.no);
                    String btnYesText = loginOdometerBottomSheetthis.getString(R.string.yes);

                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_image)");
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.delete_image_message)");
                    Intrinsics.checkNotNullExpressionValue(btnNoText, "getString(R.string.no)");
                    Intrinsics.checkNotNullExpressionValue(btnYesText, "getString(R.string.yes)");

                    NoOpAction2 noAction = NoOpAction2.INSTANCE;
                    ClearImageAction clearAction = new ClearImageAction(loginOdometerBottomSheetthis);
                    // Mask 392 is 0x100 | 0x80 | 0x8. It keeps onYesClick null, turns okText into
                    // an empty string and makes cancelOnTouchOutside true; every other argument
                    // keeps the value passed. So yesText holds the R.string.no text, noText holds
                    // the R.string.yes text, onNoClick is the no-op and onOkClick is the clear
                    // action.
                    final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        title, description, false, true, btnNoText, btnYesText,
                        null, null,
                        noAction,
                        clearAction,
                        392);

                    errorBottomSheet.show(loginOdometerBottomSheetthis.getChildFragmentManager(), "ErrorBSDialog");
                    // Returning true marks the long press as consumed, so no click is delivered
                    // after it.
                    return true;
                }
            default:
                OdometerBottomSheet odometerBottomSheetthis = (OdometerBottomSheet) this.host;
                OdometerBottomSheet this$0 = odometerBottomSheetthis;
                int DEFAULT_CODE = OdometerBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                String title2 = this$0.getString(R.string.delete_image);
                String description2 = this$0.getString(R.string.delete_image_message);
                String btnNoText2 = this$0.getString(R.string.no);
                String btnYesText2 = this$0.getString(R.string.yes);

                Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.delete_image)");
                Intrinsics.checkNotNullExpressionValue(description2, "getString(R.string.delete_image_message)");
                Intrinsics.checkNotNullExpressionValue(btnNoText2, "getString(R.string.no)");
                Intrinsics.checkNotNullExpressionValue(btnYesText2, "getString(R.string.yes)");

                NoOpAction noAction2 = NoOpAction.INSTANCE;
                ClearFormAction clearFormAction = new ClearFormAction(this$0);
                final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                    title2, description2, false, true, btnNoText2, btnYesText2,
                    null, null,
                    noAction2,
                    clearFormAction,
                    392);

                // Because it is shown through the host's child fragment manager, the prompt lives
                // inside the sheet's fragment and not directly under the activity.
                errorBottomSheet.show(this$0.getChildFragmentManager(), "ErrorBSDialog");
                return true;
        }
    }

    public DeleteImageLongClickListener(BottomSheetDialogFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
