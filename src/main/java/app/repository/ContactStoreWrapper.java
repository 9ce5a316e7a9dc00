/*
 * Thin pass-through to a ClipboardSync: each method forwards its arguments unchanged to one sync
 * call and returns its result, so any DataSourceException from loading or saving reaches the
 * caller.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.prescription.ClipboardSync;

import java.util.List;

public class ContactStoreWrapper {
    private final ClipboardSync sync;

    public ContactStoreWrapper(ClipboardSync sync) {
        this.sync = sync;
    }

    /**
     * Purging is delegated wholesale; this class keeps no cache of its own.
     */
    public void clearCache(String category) {
        sync.purgeOlderThanFiveDays(category);
    }

    public List loadItems(String specialty, String category, String keyName) throws DataSourceException {
        return sync.loadEntries(specialty, category, keyName);
    }

    public void saveItems(String specialty, String category, String keyName, List items) throws DataSourceException {
        sync.saveEntries(specialty, category, keyName, items);
    }
}
