/*
 * Routes touches on two date fields of the new closure screen to their edit icons, with the mode
 * given at construction picking the field, so one class serves both.
 */
package app.incident.closure;

import android.view.MotionEvent;
import android.view.View;

import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityEditTouchListener implements View.OnTouchListener
    {
        public final IncidentClosureNewActivity activity;

        /**
         * A value of 0 selects the acknowledge edit icon, and any other value selects the
         * start-from-base icon.
         */
        public final int mode;

        public ActivityEditTouchListener(IncidentClosureNewActivity activity, int mode)
        {
            this.mode = mode;
            this.activity = activity;
        }

        // A touch-down on the field is passed on as a click on its edit icon.
        @Override
        public final boolean onTouch(View v, MotionEvent event)
        {
            switch (mode)
            {
                case 0:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Action 0 is MotionEvent.ACTION_DOWN, so the icon is clicked once per gesture
                    // and not again on move or release.
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditAcknowledge).callOnClick();
                    }
                    // Returning true for every event consumes the whole gesture, so the view's own
                    // onTouchEvent does not run.
                    return true;
                }
                default: {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditStartFromBase).callOnClick();
                    }
                    return true;

                }
            }
        }
    }
