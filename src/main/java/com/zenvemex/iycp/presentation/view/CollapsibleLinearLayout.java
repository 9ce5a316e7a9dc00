/*
 * A vertical LinearLayout whose height toggle animates through a ResizeAnimation. The height seen
 * on the first toggle is kept as the collapsed height, and the new expanded state is returned to
 * the caller.
 */
package com.zenvemex.iycp.presentation.view;

import app.ui2.ResizeAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class CollapsibleLinearLayout extends LinearLayout {
    /**
     * This stays at -1 until the first toggle records the height at that moment.
     */
    private int collapsedHeight = -1;
    private boolean expanded;

    public CollapsibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean toggle(int duration) {
        if (collapsedHeight < 0) {
            collapsedHeight = getHeight();
        }

        Animation animation;
        if (expanded) {
            animation = new ResizeAnimation(this, collapsedHeight, getHeight());
        } else {
            animation = new ResizeAnimation(this, 1, collapsedHeight);
        }

        animation.setDuration(duration);
        startAnimation(animation);
        // The flag flips right after the animation starts, so the return value is the state being
        // animated to.
        expanded = !expanded;

        return expanded;
    }
}
