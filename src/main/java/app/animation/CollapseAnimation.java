/*
 * Extends AnimationBase by also reading three heights, collapsed, expanded and peek, as pixel
 * dimensions from the view's resources in the constructor.
 */
package app.animation;

import W3.e_2;

import android.content.res.Resources;
import android.view.View;

public class CollapseAnimation extends AnimationBase {
    private final float collapsedHeight;
    private final float expandedHeight;
    private final float peekHeight;

    public CollapseAnimation(View v) {
        super(v);

        Resources r = v.getResources();
        collapsedHeight = r.getDimension(e_2.s);
        expandedHeight = r.getDimension(e_2.r);
        peekHeight = r.getDimension(e_2.t);
    }
}
