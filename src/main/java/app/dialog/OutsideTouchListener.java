/*
 * Lets a dialog with an inset background respond to touches in its transparent margin. Attached to
 * the decor view, it tests each touch against the content bounds shifted by the left and top
 * insets and hands any touch outside them to Dialog.onTouchEvent, so the dialog's own
 * outside-touch handling applies.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches outside the inset dialog content to the dialog itself.
public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int left;

    public final int top;

    /**
     * Used below API 28 to place the forwarded event farther past the window edge than the slop.
     */
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        left = insets.left;
        top = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);

        // Only left and top are shifted; right and bottom follow from the content's width and
        // height, e.g. left 0, inset 24 and width 600 give 24 to 624.
        int contentViewLeft = contentView.getLeft() + left;
        int contentViewRight = contentViewLeft + contentView.getWidth();
        int contentViewTop = contentView.getTop() + top;
        int contentViewBottom = contentViewTop + contentView.getHeight();
        RectF insetContentViewBounds =
                new RectF(contentViewLeft, contentViewTop, contentViewRight, contentViewBottom);

        if (insetContentViewBounds.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }

        MotionEvent eventToSend = MotionEvent.obtain(motionEvent);
        // An UP outside the content becomes ACTION_OUTSIDE; on API 28 and later all other actions
        // are forwarded unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            eventToSend.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the event is rewritten as a DOWN at (-slop-1, -slop-1); with a slop of 16
        // that is (-17, -17), beyond the slop past the window's top-left corner.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            eventToSend.setAction(MotionEvent.ACTION_DOWN);
            eventToSend.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // The dialog's return value is reported as whether the touch was consumed.
        return dialog.onTouchEvent(eventToSend);
    }
}
