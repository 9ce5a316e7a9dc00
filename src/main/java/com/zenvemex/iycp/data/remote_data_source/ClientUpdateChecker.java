package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;

/** Asks the backend whether a client update is required. */
public class ClientUpdateChecker {

    private final ClientUpdateRequester clientUpdateRequests;
    private final RemoteRequestSource executor;

    public ClientUpdateChecker(ClientUpdateRequester clientUpdateRequests,
                                RemoteRequestSource executor) {
        this.clientUpdateRequests = clientUpdateRequests;
        this.executor = executor;
    }

    /**
     * Returns true if the backend reports a client update is required for the
     * supplied center and user.
     */
    public boolean hasClientUpdate(FormField center, String username) throws DataSourceException {
        ResultPage request = clientUpdateRequests.requestUpdate(center, username);
        // The Boolean from readClientUpdate is unboxed; a null result throws NullPointerException.
        return executor.executeWithResponse(
            () -> readClientUpdate(request),
            request,
            center.getId()
        );
    }

    private static Boolean readClientUpdate(ResultPage request) throws DataSourceException {
        // The answer (payload) must be a JsonParams holding "clientUpdate".
        return ((JsonParams) request.getPayload()).getBoolean("clientUpdate");
    }
}
