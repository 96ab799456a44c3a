/*
 * Reveals a date calendar when one of the two date-time fields is tapped: kind 0 shows the
 * expected on-road calendar, and any other kind shows the requested-date calendar.
 */
package app.accidental.request;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import app.res.IdResources;

public final class DateFieldClickListener implements View.OnClickListener {
    public final int kind;
    public final AccidentalRequestActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    AccidentalRequestActivity activity = this.activity;
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(0);
                    // The calendar is shown before the text check, so it appears on every tap
                    // whether or not the field has text.
                    int eTxtExpectedOnRoadDateTime = IdResources.eTxtExpectedOnRoadDateTime;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(eTxtExpectedOnRoadDateTime)).getText();
                    // An empty field gets a single space. A field that already has text, or whose
                    // getText returns null, is left as it is, so an existing value is never
                    // overwritten.
                    if (text != null && text.length() == 0) {
                        ((TextInputEditText) activity.findCachedView(eTxtExpectedOnRoadDateTime)).setText(" ");
                    }
                    return;
                }
            default:
                {
                    AccidentalRequestActivity activity = this.activity;
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarRequestedDate)).setVisibility(0);
                    int eTxtRequestedDateTime = IdResources.eTxtRequestedDateTime;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(eTxtRequestedDateTime)).getText();
                    // Same rule as kind 0, applied to the requested date-time field.
                    if (text != null && text.length() == 0) {
                        ((TextInputEditText) activity.findCachedView(eTxtRequestedDateTime)).setText(" ");
                    }
                    return;
                }
        }
    }

    public DateFieldClickListener(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
