/*
 * Delegates note editing and listing to IdDescriptionDataSource and keeps a single ReportBlock
 * through MedicalRouteFileStore. Remote calls pass their arguments through unchanged. getSession
 * loads the stored block from the file store, and clearSession resets that file.
 */
package app.repository;

import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectOption;

import app.prescription.MedicalRouteFileStore;

import com.zenvemex.iycp.data.remote_data_source.IdDescriptionDataSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Remote editing operations on notes.
 */
public class NoteSyncRepository {
    private final IdDescriptionDataSource remoteSource;
    private final MedicalRouteFileStore session;

    public NoteSyncRepository(IdDescriptionDataSource remoteSource, MedicalRouteFileStore session) {
        this.remoteSource = remoteSource;
        this.session = session;
    }

    public void updateNote(FormField formId, String description, ReportBlock record) {
        remoteSource.update(formId, description, record);
    }

    public ReportBlock getSession() throws DataSourceException {
        return session.loadRoute();
    }

    public List listNotes(FormField formId) throws DataSourceException {
        return remoteSource.getDescriptions(formId);
    }

    /**
     * Passes the target id, the record, the selected option and the key straight to the data
     * source's modify call.
     */
    public void syncNote(FormField formId, String id, ReportBlock record, SelectOption note, String key) {
        remoteSource.modify(formId, id, record, note, key);
    }

    public void clearSession() throws DataSourceException {
        session.resetFile();
    }
}
