/*
 * Fades a view from transparent to opaque over 400 ms and keeps it opaque after the animation
 * ends.
 */
package ui.util;

import android.view.animation.AlphaAnimation;

public final class FadeInAnimation extends AlphaAnimation {

    public FadeInAnimation() {
        super(0.0F, 1.0F);
        this.setFillAfter(true);
        this.setDuration(400L);
    }
}
