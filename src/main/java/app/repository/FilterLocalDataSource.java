package app.repository;

import app.dao.AccessFlagsDaoBase;
import app.events.CryptoHelper;
import app.mapper.AddressMapper;
import app.model.AddressDto;
import app.model3.AccessFlags;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * The type Filter local data source.
 */
public class FilterLocalDataSource {

    private final CryptoHelper crypto;

    private final AccessFlagsDaoBase settingDao;

    private final AddressMapper mapper;

    /**
     * Instantiates a new Filter local data source.
     *
     * @param crypto the crypto
     * @param helper the helper
     * @param mapper the mapper
     */
    FilterLocalDataSource(CryptoHelper crypto, CasiopeaFilterDataBaseHelper helper, AddressMapper mapper) {
        this.crypto = crypto;
        // The settings DAO is taken from the helper once, at construction.
        this.settingDao = helper.settingDaoBase2();
        this.mapper = mapper;
    }

    /**
     * Load metadata access flags.
     *
     * @param id     the id
     * @param itemId the item id
     * @return the access flags
     * @throws DataSourceException the data source exception
     */
    AccessFlags loadMetadata(String id, String itemId) throws DataSourceException {
        // Rows are keyed by the hash of the id plus itemId, so the same id must be used as in
        // saveMetadata.
        AddressDto dto = settingDao.findSetting(crypto.hashString(id), itemId);
        return mapper.toModel(dto);
    }

    /**
     * Save metadata.
     *
     * @param id     the id
     * @param itemId the item id
     * @param item   the item
     * @throws DataSourceException the data source exception
     */
    void saveMetadata(String id, String itemId, AccessFlags item) throws DataSourceException {
        // The id is hashed the same way as in loadMetadata.
        settingDao.insert(mapper.toDto(item, crypto.hashString(id), itemId));
    }
}
