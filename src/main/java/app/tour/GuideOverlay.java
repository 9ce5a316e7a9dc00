package app.tour;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;
import app.util3.ColorUtils;

/**
 * Inflates the tutorial overlay layout and binds its navigation controls so tour
 * steps feel consistent. Each overlay can optionally highlight a specific
 * {@link View}, a rectangle or a circle.
 *
 * <p>Use {@link Builder} to fluently configure overlays</p>
 */
public class GuideOverlay {
    /**
     * activity and helper are set together by attach. setActivity must be called on the builder
     * before build or buildWithOffset, which use helper.
     */
    private Activity activity;
    private AndroidEnvironment helper;
    private int layoutId;
    private View targetView;
    private int styleId;
    /**
     * Defaults to true, and the step providers here all turn it off.
     */
    private boolean showSkip = true;
    private int color;
    private Rect2 targetRect;
    private final BindingFactory inflater;
    private Circle circle;
    private OnViewAddedListener listener;

    /** Returns a pre-configured {@link HintView.Builder}. */
    private HintView.Builder createBuilder() {
        return new HintView.Builder(activity)
                .setOverlayColor(helper.dimenToPx(R.color.tutorial_overlay))
                .setCancelable(false);
    }

    /**
     * The skip button advances the sequence instead of dismissing the current view.
     */
    private static void onNextClick(HintSequence seq, View v) {
        seq.advance(true);
    }

    /**
     * Serves both "next" and "finish". It dismisses the current view and then drops this listener,
     * so a second tap on the same button does nothing.
     */
    private static void onFinishClick(HintSequence seq, TextView nextBtn, View v) {
        HintView current = seq.getCurrentView();
        current.dismiss();
        nextBtn.setOnClickListener(null);
    }

    /**
     * Inflates the tutorial card and wires the skip/next buttons.
     *
     * @param offset bottom padding applied to the overlay when it differs
     *               from the default one
     * @param index  zero-based index of the current step
     * @param total  total number of steps in the sequence
     * @param sequence  owning sequence used to control navigation
     * @param view   overlay root view
     */
    private void bindView(int offset, int index, int total, HintSequence sequence, View view) {
        View box = inflater.inflate(layoutId, (ViewGroup) view);

        ((ViewGroup) view).addView(box, 0);
        ((ConstraintLayout.LayoutParams) box.getLayoutParams()).startToStart = view.getId();
        ((ConstraintLayout.LayoutParams) box.getLayoutParams()).endToEnd = view.getId();
        ((ConstraintLayout.LayoutParams) box.getLayoutParams()).bottomToBottom = view.getId();
        view.requestLayout();
        // Padding is changed only for a non-default offset. build passes dpToPx(70) and leaves
        // padding alone, while an offset of 0 resets both paddings to 0.
        if(helper.dpToPx(70) != offset) {
            view.setPadding(0, 0, 0, offset);
            view.findViewById(R.id.tutorial_content).setPadding(0, 0, 0, offset);
        }

        // Runs after inflation but before the buttons are set up. Any change the listener makes to
        // the button texts is overwritten below.
        if(listener != null)
            listener.onViewAdded(box);

        // grab & wire buttons
        TextView skip = view.findViewById(R.id.skip_button);
        TextView next = view.findViewById(R.id.next_step_button);

        // On the last step, the skip button is hidden whatever showSkip says, and "next" reads as
        // finish. With a total of 1, index 0 is the last step.
        if (index == total - 1) {
            skip.setVisibility(View.GONE);
            next.setText(R.string.tutorial_finish_button);
        } else {
            next.setText(R.string.tutorial_next);

            if (showSkip) {
                skip.setVisibility(View.VISIBLE);
                skip.setOnClickListener(v -> onNextClick(sequence, v));
            } else
                skip.setVisibility(View.GONE);
        }
        next.setOnClickListener(v -> onFinishClick(sequence, next, v));

        // Dots are drawn only for multi-step sequences, one dot per step. For example, a total of
        // 4 at index 1 gives four 12 dp dots with the second tinted by styleId and the rest white.
        if (total > 1) {
            ViewGroup dotsRow = view.findViewById(R.id.step_dots);
            for (int i = 0; i < total; i++) {
                ImageView dot = new ImageView(activity);
                dot.setImageResource(R.drawable.dot_selector);
                dot.setLayoutParams(new LinearLayout.LayoutParams(
                        helper.dpToPx(12), helper.dpToPx(12)));
                int p = helper.dpToPx(2);
                dot.setPadding(p, p, p, p);
                if (i == index)
                    ColorUtils.setImageViewTint(dot, styleId);
                else
                    ColorUtils.setImageViewTint(dot, Color.WHITE);
                dotsRow.addView(dot);
            }
        }
    }

    /**
     * The helper is created from the activity given here. Without this call, helper is null.
     */
    private void attach(Activity a) {
        activity = a;
        helper = new AndroidEnvironment(a);
    }

    private void setShowSkip(boolean showSkipText) {
        showSkip = showSkipText;
    }

