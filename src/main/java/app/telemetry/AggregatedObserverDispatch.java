package app.telemetry;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryAggregatedObserver;

import java.util.Map;

public abstract class AggregatedObserverDispatch {

    /**
     * Passes the aggregated events map to the observer.
     */
    public static void dispatch(final ITelemetryAggregatedObserver observer, final Object aggregateMap) {
        // Unchecked cast; a non-Map argument throws ClassCastException here.
        observer.onReceived((Map) aggregateMap);
    }
}
