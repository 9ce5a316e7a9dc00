package app.tour;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Provides the overlay for {@link StepType#CART_CREATION} and hands every other
 * step type to the next provider, if any.
 */
public class CartCreationStep implements StepChain.StepProvider {
    /**
     * Fixed at construction. The chain reaches the next provider only through this field.
     */
    private final StepChain.StepProvider next;
    private AndroidEnvironment host;
    private Activity activity;
    private int styleId;
    private final boolean showText;

    public CartCreationStep(Boolean showText, StepChain.StepProvider next) {
        // showText is unboxed here, so a null argument throws NullPointerException.
        this.showText = showText;
        this.next = next;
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
                .setColor(60)
                .setShowSkip(false);
    }

    private void setLabels(View v) {
        // The labels are replaced only when showText is false. Otherwise the texts from
        // tutorial_cart_create stay as inflated.
        if(!showText) {
            ((TextView) v.findViewById(R.id.title)).setText(R.string.tutorial_petition_confirm);
            ((TextView) v.findViewById(R.id.message)).setText(R.string.tutorial_petition_confirm_text);
        }
    }

    /**
     * Builds an overlay pointing to an area near the top-right corner of the screen.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildCartView(HintSequence seq, int index, int total) {
        // x is measured back from the right edge. For example, with a screen width of 1080 and
        // dpToPx(20) = 60, x is 1020.
        return newBuilder()
                .setTargetRect(new GuideOverlay.Rect2(host.getScreenSize().x - host.dpToPx(20),
                        host.dpToPx(27), host.dpToPx(50), host.dpToPx(50)))
                .setLayoutId(R.layout.tutorial_cart_create)
                .setListener(this::setLabels)
                .build().build(seq, index, total);
    }

    @Override
    public void setHost(AndroidEnvironment host) {
        this.host = host;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public StepChain.StepProvider getNext() {
        return next;
    }

    @Override
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // A null type throws NullPointerException instead of being forwarded.
        return switch (Objects.requireNonNull(t)) {
            case CART_CREATION -> buildCartView(seq, index, total);
            // Every type except CART_CREATION is passed down the chain. Without a successor the
            // result is null.
            default -> (next != null) ? next.createView(t, seq, index, total) : null;
        };
    }
}
