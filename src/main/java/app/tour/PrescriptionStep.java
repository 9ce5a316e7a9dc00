/*
 * Supplies the overlays for the prescription suspension and modify steps and returns null for
 * every other step type. It never forwards a request, because getNext returns null. StepChain has
 * to call setActivity, setStyleId and setHost before createView, because newBuilder reads
 * activity, styleId and host. Both steps share the same target rectangle and color and differ only
 * in the layout they inflate.
 */
package app.tour;

import android.app.Activity;
import android.view.View;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;
import app.login.BindingFactory;

public class PrescriptionStep implements StepChain.StepProvider {
    private final View anchor;
    private Activity activity;
    private int styleId;
    private AndroidEnvironment host;

    /**
     * Builds the overlays for the prescription modify and suspension steps.
     *
     * @param anchor view whose bounds position the highlighted area
     */
    public PrescriptionStep(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Builds a {@link GuideOverlay} builder.
     * <p>
     * Both prescription steps share the same target rectangle, computed from the anchor view.
     * </p>
     *
     * @return pre-filled overlay builder
     */
    private GuideOverlay.Builder newBuilder() {
        // The rectangle is taken from the anchor's pivot and size: x is pivotX and y is pivotY
        // plus 105dp. For example, a 200x80 view with the default centre pivot gives x 100 and y
        // 40 px plus 105dp. The color is 40dp converted to pixels, so it changes with screen
        // density.
        return new GuideOverlay.Builder(new BindingFactory(activity))
                .setActivity(activity)
                .setStyleId(styleId)
                .setTargetRect(new GuideOverlay.Rect2((int) anchor.getPivotX(),
                        (int) anchor.getPivotY() + host.dpToPx(105), anchor.getWidth(), anchor.getHeight()))
                .setColor(host.dpToPx(40))
                .setShowSkip(false);
    }

    private HintView buildSuspension(HintSequence seq, int index, int total) {
        return newBuilder()
                .setLayoutId(R.layout.tutorial_suspension)
                .build().build(seq, index, total);
    }

    private HintView buildModify(HintSequence seq, int index, int total) {
        return newBuilder()
                .setLayoutId(R.layout.tutorial_modify)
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
        this.styleId  = styleId;
    }

    @Override
    public HintView createView(StepType t, HintSequence seq, int index, int total) {
        // Step types not handled here give null, and HintSequencer still adds that null to the
        // sequence.
        return switch (t) {
            case PRESCRIPTION_SUSPENSION -> buildSuspension(seq, index, total);
            case PRESCRIPTION_MODIFY     -> buildModify(seq, index, total);
            default                      -> null;
        };
    }
}
