package app.usecase;

import app.model3.EpisodePair;
import app.model3.FormField;
import app.model3.Worker;

public interface FormNavigator {

    void showForm(String code, String key, String dialog, String caption, FormListener listener);

    /**
     * Prepared and skipped outcomes both carry the Worker. Failures come through onError.
     */
    interface FormListener extends ErrorListener {
        void onPrepared(Worker request, FormField result, EpisodePair formStatus);
        void onSkipped(Worker request);
    }
}
