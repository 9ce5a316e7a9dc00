package app.tour;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Builds the collection of overlays describing the history screen
 * (allergy, episode and filter views).
 */
public class HistoryStep implements StepChain.StepProvider {
    /**
     * A raw map read by the string keys "allergy", "episode" and "filter". Values are cast to
     * View, and the "allergy" value is cast to ImageView, so other value types throw
     * ClassCastException.
     */
    private final Map views;
    private Activity activity;
    private int styleId;
    private AndroidEnvironment host;

    /**
     * The map is kept by reference, so its entries are read when each step is built, not when this
     * object is constructed.
     */
    public HistoryStep(Map views) {
        this.views = views;
    }

    /**
     * Creates a {@link GuideOverlay} builder.
     *
     * @param color overlay color value
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder(int color) {
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setColor(color)
                .setShowSkip(false);
    }

    /**
     * Builds the overlay highlighting the allergy view.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance for the allergy view
     */
    private HintView buildAllergyView(HintSequence seq, int index, int total) {
        // A missing "allergy" entry gives a null target, and GuideOverlay then sets no target on
        // the hint.
        ImageView iv = (ImageView) views.get("allergy");
        return newBuilder(40)
                .setTargetView(iv)
                .setLayoutId(R.layout.tutorial_allergy)
                .build().build(seq, index, total);
    }

    /**
     * Builds an overlay highlighting the episode view, if available.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} pointing to the episode view,
     *         or {@code null} when the target view is missing
     */
    private HintView buildEpisodeView(HintSequence seq, int index, int total) {
        // Only the episode step checks for absence. A missing entry makes this step return null
        // instead of an overlay.
        View view = (View) views.get("episode");
        if(view == null)
            return null;

        int[] location = new int[2];
        view.getLocationInWindow(location);

        return newBuilder(40)
                .setTargetView(view)
                .setLayoutId(R.layout.tutorial_episode)
                .build().build(seq, index, total);
    }

    /**
     * Creates an overlay highlighting the filter view.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance for the filter view
     */
    private HintView buildFilterView(HintSequence seq, int index, int total) {
        // A missing "filter" entry gives a null target, and the overlay is then built without one.
        View filter = (View) views.get("filter");
        return newBuilder(40)
                .setTargetView(filter)
                .setLayoutId(R.layout.tutorial_filter)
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
        return null;
    }

    @Override
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // A null type throws NullPointerException. Types outside the three history steps yield
        // null.
        return switch (t) {
            case HISTORY_ALLERGY -> buildAllergyView(seq, index, total);
            case HISTORY_FILTER ->  buildFilterView(seq, index, total);
            case HISTORY_EPISODE -> buildEpisodeView(seq, index, total);
            default -> null;
        };
    }
}
