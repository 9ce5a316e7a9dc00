package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.session2.Session;

/**
 * Repository that handles objectEntry operations.
 *
 */


public class EntryRepository {

    private final RemoteEntryRepository source;


    public EntryRepository(RemoteEntryRepository source) {
        this.source = source;
    }

    /**
     *
     * Returns the list of entries for the given identifier.
     *
     * @param type the form field
     * @param nhc the identifier
     */
    public List fetchList(FormField type, String nhc) throws DataSourceException {
        return this.source.fetchList(type, nhc);
    }

    /**
     * Returns the entry associated to the given session.
     *
     * @param type the form field
     * @param authUser the session
     */
    public ObjectEntry fetchEntity(FormField type, Session authUser) throws DataSourceException {
        // The session is passed through as given; the remote layer reads its provider id.
        return source.fetchEntity(type, authUser);
    }
}
