package app.hint;

import java.util.ArrayList;
import java.util.List;

/** Shows HintViews one after the other; each dismissal shows the next. */
public class HintSequence {

    private final List<HintView> steps = new ArrayList<>();
    private int current = -1;
    private Runnable onComplete;

    /** A step whose target the screen lacks comes as null (HistoryStep's episode step) and is left out. */
    public void addStep(HintView view) {
        if (view == null) {
            return;
        }
        view.sequence = this;
        steps.add(view);
    }

    public void setOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void start() {
        current = -1;
        showNext();
    }

    public HintView getCurrentView() {
        return current >= 0 && current < steps.size() ? steps.get(current) : null;
    }

    /** Moves on to the next step, removing the current one first when asked. */
    public void advance(boolean removeCurrent) {
        HintView view = getCurrentView();
        if (removeCurrent && view != null) {
            view.dismiss();
        } else {
            showNext();
        }
    }

    void onDismissed(HintView view) {
        if (view == getCurrentView()) {
            showNext();
        }
    }

    private void showNext() {
        current++;
        if (current < steps.size()) {
            steps.get(current).show();
        } else if (onComplete != null) {
            onComplete.run();
        }
    }
}
