/*
 * Fades a view from opaque to transparent over 400 ms and keeps it hidden after the animation
 * ends.
 */
package ui.util;

import android.view.animation.AlphaAnimation;

public final class FadeOutAnimation extends AlphaAnimation {

    public FadeOutAnimation() {
        super(1.0F, 0.0F);
        this.setFillAfter(true);
        this.setDuration(400L);
    }
}
