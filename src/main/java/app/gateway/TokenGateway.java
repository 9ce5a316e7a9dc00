/*
 * Returns the name that CentroQisService.getCentroQisName gives for a context, despite the token
 * naming; errors surface as DataSourceException.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;

import qis.CentroQisService;

public class TokenGateway {

    private final CentroQisService tokenSource;
    public TokenGateway(CentroQisService tokenSource) { this.tokenSource = tokenSource; }

    public String fetchToken(FormField context) throws DataSourceException {
        return tokenSource.getCentroQisName(context);
    }
}
