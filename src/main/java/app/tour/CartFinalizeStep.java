package app.tour;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Highlights a caller-supplied anchor view for CART_FINALIZE. The overlay target is the view
 * itself, so no host measurements are needed.
 */
public class CartFinalizeStep implements StepChain.StepProvider {
    private final View anchor;
    private Activity activity;
    private int styleId;
    private final boolean showText;

    /**
     * Creates the step that highlights the given anchor view.
     *
     * @param anchorView   view highlighted by the overlay
     * @param showSkip     if {@code false}, the step replaces the title text of the tour step
     */
    public CartFinalizeStep(View anchorView, Boolean showSkip) {
        anchor = anchorView;
        // Despite its name, the flag controls only whether the title is replaced. newBuilder hides
        // the skip button regardless. A null argument throws NullPointerException on unboxing.
        showText = showSkip;
    }

    /**
     * Builds a {@link GuideOverlay} builder.
     *
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder() {
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setColor(40)
                .setShowSkip(false);
    }

    private void setLabel(View v) {
        // The title is overwritten only when the flag is false.
        if(!showText)
            ((TextView) v.findViewById(R.id.title)).setText(R.string.tutorial_cart_finish_button);
    }

    /**
     * Builds an overlay pointing to the anchor view.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildFinalizeView(HintSequence seq, int index, int total) {
        return newBuilder()
                .setTargetView(anchor)
                .setLayoutId(R.layout.tutorial_cart_finalize)
                .setListener(this::setLabel)
                .build().build(seq, index, total);
    }

    @Override
    public void setHost(AndroidEnvironment host) {
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public StepChain.StepProvider getNext() {
        // This provider is always the last in its chain.
        return null;
    }

    @Override
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // Every type other than CART_FINALIZE yields null.
        return t == StepType.CART_FINALIZE
                ? buildFinalizeView(seq, index, total) : null;
    }
}
