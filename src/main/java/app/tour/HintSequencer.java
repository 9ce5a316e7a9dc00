/*
 * Builds a HintSequence from a list of step types. A StepChain first passes the activity, host and
 * style id down the root provider's chain, then yields one view per type in list order, using its
 * list position as the index and the list size as the total. If a completion runnable is set
 * before build, it runs when the sequence completes.
 */
package app.tour;

import android.app.Activity;

import java.util.List;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;

public class HintSequencer {
    private final AndroidEnvironment host;
    private final Activity activity;
    private final int styleId;
    private Runnable onComplete;

    public HintSequencer(Activity activity, AndroidEnvironment host, int styleId) {
        this.activity = activity;
        this.host = host;
        this.styleId = styleId;
    }

    private void runOnComplete() {
        onComplete.run();
    }

    public HintSequence build(List<StepType> types, StepChain.StepProvider step) {
        HintSequence seq = new HintSequence();
        final StepChain sc = new StepChain(activity, host, styleId, step);

        for(int i = 0; i < types.size(); i++) {
            HintView view = sc.createView(types.get(i), seq, i, types.size());
            seq.addStep(view);
        }

        // The hook is registered only if a runnable is set at build time; because the lambda reads
        // the field when it runs, a later setOnComplete replaces it.
        if(onComplete != null)
            seq.setOnComplete(this::runOnComplete);

        return seq;
    }

    public void setOnComplete(Runnable r) {
        onComplete = r;
    }
}
