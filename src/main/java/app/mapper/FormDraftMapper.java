package app.mapper;

import app.events.CryptoHelper;
import app.model.DraftEntity;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * converter is assigned by MapperInjector after createMapper. Until then it is null, and toDto
 * dereferences it.
 */
public class FormDraftMapper {

    CryptoHelper converter;

    /**
     * The label is stored only in hashed form. Every other field is copied as is.
     */
    public DraftEntity toDto(FormDraft draft) throws DataSourceException {
        DraftEntity entity = new DraftEntity();
        entity.setName(draft.getName());
        entity.setTimestamp(draft.getTimestamp());
        entity.setCity(draft.getCity());
        entity.setNotes(draft.getNotes());
        entity.setAddress(draft.getAddress());
        entity.setPhone(draft.getPhone());
        entity.setZipCode(draft.getZipCode());
        entity.setActive(draft.isActive());
        entity.setReference(draft.getReference());

        String label = draft.getLabel();
        String hashedLabel = converter.hashString(label);
        entity.setLabel(hashedLabel);
        entity.setPriority(draft.getPriority());

        entity.setUrgent(draft.isUrgent());
        return entity;
    }

    /**
     * The label comes from the caller, not the entity, because the entity holds only the hashed
     * label.
     */
    public FormDraft toDraft(DraftEntity entity, String label) {
        FormDraft draft = new FormDraft();
        draft.setName(entity.getName());
        draft.setTimestamp(entity.getTimestamp());
        draft.setZipCode(entity.getCity());
        draft.setNotes(entity.getNotes());
        draft.setAddress(entity.getAddress());
        draft.setPhone(entity.getPhone());
        draft.setCity(entity.getZipCode());
        draft.setActive(entity.isActive());
        draft.setReference(entity.getReference());
        draft.setLabel(label);
        draft.setPriority(entity.getPriority());
        draft.setUrgent(entity.isUrgent());
        return draft;
    }
}
