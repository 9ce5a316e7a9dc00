/*
 * Callback for a changed answer, delivered as a key-value map.
 */
package app.petition.form;

import java.util.Map;

public interface ResponseListener {
    void onResponseChanged(Map response);
}
