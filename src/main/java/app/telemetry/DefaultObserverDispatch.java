package app.telemetry;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryDefaultObserver;

import java.util.List;

public abstract class DefaultObserverDispatch {

    /**
     * Passes the list of events to the observer.
     */
    public static void dispatch(final ITelemetryDefaultObserver observer, final Object events) {
        // Unchecked cast; a non-List argument throws ClassCastException.
        observer.onReceived((List) events);
    }
}
