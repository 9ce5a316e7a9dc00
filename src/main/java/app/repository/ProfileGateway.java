/*
 * Thin pass-through over ItemFetcher: both methods forward their arguments unchanged, return the
 * fetcher's result and propagate its DataSourceException.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.NamedValue;
import app.session2.Session;

public class ProfileGateway {
    private final ItemFetcher localGateway;

    ProfileGateway(ItemFetcher localGateway) {
        this.localGateway = localGateway;
    }

    public NamedValue fetchFormat(FormField field, String key) throws DataSourceException {
        return localGateway.fetchItem(field, key);
    }

    /**
     * The session is passed through to fetchItemWithRequest untouched.
     */
    public LabeledEpisode fetchDetails(FormField field, Session session) throws DataSourceException {
        return localGateway.fetchItemWithRequest(field, session);
    }

}
