package app.tour;

import android.app.Activity;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Builds the overlay views of the Zscaler tutorial.
 *
 * The {@code ZscalerTutorialStep} is a {@link app.tour.StepChain.StepProvider} and is responsible for
 * the consecutive steps ZSCALER1 -> ZSCALER4, all built without a bottom offset.
 */
public class ZscalerTutorialStep implements StepChain.StepProvider {
    /**
     * No host is stored, because none of these overlays measure anything.
     */
    private Activity activity;
    private int styleId;

    /**
     * Creates a fresh {@link GuideOverlay.Builder}.
     *
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder() {
        // No target, rect, circle or color is set, so each Zscaler overlay has no cutout.
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setShowSkip(false);
    }

    /**
     * Builds the view for ZSCALER1.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildZscaler1(HintSequence seq, int index, int total) {
        // Offset 0 differs from the dpToPx(70) default used by build. bindView therefore sets the
        // bottom padding of both the overlay and its content to 0.
        return newBuilder()
                .setLayoutId(R.layout.tutorial_zscaler_init)
                .build().buildWithOffset(seq, index, total, 0);
    }

    /**
     * Builds the view for ZSCALER2.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildZscaler2(HintSequence seq, int index, int total) {
        // Same zero offset as the first step, with its own layout.
        return newBuilder()
                .setLayoutId(R.layout.tutorial_zalgo)
                .build().buildWithOffset(seq, index, total, 0);
    }

    /**
     * Builds the view for ZSCALER3.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildZscaler3(HintSequence seq, int index, int total) {
        // Same zero offset as the first step, with its own layout.
        return newBuilder()
                .setLayoutId(R.layout.tutorial_zscaler3)
                .build().buildWithOffset(seq, index, total, 0);
    }

    /**
     * Builds the view for ZSCALER4.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildZscaler4(HintSequence seq, int index, int total) {
        // Same zero offset as the first step, with its own layout.
        return newBuilder()
                .setLayoutId(R.layout.tutorial_result)
                .build().buildWithOffset(seq, index, total, 0);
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
        return null;
    }

    @Override
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // A null type throws NullPointerException. Only the four Zscaler steps produce a view.
        return switch (t) {
            case TUTORIAL_ZSCALER1 -> buildZscaler1(seq, index, total);
            case TUTORIAL_ZSCALER2 -> buildZscaler2(seq, index, total);
            case TUTORIAL_ZSCALER3 -> buildZscaler3(seq, index, total);
            case TUTORIAL_ZSCALER4 -> buildZscaler4(seq, index, total);
            default                -> null;
        };
    }
}
