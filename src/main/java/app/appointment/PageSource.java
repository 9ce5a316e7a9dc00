package app.appointment;

import app.model3.Admission;
import app.usecase.ResultCallback;

/**
 * Pages one list section for an admission; PageSourceProvider picks the source for each section.
 */
public interface PageSource {
    void deliver(Admission admission, boolean refresh, ResultCallback callback);
}
