/*
 * Receives either a cancel or an ActionParams result from the step that uses it.
 */
package app.ui2;

import app.model3.ActionParams;

public interface ImputationCallback {
    void onCancel();

    void onResult(ActionParams actionParams);
}
