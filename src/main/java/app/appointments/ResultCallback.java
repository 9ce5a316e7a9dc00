package app.appointments;

import app.model3.Document2;

/**
 * Receives a single Document2. It is separate from the app.usecase ResultCallback that the
 * presenters use.
 */
public interface ResultCallback
{
    void onResult(final Document2 p0);
}
