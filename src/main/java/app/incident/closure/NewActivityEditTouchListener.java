/*
 * Forwards a touch-down on one of five step fields of the new closure screen as a click on that
 * step's edit icon, so the icon's click logic also handles touches on the field. The mode fixed at
 * construction picks the step: 0 start at scene, 1 from scene, 2 at hospital, 3 handover, and any
 * other value back to base.
 */
package app.incident.closure;

import android.view.MotionEvent;
import android.view.View;

import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NewActivityEditTouchListener implements View.OnTouchListener
    {
        public final IncidentClosureNewActivity activity;

        /**
         * Every value other than 0 to 3 reaches the back-to-base branch.
         */
        public final int mode;

        public NewActivityEditTouchListener(IncidentClosureNewActivity activity, int mode)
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
                case 0: {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Action 0 is ACTION_DOWN, so one gesture gives exactly one click, and the
                    // later move and up events do nothing.
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditStartAtScene).callOnClick();
                    }
                    // Returning true consumes the event, so the field's own onTouchEvent is not
                    // run for any part of the gesture.
                    return true;


                }
                case 1: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditFromScene).callOnClick();
                    }
                    return true;
                }
                case 2: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditAtHospital).callOnClick();
                    }
                    return true;
                }
                case 3: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        activity.findCachedView(IdResources.imgEditHandover).callOnClick();
                    }
                    return true;


                }
                default: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (event.getAction() == 0) {
                        // This fallback branch also covers mode values above 3 and negative ones.
                        activity.findCachedView(IdResources.imgEditBackToBase).callOnClick();
                    }

                    return true;
                }
            }
        }
    }
