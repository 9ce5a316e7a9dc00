/*
 * Obtains account sessions from AuthRemoteDataSource in three ways: switching center with a token,
 * logging in with username and password, or refreshing an existing session. Each call gets a
 * JsonParams response, which AccountMapper turns into a TimeSlot. Any DataSourceException from
 * either step propagates to the caller.
 */
package app.repository;

import app.model3.FormField;
import app.model3.TimeSlot;
import app.ui.AnalyticsLogger;

import com.zenvemex.iycp.data.remote_data_source.AccountMapper;
import com.zenvemex.iycp.data.remote_data_source.AuthRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Remote account and token requests.
 */
public class RemoteAccountRepository {
    private final AuthRemoteDataSource remoteApi;
    private final AccountMapper responseMapper;

    RemoteAccountRepository(AuthRemoteDataSource remoteApi, AccountMapper responseMapper) {
        this.remoteApi = remoteApi;
        this.responseMapper = responseMapper;
    }

    public TimeSlot fetchAccount(String token, FormField formId) throws DataSourceException {
        JsonParams response = remoteApi.changeCenter(token, formId);
        return responseMapper.mapResponse(response);
    }

    TimeSlot fetchAccountByPair(String username, String password, FormField formId) throws DataSourceException {
        JsonParams response = remoteApi.loginWithPassword(username, password, formId);
        return responseMapper.mapResponse(response);
    }

    TimeSlot refreshToken(TimeSlot session, FormField formId) throws DataSourceException {
        AnalyticsLogger.logInfo("Token update", "update try");
        // The refresh request is built from the current session's key and description; if it
        // throws, the finished log line is not written.
        JsonParams response = remoteApi.refreshToken(session.getKey(), session.getDescription(), formId);
        AnalyticsLogger.logInfo("Token update", "update finished");
        return responseMapper.mapResponse(response);
    }
}