    private void setCircle(Circle c) {
        circle = c;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    private void setTargetRect(Rect2 targetRect) {
        this.targetRect = targetRect;
    }

    private void setColor(int color) {
        this.color = color;
    }

    private void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    private void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setListener(OnViewAddedListener listener) {
        this.listener = listener;
    }

    private GuideOverlay(BindingFactory inflater) {
        this.inflater = inflater;
    }

    /**
     * Builds the configured {@link HintView} using the default padding offset.
     *
     * @param seq current sequence
     * @param idx current step index
     * @param total total number of steps
     * @return fully constructed overlay view
     */
    public HintView build(HintSequence seq, int idx, int total) {
        // This default offset equals the value bindView compares against, so the overlay keeps its
        // layout padding.
        return buildWithOffset(seq, idx, total, helper.dpToPx(70));
    }

    /**
     * Builds the {@link HintView} with a custom bottom offset.
     *
     * @param seq   current sequence
     * @param idx   current step index
     * @param total total number of steps
     * @param offsetPx extra spacing to add at the bottom of the overlay
     * @return configured hint view
     */
    public HintView buildWithOffset(HintSequence seq, int idx,
                                    int total, final int offsetPx) {
        HintView.Builder b = createBuilder();

        // Every part that has been set is passed on, and a color of 0 is treated as unset.
        if(targetRect != null)
            b.setBounds(targetRect.getX(), targetRect.getY(), targetRect.getWidth(), targetRect.getHeight());
        if(color != 0)
            b.setColor(color);
        if(targetView != null)
            b.setTarget(targetView);
        if(circle != null)
            b.setCircle(circle.getX(), circle.getY(), circle.getRadius());

        // bindView is deferred to the hint builder's layout callback. The sequence, index, total
        // and offset are captured now.
        b.setLayout(R.layout.tutorial_overlay, box ->
                bindView(offsetPx, idx, total, seq, box)
        );
        return b.build();
    }

    /**
     * Simple helper that describes a cutout using plain x/y/width/height integers.
     */
    public static class Rect2 {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        public Rect2(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * Circular cutout descriptor. Similar to {@link Rect2} but for elements
     * that must be framed as a circle.
     */
    public static class Circle {
        private final int x;
        private final int y;
        private final int radius;

        public Circle(int x, int y, int radius) {
            this.x = x;
            this.y = y;
            this.radius = radius;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getRadius() {
            return radius;
        }
    }

    /**
     * Fluent builder used by {@link StepChain.StepProvider} implementations to
     * configure target views, cutouts and overlays before materializing the step.
     *
     * <p>Most properties are optional.</p>
     */
    public static class Builder {
        /**
         * The builder wraps a single overlay, and build returns that same instance. Setters called
         * after build change the overlay already returned, so each overlay needs its own builder.
         */
        private final GuideOverlay overlay;

        /**
         * Creates a new builder using the supplied {@link BindingFactory}.
         *
         * @param inflater inflater tied to the owning {@link Activity}
         */
        public Builder(BindingFactory inflater) {
            this.overlay = new GuideOverlay(inflater);
        }

        /**
         * Creates the fully configured {@link GuideOverlay}.
         *
         * @return overlay instance ready to be built
         */
        public GuideOverlay build() {
            return overlay;
        }

        /**
         * Sets the hosting activity used to build the overlay.
         */
        public Builder setActivity(Activity activity) {
            // Also creates the environment helper, so this call must come before building the
            // view.
            overlay.attach(activity);
            return this;
        }

        /**
         * Enables or disables the "SKIP" button for the overlay.
         */
        public Builder setShowSkip(boolean showSkip) {
            overlay.setShowSkip(showSkip);
            return this;
        }

        /**
         * Adds a circular cutout to the overlay.
         */
        public Builder setCircle(Circle circle) {
            overlay.setCircle(circle);
            return this;
        }

        /**
         * Sets the tint applied to the dot of the current step.
         */
        public Builder setStyleId(int styleId) {
            overlay.setStyleId(styleId);
            return this;
        }

        /**
         * Defines a rectangular cutout that the overlay must illuminate.
         */
        public Builder setTargetRect(Rect2 targetRect) {
            overlay.setTargetRect(targetRect);
            return this;
        }

        /**
         * Overrides the overlay color value.
         */
        public Builder setColor(int color) {
            overlay.setColor(color);
            return this;
        }

        /**
         * Registers a listener invoked once the overlay view has been added.
         */
        public Builder setListener( OnViewAddedListener listener) {
            overlay.setListener(listener);
            return this;
        }

        /**
         * Sets the layout resource id inflated inside the overlay card.
         */
        public Builder setLayoutId(int layoutId) {
            overlay.setLayoutId(layoutId);
            return this;
        }

        /**
         * Sets the view that should be framed by the overlay.
         */
        public Builder setTargetView(View view) {
            overlay.setTargetView(view);
            return this;
        }
    }

    /** Callback fired after {@link #bindView(int, int, int, HintSequence, View)} inflates the tutorial
     * layout so callers can access sub-views (e.g., to display custom text). */
    public interface OnViewAddedListener {
        /**
         * Invoked when the overlay has been inflated and attached to the tree.
         * @param view the inflated view
         */
        void onViewAdded(View view);
    }
}
