/*
 * Lets field views register under keys, forward themselves to a key's controller, and wait in a
 * pending queue until that controller exists.
 */
package app.form.adapter;

import java.util.HashMap;

public interface FormItemRegistry {
    boolean forwardTo(FieldView controller, String key);
    void putController(String key, FieldView child);
    void removeController(String key);
    boolean hasPending(String key);
    void addPending(FieldView child, String key);
    HashMap<String, FieldView> getControllers();
}
