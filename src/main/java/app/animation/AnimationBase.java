/*
 * Base for view animations: the constructor stores the target view, then uses the view's context
 * to get an interpolator and three durations through d_2. It passes a fixed curve, and 300, 150
 * and 100, along with the theme attributes.
 */
package app.animation;

import W3.c_2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import app.animation.d_2;

public abstract class AnimationBase {
    protected final View view;

    protected final int longDuration;
    protected final int mediumDuration;
    protected final int shortDuration;

    private final TimeInterpolator interpolator;

    public AnimationBase(View v) {
        this.view = v;
        Context context = view.getContext();
        int interpolatorAttr = c_2.R;
        float zero = 0.0f;
        interpolator = d_2.g(context, interpolatorAttr, o1.a_2.a(zero, zero, zero, 1.0f));
        longDuration = d_2.f(context, c_2.G, 300);
        mediumDuration = d_2.f(context, c_2.K, 150);
        shortDuration = d_2.f(context, c_2.J, 100);
    }
}
