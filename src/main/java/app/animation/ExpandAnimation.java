/*
 * Like CollapseAnimation, but reads only collapsed and expanded heights, and from different
 * dimension resources, once the base class has its timings.
 */
package app.animation;

import W3.e_2;

import android.content.res.Resources;
import android.view.View;

public class ExpandAnimation extends AnimationBase {
    private final float collapsedHeight;
    private final float expandedHeight;

    public ExpandAnimation(View v) {
        super(v);

        Resources r = v.getResources();
        collapsedHeight = r.getDimension(e_2.p);
        expandedHeight = r.getDimension(e_2.q);
    }
}
