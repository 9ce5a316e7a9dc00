/*
 * Converts between FormDraft and the numbered-column Entry record. toDto copies each draft field
 * into a column and stores converter.hashString's result for the label. toDraft copies the columns
 * back, but takes the label from its caller rather than from column10. The converter field is
 * assigned from outside through MapperInjector, and toDto throws NullPointerException while it is
 * still null.
 */
package app.mapper;

import app.events.CryptoHelper;
import app.model.Entry;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class FormDraftMapper {

    /**
     * Package-private so that MapperInjector can assign it; it stays null until then.
     */
    CryptoHelper converter;

    public Entry toDto(FormDraft draft) throws DataSourceException {
        Entry entity = new Entry();
        entity.setColumn1(draft.getName());
        entity.setColumn7(draft.getTimestamp());
        entity.setColumn5(draft.getCity());
        entity.setColumn8(draft.getNotes());
        entity.setColumn3(draft.getAddress());
        entity.setColumn2(draft.getPhone());
        entity.setColumn4(draft.getZipCode());
        entity.setColumn6(draft.isActive());
        entity.setColumn9(draft.getReference());

        String label = draft.getLabel();
        String hashedLabel = converter.hashString(label);
        entity.setColumn10(hashedLabel);
        entity.setColumn11(draft.getPriority());

        entity.setColumn12(draft.isUrgent());
        return entity;
    }

    /**
     * column10 is never read here; the label argument is stored as given.
     */
    public FormDraft toDraft(Entry entity, String label) {
        FormDraft draft = new FormDraft();
        draft.setName(entity.getColumn1());
        draft.setTimestamp(entity.getColumn7());
        draft.setZipCode(entity.getColumn5());
        draft.setNotes(entity.getColumn8());
        draft.setAddress(entity.getColumn3());
        draft.setPhone(entity.getColumn2());
        draft.setCity(entity.getColumn4());
        draft.setActive(entity.isColumn6());
        draft.setReference(entity.getColumn9());
        draft.setLabel(label);
        draft.setPriority(entity.getColumn11());
        draft.setUrgent(entity.isColumn12());
        return draft;
    }
}
