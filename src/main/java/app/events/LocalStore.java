/*
 * Declares a local store of TimeSlot entries, found or queried by strings plus a FormField, with
 * saving, updating, deleting and loading of the current entry and a token. Status checks cover
 * readiness, pending changes, connectivity, lock, offline and empty states. Of these, only
 * hasPendingChanges declares DataSourceException, as do the entry and token methods.
 */
package app.events;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.TimeSlot;

public interface LocalStore {
  TimeSlot findEntry(String time, String dstPos, FormField windowSize) throws DataSourceException;

  TimeSlot queryEntry(String categoryId, String dstPosition, FormField number, boolean wallet) throws DataSourceException;

  void deleteEntry(FormField booking) throws DataSourceException;

  void updateEntry(TimeSlot patientId) throws DataSourceException;

  void saveEntry(String id, FormField surgery) throws DataSourceException;

  void setEnabled(boolean locale);

  TimeSlot loadCurrent() throws DataSourceException;

  String getToken() throws DataSourceException;

  boolean isReady();

  void clear();

  boolean hasPendingChanges() throws DataSourceException;

  boolean isConnected();

  boolean isLocked();

  boolean isOffline();

  boolean isEmpty();
}
