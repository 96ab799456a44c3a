/*
 * Forwards touches on two fields of the older closure screen to their edit icons: mode 0 clicks
 * the start-from-base icon, and any other mode clicks the start-at-scene icon.
 */
package app.incident.closure;

import android.view.MotionEvent;
import android.view.View;

import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartEditTouchListener implements View.OnTouchListener
    {
        public final IncidentClosureActivity activity;

        public final int mode;

        public StartEditTouchListener(IncidentClosureActivity activity, int mode)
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
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only ACTION_DOWN triggers the click, and returning true swallows the rest of
                    // the gesture so the field's own touch handling does not run.
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditStartFromBase).callOnClick();
                    }
                    return true;

                }
                default:
                {
                    IncidentClosureActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditStartAtScene).callOnClick();
                    }
                    return true;
                }
            }
        }
    }
