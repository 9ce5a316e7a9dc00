package app.tour;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Step that explains the "hidden number" panel.
 */
public class HiddenNumberStep implements StepChain.StepProvider {
    private Activity activity;
    private int styleId;
    /**
     * Holds the host passed to setHost. It is used only for dp conversion.
     */
    private AndroidEnvironment dimens;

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

    /**
     * Frames the arrow of the mimicry layout with a circle when that layout is shown;
     * otherwise the title view is highlighted.
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance tailored to the layout
     */
    private HintView buildHiddenNumberView(HintSequence seq, int index, int total) {
        // The lookup happens at build time, so the activity's layout must already be inflated when
        // the sequence is built.
        LinearLayout layout = activity.findViewById(R.id.mimicryLayout);

        // Both VISIBLE and INVISIBLE count as shown. Only GONE, or a missing layout, selects the
        // title fallback.
        if(layout != null && layout.getVisibility() != View.GONE) {
            View anchor = layout.findViewById(R.id.mimicryArrow);
            int[] location = new int[2];
            // Screen coordinates are captured once. If the arrow moves later, the circle does not
            // follow it.
            anchor.getLocationOnScreen(location);
            // The circle is offset from the arrow's corner. For example, with the arrow at (300,
            // 800) and 1 dp = 3 px, the center is (330, 740) and the radius is 45.
            return newBuilder()
                    .setCircle(new GuideOverlay.Circle(location[0] + dimens.dpToPx(10), location[1] - dimens.dpToPx(20),
                            dimens.dpToPx(15)))
                    .setLayoutId(R.layout.tutorial_hidden_number)
                    .build().build(seq, index, total);
        }
        // The fallback highlights the quick-answering title, using the same card layout.
        View anchor = activity.findViewById(R.id.quickAnsweringTitle);
        return newBuilder()
                .setTargetView(anchor)
                .setLayoutId(R.layout.tutorial_hidden_number)
                .build().build(seq, index, total);
    }

    @Override
    public void setHost(AndroidEnvironment host) {
        this.dimens = host;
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
        // Every type other than HIDDEN_NUMBER yields null.
        return (t == StepType.HIDDEN_NUMBER)
                ? buildHiddenNumberView(seq, index, total) : null;
    }
}
