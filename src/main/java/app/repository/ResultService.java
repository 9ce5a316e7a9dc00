/*
 * Checks a user's credentials and loads their contact data through an identity source.
 * ensureSuccess returns normally only when the payload is a String that parses as true, in any
 * letter case. fetchResponse maps the user-data payload through the executor.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.IdentityDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.UserInfoMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ContactInfo;
import app.model3.ErrorCode;
import app.model3.FormField;

/**
 * Confirms the user's identity and fetches user data from the remote source.
 */
public class ResultService {
    private final IdentityDataSource remoteApi;
    private final RemoteRequestSource executor;
    private final UserInfoMapper mapper;

    public ResultService(IdentityDataSource remoteApi,
                         RemoteRequestSource executor,
                         UserInfoMapper mapper) {
        this.remoteApi = remoteApi;
        this.executor = executor;
        this.mapper = mapper;
    }

    private ContactInfo mapResponse(ResultPage result) throws DataSourceException {
        return mapper.mapUserInfo((JsonParams) result.getPayload());
    }

    /**
     * Any other outcome, whether a false string, a null payload or a non-String payload, ends as
     * an UNKNOWN_ERROR DataSourceException. For example, "TRUE" passes while "yes" fails.
     */
    public void ensureSuccess(String username, String password, FormField formField) throws DataSourceException {
        ResultPage result = remoteApi.confirmIdentity(username, password, formField);

        boolean success;
        try {
            success = Boolean.parseBoolean((String) result.getPayload());
            if (!success) {
                throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
            }
        } catch (Exception ignore) {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
    }

    /**
     * Maps the user-data payload into ContactInfo through executeWithResponse, using the form
     * field id.
     */
    public ContactInfo fetchResponse(String key, FormField formField) throws DataSourceException {
        ResultPage result = remoteApi.getUserData(key, formField);
        return executor.executeWithResponse(() -> mapResponse(result), result, formField.getId());
    }
}
