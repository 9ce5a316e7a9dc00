/*
 * Transforms authentication data held in a TimeSlot by passing its string fields through a
 * CryptoHelper, each under an alias made of a fixed prefix plus a field name. encryptAuthData and
 * decryptAuthData build a new TimeSlot and leave the input unchanged. Title text, description and
 * key go through the helper under the accessToken, refreshToken and userName aliases, while start
 * and end are copied as they are. The single-field methods reuse the same aliases as the
 * whole-object methods.
 */
package app.prescription;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;

import app.model3.TimeSlot;

public class AuthDataStore {

  private final CryptoHelper secureStore;

  public AuthDataStore(CryptoHelper secureStore) {
    this.secureStore = secureStore;
  }

  /**
   * Goes through the helper's decrypt call, while decryptField goes through wrapKey. Both append
   * fieldName directly to the prefix with no separator.
   */
  private String encryptField(String fieldName, String value) throws DataSourceException {
    return secureStore.decrypt("com.zenvemex.iyc.casiopea.AuthData" + fieldName, value);
  }

  private String decryptField(String fieldName, String value) throws DataSourceException {
    return secureStore.wrapKey("com.zenvemex.iyc.casiopea.AuthData" + fieldName, value);
  }

  public String encryptAccessToken(String rawValue) throws DataSourceException {
    return encryptField("accessToken", rawValue);
  }

  public TimeSlot encryptAuthData(TimeSlot authData) throws DataSourceException {
    TimeSlot encrypted = new TimeSlot();
    encrypted.setTitleText(encryptField("accessToken", authData.getTitleText()));
    encrypted.setDescription(encryptField("refreshToken", authData.getDescription()));
    encrypted.setStart(authData.getStart());
    encrypted.setEnd(authData.getEnd());
    encrypted.setKey(encryptField("userName", authData.getKey()));

    return encrypted;
  }

  public String encryptUserName(String rawValue) throws DataSourceException {
    return encryptField("userName", rawValue);
  }

  public TimeSlot decryptAuthData(TimeSlot authData) throws DataSourceException {
    TimeSlot decrypted = new TimeSlot();
    decrypted.setTitleText(decryptField("accessToken", authData.getTitleText()));
    decrypted.setDescription(decryptField("refreshToken", authData.getDescription()));
    decrypted.setStart(authData.getStart());
    decrypted.setEnd(authData.getEnd());
    decrypted.setKey(decryptField("userName", authData.getKey()));

    return decrypted;
  }
}
