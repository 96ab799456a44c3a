/*
 * Handles clicks by kind on views under one stored root. Kind 0 reveals the checkout calendar and
 * puts a single space into an empty date-time field. Every other kind toggles the chkName checkbox
 * found under the view.
 */
package app.attendance;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.res.IdResources;
import kotlin.jvm.internal.Intrinsics;


public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final View view;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The calendar is shown whether or not the field is changed afterwards.
                View rootView = this.view;
                ((MaterialCalendarView) rootView.findViewById(IdResources.calendarCheckoutDate)).setVisibility(0);
                int dateTimeId = IdResources.eTxtCheckoutDateTime;
                CharSequence text = ((TextInputEditText) rootView.findViewById(dateTimeId)).getText();
                // Only a non-null text of length zero counts as empty; a null text and any
                // existing text are left unchanged.
                boolean isEmpty = false;
                if (text != null && text.length() == 0) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    ((TextInputEditText) rootView.findViewById(dateTimeId)).setText(" ");
                    return;
                }
                return;
            }
            case 1: {
                View this_with = this.view;
                // Kinds 1, 2 and default share this toggle; a null view throws before the lookup.
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                ((CheckBox) this_with.findViewById(IdResources.chkName)).toggle();
                return;
            }
            case 2: {
                View this_with = this.view;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                ((CheckBox) this_with.findViewById(IdResources.chkName)).toggle();
                return;
            }
            default: {
                View this_with = this.view;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                ((CheckBox) this_with.findViewById(IdResources.chkName)).toggle();
                return;
            }
        }
    }

    /**
     * The view is the root that findViewById searches in each branch.
     */
    public ViewClickHandler(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
