package storage;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Holds the signature bytes and the decrypted document of the consent being signed until clear().
 */
public class SignatureStore implements ConsentRepository {
    private byte[] bytes;
    private String text;

    public void saveBytes(byte[] bytes) throws DataSourceException {
        this.bytes = bytes;
    }

    public void saveText(String text) throws DataSourceException {
        this.text = text;
    }

    @Override
    public void save(String details) throws DataSourceException {
        saveText(details);
    }

    public void clear() {
        bytes = null;
        text = null;
    }
}
