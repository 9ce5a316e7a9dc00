package app.usecase;

import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.Worker2;

/**
 * Loading and refreshing both report through a ResultCallback.
 */
public interface ScreenPort {

    void onLoaded(ResultCallback callback);

    void onRefresh(ResultCallback callback);

    void submitForm(Worker2 team,
                          FormField code,
                          Booking visit,
                          Appointment2 encounter,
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
