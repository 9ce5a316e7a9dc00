package app.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import app.events.ResourceProvider;

import java.util.List;

/**
 * Base class for view-layer helper functions.
 *
 * <p>Extracts visibility, layout-parameter, click-binding, and padding logic
 * from Activity classes into reusable methods.</p>
 */
public class ViewHelper {

    protected final ResourceProvider resources;

    public ViewHelper(ResourceProvider resources) {
        this.resources = resources;
    }

    public void setVisibleIf(View view, boolean visible) {
        if(visible) {
            this.show(view);
        } else {
            this.hide(view);
        }
    }

    // -------------------------------------------------------------------------
    // Visibility
    // -------------------------------------------------------------------------

    public void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public void hideAll(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void showAll(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    // -------------------------------------------------------------------------
    // Layout
    // -------------------------------------------------------------------------

    public void setHeightDp(View view, int height) {
        // Changes the existing params object without calling setLayoutParams, so the view must
        // already have params. The new height shows at the view's next layout pass.
        view.getLayoutParams().height = resources.dpToPx(height);
    }

    public void setHorizontalMarginDp(View view, int padding) {
        // The view's params must be MarginLayoutParams, or the cast fails. The dp value is
        // converted once and used for both sides.
        int height = resources.dpToPx(padding);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = height;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = height;
    }

    // -------------------------------------------------------------------------
    // Click binding
    // -------------------------------------------------------------------------

    /**
     * Attaches the same listener to multiple views without repeating
     * {@code setOnClickListener} boilerplate in the Activity.
     *
     * @param listener click handler
     * @param views    views to bind
     */
    public void setOnClickListenerAll(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Assigns parallel lists of views and listeners.
     *
     * <p>Use when each view needs a different listener.</p>
     *
     * @param views     list of views
     * @param listeners list of listeners; must be the same size as {@code views}
     */
    public void setOnClickListeners(List<View> views, List<View.OnClickListener> listeners) {
        // The size comes from views. A shorter listeners list throws, and extra listeners are
        // ignored.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            views.get(i).setOnClickListener(listeners.get(i));
        }
    }

    // -------------------------------------------------------------------------
    // Padding
    // -------------------------------------------------------------------------

    /**
     * Sets the same padding on all four sides of each view.
     *
     * @param views   list of views
     * @param padding uniform padding in device pixels
     */
    public void setPaddingAll(List<View> views, int padding) {
        // Padding is applied raw in pixels, unlike the dp-based helpers above.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            views.get(i).setPadding(padding, padding, padding, padding);
        }
    }
}
