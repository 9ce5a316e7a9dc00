package app.login;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives view bindings their LayoutInflater: an instance serves its activity's, and the static
 * helpers take the inflater of a view's context.
 */
public class BindingFactory {

    private final Activity activity;

    public BindingFactory(Activity activity) {
        this.activity = activity;
    }

    public LayoutInflater getInflater() {
        return activity.getLayoutInflater();
    }

    public LayoutInflater getLayoutInflater() {
        return getInflater();
    }

    /** Inflates with the parent's layout params, without attaching to it. */
    public View inflate(int layoutId, ViewGroup parent) {
        return getInflater().inflate(layoutId, parent, false);
    }

    public static LayoutInflater from(View view) {
        return LayoutInflater.from(view.getContext());
    }

    public static LayoutInflater createInflater(View view) {
        return from(view);
    }

    public static LayoutInflater forView(View view) {
        return from(view);
    }

    public static LayoutInflater getInflater(View view) {
        return from(view);
    }

    public static LayoutInflater getLayoutInflater(View view) {
        return from(view);
    }

    public static LayoutInflater inflater(View view) {
        return from(view);
    }

    public static LayoutInflater inflaterFor(View view) {
        return from(view);
    }

    public static LayoutInflater inflaterFrom(View view) {
        return from(view);
    }

    public static LayoutInflater inflaterOf(View view) {
        return from(view);
    }

    public static LayoutInflater layoutInflater(View view) {
        return from(view);
    }

    public static LayoutInflater layoutInflaterFrom(View view) {
        return from(view);
    }
}
