package app.tour;

import android.app.Activity;
import android.view.View;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

/**
 * Coordinates the overlays related to the mimicry camera ("MUP") workflow.
 *
 * <p>The {@code MupStep} is a {@link app.tour.StepChain.StepProvider} that
 * receives two anchor views, the initial view and the camera view, and a flag
 * telling whether the initial view is framed by a computed rectangle. It then
 * exposes tutorial steps for the initial view, the image and the camera actions.</p>
 */
public class MupStep implements StepChain.StepProvider {
    /**
     * Both anchor views are fixed at construction. Their geometry is read only when the
     * corresponding step is built.
     */
    private final View initialView;
    private final View cameraView;
    private final boolean useBounds;
    private Activity activity;
    private int styleId;
    private AndroidEnvironment host;

    /**
     * Creates a new mimicry step.
     *
     * @param initialInfo view highlighted by the initial step
     * @param cameraView  view highlighted by the camera actions step
     * @param useBounds   if {@code true}, the initial view is framed by a rectangle computed from its bounds
     */
    public MupStep(View initialInfo, View cameraView, boolean useBounds) {
        this.initialView = initialInfo;
        this.cameraView = cameraView;
        this.useBounds = useBounds;
    }

    /**
     * Builds the overlay highlighting the camera view.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildCameraActions(HintSequence seq, int index, int total) {
        GuideOverlay.Builder builder = newBuilder();
            // The rect is derived from the pivot and y position, each cast to int separately. For
            // example, with pivotX 100, y 1500, pivotY 50, dpToPx(55) = 165 and a 200×100 view,
            // this gives Rect2(100, 1715, 200, 100).
            builder.setTargetRect(new GuideOverlay.Rect2((int) cameraView.getPivotX(),
                    (int) cameraView.getY() + (int) cameraView.getPivotY() + host.dpToPx(55),
                    cameraView.getWidth(),
                    cameraView.getHeight()));

        // A color of 0 counts as unset in GuideOverlay, so no color is passed to the hint builder.
        GuideOverlay overlay = builder.setColor(0)
                .setLayoutId(R.layout.tutorial_camera_confirm)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Builds the overlay with information about the mimicry image.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildMupImage(HintSequence seq, int index, int total) {
        // With no target view, rect or circle, this overlay carries no cutout.
        GuideOverlay overlay = newBuilder()
                .setLayoutId(R.layout.tutorial_mimicry_image)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Builds the overlay covering the initial mimicry view.
     *
     * @param seq   shared sequence context
     * @param index current step position
     * @param total total number of steps
     * @return configured {@link HintView} instance
     */
    private HintView buildMupInitial(HintSequence seq, int index, int total) {
        GuideOverlay.Builder builder = newBuilder();
        // With useBounds, the rect comes from the view's pivot. Otherwise the view itself is the
        // target.
        if(useBounds) {
            // Unlike the camera step, y ignores the view's getY. For example, with pivotY 40 and
            // dpToPx(145) = 435, y is 475.
            builder.setTargetRect(new GuideOverlay.Rect2((int) initialView.getPivotX(),
                    (int) initialView.getPivotY() + host.dpToPx(145),
                    initialView.getWidth(),
                    initialView.getHeight()));
        } else
            builder.setTargetView(initialView);

        GuideOverlay overlay = builder.setColor(0)
                .setLayoutId(R.layout.tutorial_mimicry)
                .build();

        return overlay.build(seq, index, total);
    }

    /**
     * Creates the reusable builder used by all mimicry overlays.
     *
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder() {
        // No color is set here, and each step decides its own color.
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setShowSkip(false);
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
        // A null type throws NullPointerException. Types outside the three mimicry steps yield
        // null.
        return switch (t) {
            case MUP_INITIAL  -> buildMupInitial(seq, index, total);
            case MUP_IMAGE    -> buildMupImage(seq, index, total);
            case CAMERA_ACTIONS -> buildCameraActions(seq, index, total);
            default           -> null;
        };
    }
}
