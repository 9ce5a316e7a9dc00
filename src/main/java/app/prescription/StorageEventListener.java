/*
 * A Room callback that resets cached state when a database is destructively migrated, or when
 * dispatch is called with a database name. Handlers are looked up by name, and a name with no
 * handler does nothing. 'database3' clears the expiry timestamp file and deletes the key aliases
 * listed by ClearableKey. 'database4' clears only the timestamps. Each handler does the same work
 * in onSelected and onChanged.
 */
package app.prescription;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.events.CryptoHelper;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;

public class StorageEventListener extends RoomDatabase.Callback {

  private final CryptoHelper secureStore;
  private final ExpiryTracker expiry;
  // Actions keyed by database name
  private final HashMap<String, PathAction> handlers;

  public StorageEventListener(CryptoHelper secureStore, ExpiryTracker expiry) {
    this.secureStore = secureStore;
    this.expiry = expiry;
    this.handlers = new HashMap<>();

    handlers.put("database3", new ClearAndRefreshHandler());
    handlers.put("database4", new ClearHandler());
  }

  private void clearAll() {
    try {
      for (ClearableKey key : ClearableKey.getClearableKeys()) {
        // A failure on one key ends the loop and is only printed, so later keys stay stored.
        secureStore.deleteKey(key.toString());
      }
    } catch (DataSourceException error) {
      error.printStackTrace();
    }
  }

  /**
   * Keeps the text after the last "/", the database file name.
   */
  private String lastSegment(String input) {
    return input.substring(input.lastIndexOf("/") + 1);
  }

  @Override
  public void onDestructiveMigration(SupportSQLiteDatabase database) {
    // A null path becomes an empty name, which matches no handler.
    String safePath = database.getPath() != null ? database.getPath() : "";

    PathAction action = handlers.get(lastSegment(safePath));

    if (action != null) {
      action.onChanged();
    }
  }

  public void dispatch(String path) {
    // The name is used as given, so a full path would match no handler.
    PathAction action = handlers.get(path);

    if (action != null) {
      action.onSelected();
    }
  }

  interface PathAction {
    void onSelected();

    void onChanged();
  }

  public class ClearAndRefreshHandler implements PathAction {
    @Override
    public void onSelected() {
      expiry.clearFile();
      clearAll();
    }

    @Override
    public void onChanged() {
      expiry.clearFile();
      clearAll();
    }
  }

  public class ClearHandler implements PathAction {
    @Override
    public void onSelected() {
      expiry.clearFile();
    }

    @Override
    public void onChanged() {
      expiry.clearFile();
    }
  }
}
