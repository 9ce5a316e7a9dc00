package app.consultation;


import java.util.function.Consumer;

import app.model3.Referral;

// Consumer delegating to SelectionPresenter
public final class ActionConsumer implements Consumer {
    public final SelectionPresenter target;

    public ActionConsumer(SelectionPresenter target) {
        this.target = target;
    }

    @Override
    public final void accept(Object removePredicate) {
        // Items must be Referral; each is handed to the held presenter's addToSelected.
        this.target.addToSelected((Referral) removePredicate);
    }

    /**
     * Uses the default chaining, so this accept runs before the given consumer.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
