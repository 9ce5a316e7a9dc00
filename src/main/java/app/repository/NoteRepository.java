/*
 * Sends note operations for a form to the remote notes source and turns the raw result pages into
 * domain objects. Each read first obtains a ResultPage from NotesRemoteSource, then hands
 * RemoteRequestSource.executeWithResponse three things: a lambda that parses that page, the page
 * itself and the form id. The parse runs only when the request source invokes the lambda. List
 * responses are parsed by the note-type or key-value mappers, and single-object responses by
 * DetailNoteDataSource. Edits also report an analytics event through EventListener.
 */
package app.repository;

import app.events.EventListener;
import app.model3.Attribute;
import app.model3.DosageConfig;
import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.ErrorInfo;
import app.session2.Session;
import app.util2.DescriptionFormatter;

import com.zenvemex.iycp.data.remote_data_source.DetailNoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyValueResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.NoteTypeResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.NotesRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Remote operations on notes.
 */
public class NoteRepository {
    private final NotesRemoteSource editSource;
    private final RemoteRequestSource cacheSource;
    private final DetailNoteDataSource dataSource;
    private final EventListener analytics;
    private final KeyValueResponseMapper groupSource;
    private final NoteTypeResponseMapper itemSource;

    NoteRepository(NotesRemoteSource editSource, RemoteRequestSource cacheSource, DetailNoteDataSource dataSource, EventListener analytics,
                   KeyValueResponseMapper groupSource, NoteTypeResponseMapper itemSource) {
        this.editSource = editSource;
        this.cacheSource = cacheSource;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.groupSource = groupSource;
        this.itemSource = itemSource;
    }

    void putNote(FormField formId, String description, DosageConfig note) throws DataSourceException {
        editSource.addNote(formId, description, note);
    }

    // The edit is reported to analytics whether it succeeds or fails; a failure is rethrown afterwards.
    @SneakyThrows
    void editNote(FormField formId, String description, DosageConfig note) throws DataSourceException {
        // The event payload always carries the user name and the note id; a log entry is added
        // only on failure.
        Map data = new HashMap<>();
        data.put("user_name", description);
        data.put("note_id", note.getId());
        // Holding the exception lets the analytics event be sent on both paths before the same
        // exception object is rethrown.
        DataSourceException dataSourceException = null;
        try {
            editSource.updateNote(formId, description, note);
        } catch (DataSourceException e) {
            dataSourceException = e;
            ErrorInfo error = e.getSourceError();
            DescriptionFormatter descriptionFormatter = new DescriptionFormatter();
            // The log text is built from the description and from the source error carried by the
            // exception.
            data.put("log", descriptionFormatter.formatDescription(description, error));
        }
        analytics.onEvent("note_edit", data);
        if (dataSourceException != null) {
            throw dataSourceException;
        }
    }

    List getItems(FormField formId) throws DataSourceException {
        ResultPage result = editSource.getTypeNote(formId);
        // The page is fetched before the lambda is built, so a failure of the request itself
        // propagates from getTypeNote and never reaches the request source.
        return cacheSource.executeWithResponse(() -> fetchItems(result), result, formId.getId());
    }

    List getGroups(FormField formId) throws DataSourceException {
        ResultPage result = editSource.getNotePriority(formId);
        return cacheSource.executeWithResponse(() -> fetchGroups(result), result, formId.getId());
    }

    List getTags(FormField formId) throws DataSourceException {
        ResultPage result = editSource.getNoteVisibility(formId);
        return cacheSource.executeWithResponse(() -> fetchTags(result), result, formId.getId());
    }

    Attribute getDetail(FormField formId, String description) throws DataSourceException {
        ResultPage result = editSource.getDetailNote(formId, description);
        return cacheSource.executeWithResponse(() -> fetchDetail(result), result, formId.getId());
    }

    LabeledEpisode getSummary(FormField formId, Session session) throws DataSourceException {
        ResultPage result = editSource.getPatientDetailNote(formId, session);
        // The session is captured so that the summary parse can use its provider id.
        return cacheSource.executeWithResponse(() -> fetchSummary(session, result), result, formId.getId());
    }

    private List fetchItems(ResultPage result) throws DataSourceException {
        return itemSource.mapList((JsonArrayWrapper) result.getData());
    }

    private List fetchGroups(ResultPage result) throws DataSourceException {
        return groupSource.mapList((JsonArrayWrapper) result.getData());
    }

    private List fetchTags(ResultPage result) throws DataSourceException {
        // Tags are parsed by the same key-value mapper as groups and expect a JSON array in the
        // page data.
        return groupSource.mapList((JsonArrayWrapper) result.getData());
    }

    private Attribute fetchDetail(ResultPage result) throws DataSourceException {
        // Detail pages are read as a JSON object rather than an array, so the data is cast to
        // JsonParams; any other payload type throws ClassCastException.
        return dataSource.parseNote((JsonParams) result.getData());
    }

    private LabeledEpisode fetchSummary(Session session, ResultPage result) throws DataSourceException {
        return dataSource.getDetailNote(session.getProvider().getId(),
            (JsonParams) result.getData());
    }
}
