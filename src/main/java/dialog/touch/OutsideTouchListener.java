/*
 * Lets touches inside a dialog's content area pass, and copies touches outside it to the dialog's
 * own onTouchEvent. The content rectangle is rebuilt on each event from the content view's bounds,
 * shifted by the window offset captured at construction.
 */
package dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 位于对话框之外的触摸监听程序
 */
public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int    rectLeft;
    public final int    rectTop;
    public final int    touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowRect) {
        this.dialog = dialog;
        this.rectLeft = windowRect.left;
        this.rectTop = windowRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);

        int    leftX = contentView.getLeft() + rectLeft;
        int    topY  = contentView.getTop() + rectTop;
        RectF rectF = new RectF(
                leftX,
                topY,
                leftX + contentView.getWidth(),
                topY + contentView.getHeight()
        );

        if (rectF.contains(event.getX(), event.getY())) {
            // Returning false leaves inside touches to the view's normal dispatch.
            return false;
        } else {
            MotionEvent motionEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                motionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below API 28 the copy, whatever its action, becomes a DOWN at (-(slop+1),
            // -(slop+1)); with a slop of 8 that is (-9, -9), just past the slop margin.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                motionEvent.setAction(MotionEvent.ACTION_DOWN);
                motionEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
            }

            view.performClick();

            return dialog.onTouchEvent(motionEvent);
        }
    }

}
