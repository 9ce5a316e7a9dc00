/*
 * Forwards an event name, its parameter map, a category and a label to
 * RemoteRequestSource.sendEvent without changing them.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import java.util.HashMap;

public class RemoteSaver {
    private final RemoteRequestSource remote;

    public RemoteSaver(RemoteRequestSource remote) {
        this.remote = remote;
    }

    void saveEntry(String eventName, HashMap params, String category, String label) {
        remote.sendEvent(eventName, params, category, label);
    }
}
