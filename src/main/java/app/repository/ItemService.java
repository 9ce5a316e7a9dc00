/*
 * Forwards each call to one DocumentRepository method with the same arguments in the same order
 * and adds no logic of its own. Checked DataSourceException from the list, count and export calls
 * passes straight to the caller.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.VisitFilters;

/**
 * ItemService is a passthrough to {@link DocumentRepository}.
 */
public class ItemService {
    private final DocumentRepository delegate;

    public ItemService(DocumentRepository delegate) {
        this.delegate = delegate;
    }

    /**
     * Despite its name, this forwards to the delegate's saveNote.
     */
    public void deleteItem(FormField formField, String name, String extension){
        delegate.saveNote(formField, name, extension);
    }

    public List listItems(FormField formField, String query, String category, int angle, String extra) throws DataSourceException {
        return delegate.fetchItems(formField, query, category, angle, extra);
    }

    /**
     * Goes to the delegate's deleteItem with the id and type unchanged.
     */
    public void removeById(FormField formField, Long id, String type) {
        delegate.deleteItem(formField, id, type);
    }

    public int countItems(FormField formField, String query, String from, String to) throws DataSourceException {
        return delegate.countItems(formField, query, from,to);
    }

    /**
     * Despite its name, this forwards to sendMessage.
     */
    public void clearItems(FormField formField, String name, String extension){
        delegate.sendMessage(formField, name, extension);
    }

    public void syncItems(String id, FormField formField, Booking booking, PatientSummary patient,
                          String text, List files, VisitFilters filter) throws DataSourceException {
        // syncItems maps to exportBatch, while refreshItems below maps to exportBatchAsync with
        // identical arguments.
        delegate.exportBatch(id, formField, booking, patient, text, files, filter);
    }

    public void refreshItems(String id, FormField formField, Booking booking, PatientSummary patient,
                             String text, List files, VisitFilters filter) throws DataSourceException {
        delegate.exportBatchAsync(id, formField, booking, patient, text, files, filter);
    }

    /**
     * Forwards to syncAttachment.
     */
    public void updateItem(FormField formField, Booking booking, String text, String type){
        delegate.syncAttachment(formField, booking, text, type);
    }
}
