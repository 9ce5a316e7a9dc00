/*
 * Keeps one signed-in session in the "AuthDataTable" preferences file. saveAuthData and
 * saveAzureAuthData pass a TimeSlot through converter.decryptAuthData and write its fields under
 * fixed keys. The getters rebuild a TimeSlot or string from those keys and return it through the
 * converter's encrypt methods. The int under "column1" serves as a version stamp, and only
 * saveAuthData writes it. Most reads first call clearIfOutdated, which wipes the file when the
 * stamp is below version. The expiry checks hand the stored update time and lifetime to
 * TimeElapsedChecker.
 */
package app.repository;

import app.model3.ErrorCode;
import app.model3.TimeSlot;
import app.prescription.AuthDataStore;
import app.prescription.PreferencesStore;
import app.util2.StringUtils;
import app.util2.TimeElapsedChecker;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class AuthLocalDataSource {

    private final PreferencesStore database;
    private final AuthDataStore converter;
    /**
     * Stamp that saveAuthData writes to "column1". A stored stamp lower than this, for example 1,
     * makes the next clearIfOutdated call erase the table, so raising it invalidates every stored
     * session.
     */
    public final int version = 2;

    /**
     * Constructs the data source with its storage and converter.
     */
    AuthLocalDataSource(AuthDataStore converter, PreferencesStore database) {
        this.database = database;
        this.converter = converter;
    }

    /**
     * Verifies if the stored data version is current, clearing storage if outdated.
     */
    private boolean clearIfOutdated() {
        // The true result lets callers answer as if nothing were stored, instead of reading values
        // that were just cleared.
        if(database.getInt("AuthDataTable", "column1") < version) {
            database.clearFile("AuthDataTable");
            return true;
        }
        return false;
    }

    /**
     * Wipes all stored session and authentication data.
     */
    public void clear() {
        database.clearFile("AuthDataTable");
    }

    /**
     * Retrieves the Azure authentication credentials.
     */
    public TimeSlot getAzureAuthData() throws DataSourceException {
        // Reads the azure_* keys without a version check, so these values are returned even under
        // an old stamp. Title text holds the token, start holds expires_in and end holds
        // updated_at, matching how saveAzureAuthData writes them.
        TimeSlot authData = new TimeSlot();
        authData.setTitleText(database.getString("AuthDataTable", "azure_access_token"));
        authData.setStart(database.getLong("AuthDataTable", "azure_expires_in"));
        authData.setEnd(database.getLong("AuthDataTable", "azure_updated_at"));
        return converter.encryptAuthData(authData);
    }

    /**
     * Retrieves the primary access token.
     */
    public String getAccessToken() throws DataSourceException {
        // An outdated store yields null rather than a converted empty value.
        if (clearIfOutdated()) {
            return null;
        }
        return converter.encryptAccessToken(database.getString("AuthDataTable", "access_token"));
    }

    /**
     * Retrieves the user name.
     */
    public String getUserName() throws DataSourceException {
        if (clearIfOutdated()) {
            return null;
        }
        return converter.encryptUserName(database.getString("AuthDataTable", "user_name"));
    }

    /**
     * Retrieves the complete authentication model.
     */
    public TimeSlot getAuthData() throws DataSourceException {

        // The empty-token check runs before the version check. With no token stored, null is
        // returned and nothing is cleared, so the table is only wiped here when a token exists
        // under an old stamp.
        if(StringUtils.isEmpty(database.getString("AuthDataTable", "access_token"))) {
            return null;
        }

        if (clearIfOutdated()) {
            return null;
        }

        // This field mapping mirrors saveAuthData: title text is access_token, description is
        // refresh_token, start is expires_in, end is updated_at and key is user_name.
        TimeSlot authData = new TimeSlot();
        authData.setTitleText(database.getString("AuthDataTable", "access_token"));
        authData.setDescription(database.getString("AuthDataTable", "refresh_token"));
        authData.setStart(database.getLong("AuthDataTable", "expires_in"));
        authData.setEnd(database.getLong("AuthDataTable", "updated_at"));
        authData.setKey(database.getString("AuthDataTable", "user_name"));
        return converter.encryptAuthData(authData);
    }

    /**
     * Checks if an access token and a user name are stored.
     */
    boolean hasValidSession() throws DataSourceException {
        if(clearIfOutdated()) {
            return false;
        }
        String accessToken = database.getString("AuthDataTable", "access_token");
        // getUserName repeats the version check and can throw from the converter. The session
        // counts as valid only when both the raw token and the converted user name are non-empty.
        return !StringUtils.isEmpty(accessToken) && !StringUtils.isEmpty(getUserName());
    }

    /**
     * Checks if the Azure token has expired based on the update timestamp.
     */
    public boolean isAzureTokenExpired() {

        // An outdated store is reported as expired (true), so callers treat the token as unusable.
        if (clearIfOutdated()) {
            return true;
        }

        long updatedAt = database.getLong("AuthDataTable", "azure_updated_at");
        long expiresIn = database.getLong("AuthDataTable", "azure_expires_in");

        // The update time is passed first and the lifetime second.
        return new TimeElapsedChecker().isExpiredByMinutes(updatedAt, expiresIn);
    }

    /**
     * Checks if the primary token has expired based on the update timestamp.
     */
    public boolean isTokenExpired() {

        if (clearIfOutdated()) {
            return true;
        }

        long updatedAt = database.getLong("AuthDataTable", "updated_at");
        long expiresIn = database.getLong("AuthDataTable", "expires_in");

        // Same comparison as the azure_* check, but it uses the primary updated_at and expires_in
        // keys.
        return new TimeElapsedChecker().isExpiredByMinutes(updatedAt, expiresIn);
    }

    /**
     * Converts and saves the Azure authentication tokens and timestamps.
     */
    public void saveAzureAuthData(TimeSlot authData) throws DataSourceException {

        // Writes neither the version stamp nor the primary keys, so it is independent of
        // saveAuthData and of the order in which the two are called.
        TimeSlot decryptedAuthData = converter.decryptAuthData(authData);

        database.putString("AuthDataTable", "azure_access_token", decryptedAuthData.getTitleText());
        database.putLong("AuthDataTable", "azure_updated_at", decryptedAuthData.getEnd());
        database.putLong("AuthDataTable", "azure_expires_in", decryptedAuthData.getStart());
    }

    /**
     * Converts and saves the primary authentication data into storage.
     */
    public void saveAuthData(TimeSlot authData) throws DataSourceException {
        // Null is rejected before the converter runs, so nothing is written and the stored stamp
        // is left as it was.
        if (authData == null) {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }

        TimeSlot decryptedAuthData = converter.decryptAuthData(authData);

        database.putString("AuthDataTable", "access_token", decryptedAuthData.getTitleText());
        database.putString("AuthDataTable", "refresh_token", decryptedAuthData.getDescription());
        database.putLong("AuthDataTable", "expires_in", decryptedAuthData.getStart());
        database.putLong("AuthDataTable", "updated_at", decryptedAuthData.getEnd());
        database.putString("AuthDataTable", "user_name", decryptedAuthData.getKey());
        // The stamp is written last, after all five fields, and marks the data as current for
        // later clearIfOutdated calls.
        database.putInt("AuthDataTable", "column1", version);
    }
}
