/*
 * Animates a view's layout height by rewriting its LayoutParams on every frame and then requesting
 * a new layout.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    private final View view;
    private final int startHeight;
    private final int endHeight;

    public ResizeAnimation(View view, int startHeight, int endHeight ) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = startHeight - endHeight;
        // Height moves linearly from endHeight at time 0 to startHeight at time 1. With start 100
        // and end 40, time 0.5 gives 40 + 60 × 0.5 = 70.
        lp.height = (int) (endHeight + height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
