/*
 * Keeps listeners in registration order and notifies each with the same map. Duplicates are kept
 * and notified twice, and getListeners exposes the live list.
 */
package app.petition.form;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ResponseObservable {

    private final List<ResponseListener> listeners;

    public ResponseObservable() {
        this.listeners = new ArrayList<>();
    }

    public void addListener(ResponseListener listener) {
        listeners.add(listener);
    }

    public List<ResponseListener> getListeners() {
        return listeners;
    }

    public void notifyListeners(Map value) {
        for (ResponseListener listener : listeners) {
            listener.onResponseChanged(value);
        }
    }

}
