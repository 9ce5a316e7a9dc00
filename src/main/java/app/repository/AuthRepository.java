/*
 * Implements LocalStore on top of AuthLocalDataSource and RemoteAccountRepository. Methods that
 * obtain new credentials fetch them remotely through authMapper, copy the user name into the key
 * and the current epoch milliseconds into the end field, then persist them with saveAuthData. Read
 * methods return the stored data, or turn the data source's version and expiry checks into
 * LocalStore's boolean queries. The only state the class holds itself is a volatile flag written
 * by setEnabled and read by isConnected.
 */
package app.repository;

import app.events.LocalStore;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TimeSlot;
import app.util2.TimeElapsedChecker;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class AuthRepository implements LocalStore {

    private final RemoteAccountRepository authMapper;
    private final AuthLocalDataSource authDataSource;
    /**
     * Volatile, so a value written by setEnabled on one thread is seen by isConnected on another.
     */
    private volatile boolean refreshing;

    AuthRepository(
            AuthLocalDataSource authDataSource,
            RemoteAccountRepository authMapper
    ) {
        this.authDataSource = authDataSource;
        this.authMapper = authMapper;
    }

    /**
     * Fetches the account for the given user and stores it locally.
     */
    @Override
    public void saveEntry(String userName, FormField field) throws DataSourceException {
        TimeSlot authData = authMapper.fetchAccount(userName, field);
        authData.setKey(userName);
        // End is stored as updated_at. With the current time, for example 1,000,000 ms, later
        // expiry checks measure from that moment.
        authData.setEnd(Calendar.getInstance().getTimeInMillis());
        authDataSource.saveAuthData(authData);
    }

    private void refreshAuth(TimeSlot authData, FormField field) throws DataSourceException {
        TimeSlot refreshed = authMapper.refreshToken(authData, field);
        // The refreshed object is saved whole, so the user name is carried over from the stored
        // data into its key.
        refreshed.setKey(authData.getKey());
        refreshed.setEnd(Calendar.getInstance().getTimeInMillis());
        authDataSource.saveAuthData(refreshed);
    }

    private TimeSlot createAndSaveAuth(
            String userName,
            String password,
            FormField field
    ) throws DataSourceException {
        TimeSlot authData = authMapper.fetchAccountByPair(userName, password, field);
        authData.setKey(userName);
        authData.setEnd(Calendar.getInstance().getTimeInMillis());
        authDataSource.saveAuthData(authData);
        return authData;
    }

    @Override
    public boolean isConnected() {
        return refreshing;
    }

    /**
     * Returns the stored Azure authentication data.
     */
    @Override
    public TimeSlot loadCurrent() throws DataSourceException {
        return authDataSource.getAzureAuthData();
    }

    @Override
    public void deleteEntry(FormField field) throws DataSourceException {
        // A refresh needs the stored token data. When getAuthData returns null, because no token
        // is stored or the stamp is outdated, the call fails with UNKNOWN_ERROR instead.
        TimeSlot authData = authDataSource.getAuthData();
        if (authData != null) {
            refreshAuth(authData, field);
        } else {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
    }

    @Override
    public void updateEntry(TimeSlot authData) throws DataSourceException {
        authDataSource.saveAzureAuthData(authData);
    }

    @Override
    public TimeSlot queryEntry(
            String userName,
            String password,
            FormField field,
            boolean forceRefresh
    ) throws DataSourceException {

        TimeSlot authData = authDataSource.getAuthData();

        // Cached data is returned unless none is stored or forceRefresh is true. Only in those
        // cases are the user name and password used to fetch and store new data.
        return authData != null && !forceRefresh ?
                authData : //Use cached data
                createAndSaveAuth(userName, password, field); //Fetch from remote data source
    }

    @Override
    public boolean hasPendingChanges() throws DataSourceException {
        return authDataSource.hasValidSession();
    }

    @Override
    public boolean isOffline() {
        return authDataSource.isAzureTokenExpired();
    }

    @Override
    public boolean isReady() {
        try {
            TimeSlot authData = authDataSource.getAuthData();
            // With no stored data the answer is false, while a read failure yields true.
            return authData != null &&
                    new TimeElapsedChecker().isExpiredBySecondsEntry(authData);
        } catch (DataSourceException e) {
            return true;
        }
    }

    @Override
    public String getToken() throws DataSourceException {
        // Returns the stored user name as the converter gives it, not a token, and null when the
        // version stamp is outdated.
        return authDataSource.getUserName();
    }

    @Override
    public TimeSlot findEntry(
            String userName,
            String password,
            FormField field
    ) throws DataSourceException {
        // Equivalent to queryEntry with forceRefresh false, so stored data wins whenever it
        // exists.
        return queryEntry(userName, password, field, false);
    }

    @Override
    public boolean isEmpty() {
        return authDataSource.isTokenExpired();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.refreshing = enabled;
    }

    @Override
    public void clear() {
        authDataSource.clear();
    }

    @Override
    public boolean isLocked() {
        try {
            TimeSlot authData = authDataSource.getAuthData();
            // Here a read failure yields false, the opposite of isReady's fallback.
            return authData != null &&
                    new TimeElapsedChecker().isExpiredByMinutesEntry(authData);
        } catch (DataSourceException e) {
            return false;
        }
    }

    public TimeSlot getAuthData() throws DataSourceException {
        return authDataSource.getAuthData();
    }
}
