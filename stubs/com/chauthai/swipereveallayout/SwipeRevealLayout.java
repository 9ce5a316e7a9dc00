package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the swipe-reveal-layout library's row (not served): as in the library, the
 * first child (the secondary view) lies behind the last (the main view), and shows and takes taps
 * only while the row is open. A swipe towards the end opens the row, moving the main view aside;
 * a swipe back closes it.
 */
public class SwipeRevealLayout extends FrameLayout {
    boolean opened;
    private float downX;
    private float downY;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOpened(boolean opened) {
        this.opened = opened;
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        secondary.setVisibility(opened ? VISIBLE : INVISIBLE);
        getChildAt(getChildCount() - 1).setTranslationX(opened ? secondary.getWidth() : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOpened(opened);
    }

    private boolean swiped(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && swiped(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && swiped(event)) setOpened(event.getX() > downX);
        return true;
    }
}
