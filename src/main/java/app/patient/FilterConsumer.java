package app.patient;

import app.model3.FormField;

/**
 * Callback for receiving a concrete selected filter.
 */
public interface FilterConsumer {

    /**
     * Called with the concrete filter that was selected.
     */
    void accept(FormField filter);
}
