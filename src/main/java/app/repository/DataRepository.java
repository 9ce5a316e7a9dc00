/*
 * Thin pass-through to NoteRepository for notes and item lists. Each method forwards its arguments
 * unchanged and returns the remote result. The one exception also removes a local entry through
 * SpecialtyDataRouter.
 */
package app.repository;

import app.model3.Attribute;
import app.model3.DosageConfig;
import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.session2.Session;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DataRepository {

    private final NoteRepository remote;
    private final SpecialtyDataRouter local;

    DataRepository(NoteRepository remote, SpecialtyDataRouter local) {
        this.remote = remote;
        this.local = local;
    }

    /**
     * Forwards to the remote side. It returns nothing.
     */
    public void saveItem(FormField field, String noteId, DosageConfig config) throws DataSourceException {
        remote.putNote(field, noteId, config);
    }

    public void updateItem(FormField field, String noteId, DosageConfig config) throws DataSourceException {
        remote.editNote(field, noteId, config);
    }

    public List getItemList(FormField field) throws DataSourceException {
        return remote.getItems(field);
    }

    public List getPendingItems(FormField field) throws DataSourceException {
        // getPendingItems maps to remote.getGroups and getCompletedItems to remote.getTags.
        return remote.getGroups(field);
    }

    public List getCompletedItems(FormField field) throws DataSourceException {
        return remote.getTags(field);
    }

    public Attribute getItem(FormField field, String itemId) throws DataSourceException {
        return remote.getDetail(field, itemId);
    }

    public LabeledEpisode fetchAndCacheItem(FormField field, Session session) throws DataSourceException {
        LabeledEpisode episode = remote.getSummary(field, session);
        // Runs only after getSummary succeeds, so a remote failure deletes nothing. On success it
        // removes the local entry for the episode's booking, then returns the fetched episode.
        local.deleteEntry(episode.getBooking());
        return episode;
    }
}
