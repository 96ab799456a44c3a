/*
 * One click listener class drives two buttons of an ErrorBottomSheet: kind 0 runs the owner's
 * onYesClick callback and any other kind runs onOkClick. Either callback, when set, runs before
 * the sheet closes. The owner's cancelable flag then decides whether the hosting Activity is
 * finished or only this sheet is dismissed.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final ErrorBottomSheet owner;

    public CloseClickListener(ErrorBottomSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ErrorBottomSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Function0<Unit> onYesClick = owner.onYesClick;
                    if (onYesClick != null) {
                        onYesClick.invoke();
                    }
                    // When cancelable is set, the whole Activity from k() is finished if k()
                    // returns one. Otherwise only dismiss() is called.
                    if (owner.cancelable) {
                        // getActivity() returns null once the fragment is detached, and in that
                        // case neither finish() nor dismiss() runs, so the sheet stays as it is.
                        Activity activity = owner.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        owner.dismiss();
                    }
                    return;
                }
            default:
                {
                    ErrorBottomSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // A null onOkClick is skipped, so the button still closes the sheet with no
                    // callback.
                    Function0<Unit> onOkClick = owner.onOkClick;
                    if (onOkClick != null) {
                        onOkClick.invoke();
                    }
                    if (owner.cancelable) {
                        Activity activity = owner.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        owner.dismiss();
                    }
                    return;
                }
        }
    }
}
