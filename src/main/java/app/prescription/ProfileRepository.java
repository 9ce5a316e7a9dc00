/*
 * Saves and loads a per-user list of TreatmentType values with a completeness flag, in one
 * settings row whose id is a hash of the user id. The list is stored as a comma-joined string.
 * save joins the names with StringUtils.joinNames, and load splits on ',' and maps each piece back
 * with TreatmentType.fromName. load returns null when no row exists for the hashed id.
 */
package app.prescription;

import app.dao.SettingDaoBase;

import app.events.CryptoHelper;

import app.model.SettingRecord;

import app.model3.ListResult;
import app.model3.TreatmentType;

import app.util2.StringUtils;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class ProfileRepository {

  private final SettingDaoBase repository;
  private final CryptoHelper secureStore;

  public ProfileRepository(CasiopeaFilterDataBaseHelper database, CryptoHelper secureStore) {
    this.repository = database.getSettingDao();
    this.secureStore = secureStore;
  }

  private List<TreatmentType> parseIds(String storedIds) throws DataSourceException {
    List<TreatmentType> parsedEntries = new ArrayList<>();
    // String.split drops trailing empty pieces, so 'A,B,' yields two entries.
    String[] entries = storedIds.split(",");

    for (String entry : entries) {
      parsedEntries.add(TreatmentType.fromName(entry));
    }

    return parsedEntries;
  }

  public ListResult load(String userId) throws DataSourceException {
    String storedId = secureStore.hashString(userId);
    SettingRecord setting = repository.findById(storedId);

    if (setting == null) {
      return null;
    }

    return new ListResult(parseIds(setting.getIds()), setting.isComplete());
  }

  public void save(String userId, ListResult result) throws DataSourceException {
    String storedId = secureStore.hashString(userId);
    String serializedIds = StringUtils.joinNames(result.getItems());
    SettingRecord setting = new SettingRecord(storedId, result.isComplete(), serializedIds);
    repository.insert(setting);
  }
}
