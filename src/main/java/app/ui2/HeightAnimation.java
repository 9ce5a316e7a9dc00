/*
 * Animates a view's layout height by writing a new height into its layout params on each frame and
 * then requesting layout.
 */
package app.ui2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    private final View view;
    private final int startHeight;
    private final int endHeight;

    /**
     * Note the argument order: endHeight comes before startHeight.
     */
    public HeightAnimation(View view, int endHeight, int startHeight) {
        this.view = view;
        this.endHeight = endHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // endHeight is added as an amount scaled by progress. With start 100 and end 50, the
        // height is 125 at 0.5 and 150 at the end.
        final int newHeight = (int) (startHeight + endHeight * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
