package crypto;

import android.content.Context;

import app.android.TextCodec;
import app.events.CryptoHelper;
import app.model3.ErrorCode;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.security.Key;
import java.security.MessageDigest;

/**
 * The app's CryptoHelper: keys come from the key provider under their alias, values are encrypted
 * and decrypted by crypto.CryptoHelper, and any failure is reported as DataSourceException.
 */
public class KeyStoreCryptoHelper implements CryptoHelper {

    private final crypto.CryptoHelper cipher;
    private final KeyProvider keys;
    private final TextCodec codec;

    public KeyStoreCryptoHelper(Context context, TextCodec codec) {
        this.cipher = CryptoFactory.create(context, codec);
        this.keys = new KeyProviderFactory().create();
        this.codec = codec;
    }

    @Override
    public Key generateKey(String keyAlias, int whatToSign) throws DataSourceException {
        try {
            return keys.getKey(keyAlias);
        } catch (Exception e) {
            throw new DataSourceException(ErrorCode.ENCRYPTION_KEY_ERROR, e.getMessage());
        }
    }

    @Override
    public String encrypt(Key encryptionKey, String plaintext) throws DataSourceException {
        try {
            return cipher.encrypt(encryptionKey, plaintext);
        } catch (Exception e) {
            throw new DataSourceException(ErrorCode.ENCRYPTION_ERROR, e.getMessage());
        }
    }

    @Override
    public String decrypt(String encryptionKey, String data) throws DataSourceException {
        return decryptWithKey(generateKey(encryptionKey, 2), data);
    }

    @Override
    public String decryptWithKey(Key encryptionKey, String data) throws DataSourceException {
        try {
            return cipher.decrypt(encryptionKey, data);
        } catch (Exception e) {
            throw new DataSourceException(ErrorCode.ENCRYPTION_ERROR, e.getMessage());
        }
    }

    /**
     * Encrypts the value under the key of the given alias.
     */
    @Override
    public String wrapKey(String signatureAlgorithm, String wrappingKey) throws DataSourceException {
        return encrypt(generateKey(signatureAlgorithm, 1), wrappingKey);
    }

    @Override
    public void deleteKey(String signingKeyAlias) throws DataSourceException {
        try {
            keys.deleteKey(signingKeyAlias);
        } catch (Exception e) {
            throw new DataSourceException(ErrorCode.ENCRYPTION_KEY_ERROR, e.getMessage());
        }
    }

    /**
     * Hex SHA-256 of the text.
     */
    @Override
    public String hashString(String signingKeyAlias) throws DataSourceException {
        try {
            return codec.encode(MessageDigest.getInstance("SHA-256").digest(codec.toUtf8Bytes(signingKeyAlias)));
        } catch (Exception e) {
            throw new DataSourceException(ErrorCode.ENCRYPTION_ERROR, e.getMessage());
        }
    }
}
