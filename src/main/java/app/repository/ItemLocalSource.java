/*
 * Stores and reads cached items in a local database through two DAOs. One holds item entities
 * grouped by key, and the other holds lists of key strings. Each list is converted element by
 * element by the list converter. On save, the record mapper turns petitions into item entities,
 * and on load it turns item entities into cache entries. Saves go through the DAOs' replace
 * methods, keyed by the given key.
 */
package app.repository;

import app.dao.AbstractKeyDao;
import app.dao.SimpleBaseDao;
import app.mapper.RecordMapper;
import app.model.ItemEntity;
import app.model.ItemKeyEntity;
import app.model3.Petition;
import app.prescription.CacheEntry;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ItemLocalSource {
    private final RecordMapper mapper;
    private final SimpleBaseDao primaryDao;
    private final AbstractKeyDao secondaryDao;
    private final ListConverter listMapper;

    ItemLocalSource(RecordMapper mapper, CasiopeaRoomDatabase database, ListConverter listMapper) {
        this.mapper = mapper;
        this.primaryDao = database.simpleBaseDao();
        this.secondaryDao = database.abstractKeyDao();
        this.listMapper = listMapper;
    }

    /**
     * The index supplied by the converter is unused. The entity takes the value first, then the
     * two keys.
     */
    private static ItemKeyEntity createKey(String first, String second, int index, String value) {
        return new ItemKeyEntity(value, first, second);
    }

    private static String extractKey(int index, ItemKeyEntity key) {
        return key.getKey();
    }

    private ItemEntity toEntity(String key, int index, Petition petition) {
        return mapper.toDto(petition, key);
    }

    private CacheEntry toDomain(int index, ItemEntity item) throws DataSourceException {
        return mapper.toEntity(item);
    }

    public List loadEntries(String key) throws DataSourceException {
        List list = primaryDao.selectByKey(key);
        // Converter callbacks receive the element index first and the element second.
        return listMapper.mapList(list, (given0, given1) -> toDomain(given0, (ItemEntity) given1));
    }

    public CacheEntry loadEntry(String key) throws DataSourceException {
        ItemEntity item = primaryDao.findByKey(key);
        return mapper.toEntity(item);
    }

    public List loadKeys(String key) throws DataSourceException {
        List list = secondaryDao.findByKeyList(key);
        return listMapper.mapList(list, (given0, given1) -> extractKey(given0, (ItemKeyEntity) given1));
    }

    public void clearAll() {
        primaryDao.clear();
    }

    public void saveKeys(String parentKey, String key, List list) throws DataSourceException {
        // Each string in the list becomes a key entity tagged with both the parent key and this
        // key.
        secondaryDao.replaceByKey(key, listMapper.mapList(list, (given0, given1) -> createKey(parentKey, key, given0, (String) given1)));
    }

    public void saveEntries(String key, List list) throws DataSourceException {
        primaryDao.replaceEntries(key, listMapper.mapList(list, (given0, given1) -> toEntity(key, given0, (Petition) given1)));
    }

}
