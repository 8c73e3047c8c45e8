package com.prirotra.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.prirotra.R;

/**
 * A ListView whose rows swipe left to show their delete button (item_delete). While a row is
 * open a tap only closes it, so canClick() is false until then.
 */
public class QQListView extends ListView {
    private int touchSlop;
    private float downX, downY;
    /**
     * The row under the finger at ACTION_DOWN, or null when the press is not on any row.
     */
    private View downRow;
    /**
     * The item_delete view of the open row, or null. At most one row is open at a time.
     */
    private View openDelete;
    private boolean swiping;

    public QQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean canClick() {
        return openDelete == null;
    }

    public void turnToNormal() {
        if (openDelete != null) {
            openDelete.setVisibility(View.GONE);
            openDelete = null;
        }
    }

    /**
     * Ends the list's own handling of this gesture, so it makes no click or scroll.
     */
    private void cancel(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) downX, (int) downY);
                // pointToPosition gives an adapter position; subtracting the first visible
                // position gives the child index.
                downRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only on a leftward move past the touch slop that is more
                // horizontal than vertical. With slop 16, dx -20 and dy 5 qualify.
                if (!swiping && downRow != null && -dx > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Any other open row is closed first, so only one stays open.
                    turnToNormal();
                    // Every row layout must contain R.id.item_delete, since its visibility is set
                    // right away.
                    openDelete = downRow.findViewById(R.id.item_delete);
                    openDelete.setVisibility(View.VISIBLE);
                    cancel(ev);
                }
                // Once swiping, the rest of the gesture is consumed and never reaches the list.
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release that ends a swipe leaves the row open.
                if (swiping) {
                    return true;
                }
                if (openDelete != null) {
                    // A tap on the list while a row is open only closes that row.
                    cancel(ev);
                    turnToNormal();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
