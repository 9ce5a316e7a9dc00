/*
 * Callback that receives a worker, form field, object entry and document list, and inherits its
 * error delivery from ErrorListener.
 */
package app.usecase;

import java.util.List;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.Worker;

public interface SessionCallback extends ErrorListener {
    void onResult(Worker worker, FormField formField, ObjectEntry entry, List documents);
}
