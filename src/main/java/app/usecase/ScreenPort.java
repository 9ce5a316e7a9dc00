/*
 * Declares what a screen offers: load and refresh through ResultCallback, form submission with
 * five model objects, and a readiness check. isActive and isLoading default to isReady.
 */
package app.usecase;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.Worker;

public interface ScreenPort {

    void onLoaded(ResultCallback callback);

    void onRefresh(ResultCallback callback);

    void submitForm(Worker team,
                          FormField code,
                          Booking visit,
                          Encounter encounter,
                          LabeledCode label);


    boolean isReady();

    default boolean isActive() {
        return isReady();
    }

    default boolean isLoading() {
        return isReady();
    }

    default void removeListener(ResultCallback callback) {
        onLoaded(callback);
    }
}
