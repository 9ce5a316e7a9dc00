/*
 * Callback contract for loading data by name, by key, with a flag, or all at once, for removing a
 * field, receiving a bound list and handing over an activity result launcher. All four load
 * variants that take a name, key, flag or nothing declare ClassNotFoundException.
 */
package app.util2;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

public interface DataLoadCallback {
    void loadByName(String relationTable) throws ClassNotFoundException;

    void loadAll() throws ClassNotFoundException;

    void remove(String fieldName);

    void onResult(ActivityResultLauncher resultCallback);

    void loadByKey(String instanceKey) throws ClassNotFoundException;

    void loadList(List boundValue);

    void loadWithFlag(String fieldName, boolean flag) throws ClassNotFoundException;
}
