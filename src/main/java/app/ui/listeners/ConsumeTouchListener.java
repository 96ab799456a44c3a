package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.incident.assessment.AssessmentActivity;
import com.brisazo.ambulanceapp.modules.incident.handover.PatientHandOverActivity;

// Swallows every touch event on the view it is attached to.
public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int mode;

    public ConsumeTouchListener(int mode) {
        this.mode = mode;
    }

    /**
     * Returning true marks each event as consumed, so the view's own touch handling, such as
     * clicks or focus, does not run. The mode only chooses which screen's DEFAULT_CODE is read,
     * and the result is true either way.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                int code = AssessmentActivity.DEFAULT_CODE;
                return true;
            }
            default: {
                int code = PatientHandOverActivity.DEFAULT_CODE;
                return true;
            }
        }
    }
}
