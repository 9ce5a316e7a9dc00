package app.form.adapter;

import java.util.HashMap;

/**
 * Controllers by key, plus pending controllers that wait for a controller under their key.
 */
public interface FormItemRegistry {
    boolean forwardTo(FieldController controller, String key);
    void putController(String key, FieldController child);
    void removeController(String key);
    boolean hasPending(String key);
    void addPending(FieldController child, String key);
    HashMap<String, FieldController> getControllers();
}
