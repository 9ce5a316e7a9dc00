/*
 * Passes screen-tracking calls to a RemoteSaver with arguments unchanged.
 */
package app.repository;

import java.util.HashMap;

public class TrackingForwarder {
    private final RemoteSaver tracker;

    public TrackingForwarder(RemoteSaver tracker) {
        this.tracker = tracker;
    }

    public void track(String screenName, HashMap detailsMap, String context, String fAgent) {
        // Calls the saver's saveEntry with the same four arguments, in order.
        tracker.saveEntry(screenName, detailsMap, context, fAgent);
    }
}
