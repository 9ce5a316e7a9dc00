package app.tour;

import android.app.Activity;
import android.view.View;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Builds the set of overlays for the patient list screen tour.
 * <p>
 * {@code PatientListStep} is a {@link app.tour.StepChain.StepProvider}.
 * Its {@link #createView(StepType, HintSequence, int, int)} only responds to
 * the {@code PATIENT_LIST_*} step types and returns {@code null} for every other request.
 */
public class PatientListStep implements StepChain.StepProvider {
    private Activity activity;
    private int styleId;
    private AndroidEnvironment host;
    /**
     * The sample card's size is read when the filter step is built. getWidth and getHeight return
     * 0 until the card has been laid out.
     */
    private final View cardView;

    public PatientListStep(View sampleCard) {
        cardView = sampleCard;
    }

    /**
     * Builds a {@link GuideOverlay} builder.
     *
     * @param targetRect rect of the element to dim/illuminate
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder(int color, GuideOverlay.Rect2 targetRect) {
        // The target rect is fixed when the builder is created, so each step passes its own rect.
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setTargetRect(targetRect)
                .setColor(color)
                .setShowSkip(false);
    }

    /**
     * Builds the overlay that explains the camera button.
     *
     * @param seq shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildCameraButton(HintSequence seq, int index, int total) {
        int color = 60;
        // The target sits near the top-right corner. For example, with a width of 1080 and 1 dp =
        // 3 px, the rect is (945, 90, 144, 150).
        GuideOverlay overlay = newBuilder(color, new GuideOverlay.Rect2(host.getScreenSize().x - host.dpToPx(45),
                host.dpToPx(30), host.dpToPx(48), host.dpToPx(50)))
                .setLayoutId(R.layout.tutorial_camera)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Builds the overlay that highlights an area near the bottom-right corner of the screen.
     *
     * @param seq shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildCenterButton(HintSequence seq, int index, int total) {
        int color = 60;
        // y is measured up from the bottom. For example, with a height of 1920 and 1 dp = 3 px, y
        // is 1830 and x is 963.
        GuideOverlay overlay = newBuilder(color, new GuideOverlay.Rect2(host.getScreenSize().x - host.dpToPx(39),
                host.getScreenSize().y - host.dpToPx(30), host.dpToPx(50), host.dpToPx(50)))
                .setLayoutId(R.layout.tutorial_center)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Builds the overlay that explains the filter button on the right side of the screen.
     *
     * @param seq shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildFilterButton(HintSequence seq, int index, int total) {
        int color = 60;
        // x and y are fixed offsets from the top-right corner. The width and height follow the
        // sample card.
        GuideOverlay overlay = newBuilder(color, new GuideOverlay.Rect2(host.getScreenSize().x - host.dpToPx(20),
                host.dpToPx(75), cardView.getWidth(), cardView.getHeight()))
                .setLayoutId(R.layout.tutorial_filter_button)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Builds the overlay that greets the user
     *
     * @param seq shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildWelcome(HintSequence seq, int index, int total) {
        int color = 60;
        // x is fixed at 180 dp. The width shrinks with the screen; for example, with a width of
        // 1080 and 1 dp = 3 px, it is 840.
        GuideOverlay overlay = newBuilder(color, new GuideOverlay.Rect2(host.dpToPx(180), host.dpToPx(28),
                host.getScreenSize().x - host.dpToPx(80), host.dpToPx(40)))
                .setLayoutId(R.layout.tutorial_welcome)
                .build();

        return overlay.build(seq, index, total);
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
        // A null type throws NullPointerException. Only the four patient-list steps produce a
        // view.
        return switch (t) {
            case PATIENT_LIST_CAMERA -> buildCameraButton(seq, index, total);
            case PATIENT_LIST_CENTER -> buildCenterButton(seq, index, total);
            case PATIENT_LIST_WELCOME -> buildWelcome(seq, index, total);
            case PATIENT_LIST_FILTER -> buildFilterButton(seq, index, total);
            default               -> null;
        };
    }
}
