/*
 * Declares key and string cryptography: generating and deleting keys by alias, encrypting and
 * decrypting strings with either a Key or a string key, wrapping a key, and hashing a string.
 * Every method can throw DataSourceException.
 */
package app.events;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.security.Key;

public interface CryptoHelper {
  Key generateKey(String keyAlias, int whatToSign) throws DataSourceException;

  String encrypt(Key encryptionKey, String plaintext) throws DataSourceException;

  String decrypt(String encryptionKey, String data) throws DataSourceException;

  String decryptWithKey(Key encryptionKey, String data) throws DataSourceException;

  String wrapKey(String signatureAlgorithm, String wrappingKey) throws DataSourceException;

  void deleteKey(String signingKeyAlias) throws DataSourceException;

  String hashString(String signingKeyAlias) throws DataSourceException;

}
