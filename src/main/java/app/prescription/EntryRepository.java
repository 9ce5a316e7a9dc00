/*
 * Stores and reads SelectOption lists in a local section table keyed by a hash of the user name
 * and the patient type. Both directions go through ListConverter.mapList with a per-item callback
 * that ignores the index, and RoleMapper does the field conversion. Reads and writes hash the user
 * name the same way, so a load finds rows only when it gets the same user name used to save.
 */
package app.prescription;

import app.events.CryptoHelper;

import app.mapper.RoleMapper;

import app.model.RoleDto;

import app.model3.SelectOption;

import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class EntryRepository {

  private final OnePerSessionUpdatableRoomDatabase database;
  private final ListConverter mapper;
  private final CryptoHelper secureStore;

  public EntryRepository(OnePerSessionUpdatableRoomDatabase database, ListConverter mapper, CryptoHelper secureStore) {
    this.database = database;
    this.mapper = mapper;
    this.secureStore = secureStore;
  }

  private static SelectOption toModel(int index, RoleDto entry) {
    RoleMapper converter = new RoleMapper();
    return converter.toModel(entry);
  }

  private RoleDto toEntry(String userName, String patientType, int index, SelectOption entry) throws DataSourceException {
    // The user name is hashed again for every entry, so saving n options makes n identical hash
    // calls.
    String hashedUserName = secureStore.hashString(userName);
    String superKey = patientType;

    RoleMapper converter = new RoleMapper();
    return converter.toDto(hashedUserName, superKey, entry);
  }

  public List<SelectOption> getEntries(String userName, String patientType) throws DataSourceException {
    String hashedUserName = secureStore.hashString(userName);

    List<RoleDto> templateEntries = database.getSectionDao().findAllByKeys(hashedUserName, patientType);
    return mapper.mapList(templateEntries, (index, entry) -> toModel(index, (RoleDto) entry));
  }

  public void saveEntries(String userName, String patientType, List<SelectOption> entries) throws DataSourceException {
    List<RoleDto> entriesDtos = mapper.mapList(entries, (index, entry) -> toEntry(userName, patientType, index, (SelectOption) entry));
    database.getSectionDao().insertAll(entriesDtos);
  }
}
