package app.tour;

import android.app.Activity;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Provides the tour step for {@link StepType#PRESENTIAL_PATIENTS_CEX}.
 */
public class PresentialCexStep implements StepChain.StepProvider {
    private AndroidEnvironment host;
    private Activity activity;
    private int styleId;

    /**
     * Builds a builder to initialize a {@link GuideOverlay}.
     *
     * @param color     overlay color value
     * @param targetRect rect of the element to dim/illuminate
     * @return pre-configured overlay builder
     */
    private GuideOverlay.Builder newBuilder(int color, GuideOverlay.Rect2 targetRect) {
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setTargetRect(targetRect)
                .setColor(color)
                .setShowSkip(false);
    }

    /**
     * Builds the overlay for the presential step.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildPresentialView(HintSequence seq, int index, int total) {
        // GuideOverlay applies a color only when it is non-zero, so this value always reaches the
        // hint builder.
        int color = 60;
        // The target rect starts at mid-screen. For example, with a screen width of 1080 and
        // dpToPx(20) = 60, x is 540 and the width is 1020.
        GuideOverlay.Builder builder = newBuilder(color, new GuideOverlay.Rect2(host.getScreenSize().x / 2,
                host.dpToPx(125), host.getScreenSize().x - host.dpToPx(20), host.dpToPx(35)));
        GuideOverlay overlay = builder.setLayoutId(R.layout.tutorial_presential_cex).build();
        // The dimension is truncated to int. Unless it equals dpToPx(70), it becomes the bottom
        // padding of the overlay and its content.
        int dimen = (int) host.getDimensionResource(R.dimen.pers_cex_offset);
        return overlay.buildWithOffset(seq, index, total, dimen);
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
        // This provider is always the last in its chain.
        return null;
    }

    @Override
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // Every type other than PRESENTIAL_PATIENTS_CEX yields null.
        return t == StepType.PRESENTIAL_PATIENTS_CEX
                ? buildPresentialView(seq, index, total) : null;
    }
}
