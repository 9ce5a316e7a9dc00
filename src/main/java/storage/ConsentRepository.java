package storage;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Keeps the decrypted details of a signed consent.
 */
public interface ConsentRepository {
    void save(String details) throws DataSourceException;
}
