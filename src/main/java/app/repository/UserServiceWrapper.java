/*
 * Fronts the informed-consent remote source. getUser fetches a document and maps it to
 * ConsentDocumentInfo through RemoteRequestSource, while updateSetting and storeUser forward
 * straight to the remote signing and saving calls and return nothing.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CredentialsMapper;
import com.zenvemex.iycp.data.remote_data_source.InformedConsentRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.ConsentDocumentInfo;

public class UserServiceWrapper {
    private final InformedConsentRemoteDataSource remote;
    private final RemoteRequestSource dataSource;

    public UserServiceWrapper(InformedConsentRemoteDataSource remote, RemoteRequestSource dataSource) {
        this.remote = remote;
        this.dataSource = dataSource;
    }

    /**
     * A new CredentialsMapper is used on each call, and a payload that is not JsonParams fails the
     * cast.
     */
    private static ConsentDocumentInfo mapUser(ResultPage response) throws DataSourceException {
        CredentialsMapper mapper = new CredentialsMapper();
        return mapper.mapResponse((JsonParams) response.getPayload());
    }

    public ConsentDocumentInfo getUser(
            FormField option,
            String language,
            String category
    ) throws DataSourceException {
        // The fetch runs right away, before executeWithResponse; only the mapping is deferred into
        // the callback, which also receives the raw response and the option's id.
        final ResultPage response = remote.getDocument(option,language, category);
        return dataSource.executeWithResponse(() -> mapUser(response), response, option.getId());
    }

    public void updateSetting(
            FormField option,
            String language,
            String category,
            String username
    ) {
        // Nothing comes back to the caller and no checked DataSourceException is declared, so
        // failures here can only surface as unchecked exceptions.
        remote.signDocument(option,language, category, username);
    }

    public void storeUser(
            FormField item,
            String language,
            ConsentDocumentInfo user,
            String category) {
        remote.saveDocument(item, language, user, category);
    }

}
