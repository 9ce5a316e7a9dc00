/*
 * Converts between the stored ItemEntity row and domain objects. toEntity builds a CacheEntry from
 * a row, and toDto builds a row from a Petition plus an owner string. Booleans are stored as 1/0
 * integers and dates as epoch milliseconds, with 0 for a missing date. The results list is stored
 * as a JSON array string that StateMapper produces and parses. A stored section key is resolved to
 * a MedicalSection through findByKey.
 */
package app.mapper;

import app.data.mapper.StateMapper;
import app.model.ItemEntity;
import app.model3.MedicalSection;
import app.model3.Petition;
import app.prescription.CacheEntry;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;

public class RecordMapper {
    public CacheEntry toEntity(ItemEntity itemEntity) throws DataSourceException {
        CacheEntry record = new CacheEntry();
        record.setId(itemEntity.getId());
        record.setTitle(itemEntity.getTitle());
        record.setSummary(itemEntity.getSummary());
        record.setNote(itemEntity.getNote());
        record.setSigned(itemEntity.getSigned());
        record.setStatusCode(itemEntity.getStatusCode());
        String raw = itemEntity.getSectionKey();
        // An empty or missing key leaves the section unset instead of calling findByKey.
        if (!StringUtils.isEmpty(raw)) {
            MedicalSection cat = MedicalSection.findByKey(raw, false);
            record.setSection(cat);
        }
        record.setDescription(itemEntity.getDescription());
        record.setDetail(itemEntity.getDetail());
        String reference = itemEntity.getReference();
        record.setReference(reference);
        String referenceId = itemEntity.getReferenceId();
        record.setReferenceId(referenceId);
        // Only exactly 1 reads as true; 0, 2 or -1 all map to false, which matches the 1/0 that
        // toDto writes.
        record.setApproved(itemEntity.getApproved() == 1);
        record.setVisible(itemEntity.getVisible() == 1);
        record.setSent(itemEntity.getSent() == 1);
        record.setEnabled(itemEntity.getEnabled() == 1);
        // The 0 that toDto stores for a missing date also arrives here; what that value becomes is
        // left to CalendarUtils.toDateOrNull.
        record.setStartDate(CalendarUtils.toDateOrNull(itemEntity.getStartTime()));
        record.setEndDate(CalendarUtils.toDateOrNull(itemEntity.getEndTime()));
        record.setDueDate(CalendarUtils.toDateOrNull(itemEntity.getDueTime()));
        record.setClosedDate(CalendarUtils.toDateOrNull(itemEntity.getClosedTime()));
        record.setCreatedDate(CalendarUtils.toDateOrNull(itemEntity.getCreatedAt()));
        record.setObservations(itemEntity.getObservations());
        record.setLocked(itemEntity.getLocked());
        record.setOwner(itemEntity.getOwner());
        String rawResults = itemEntity.getResults();
        // Results are parsed only when the stored JSON text is non-empty; otherwise the record
        // keeps CacheEntry's own default for results.
        if (!StringUtils.isEmpty(rawResults)) {
            StateMapper mapper = new StateMapper();
            List resultList = mapper.mapList(new JsonArrayWrapper(rawResults));
            record.setResults(resultList);
        }
        return record;
    }

    /**
     * str becomes the owner column. createdAt is stamped with the current time on every call, so
     * mapping the same petition twice gives rows with different creation times.
     */
    public ItemEntity toDto(Petition dto, String str) {
        ItemEntity itemEntity = new ItemEntity();
        itemEntity.setId(dto.getId());
        itemEntity.setDetail(dto.getDescription2());
        itemEntity.setReference(dto.getReference());
        itemEntity.setTitle(dto.getTitle());
        itemEntity.setSummary(dto.getSummary());
        itemEntity.setNote(dto.getNote());
        itemEntity.setApproved(dto.isApproved() ? 1 : 0);
        itemEntity.setVisible(dto.isVisible() ? 1 : 0);
        itemEntity.setSent(dto.isSent() ? 1 : 0);
        itemEntity.setSigned(dto.isSigned());

        // A missing date becomes 0 rather than staying unset. For example, a null start date is
        // stored as 0L, which cannot be told apart from a date at the epoch itself.
        if (dto.getStartDate() != null) {
            itemEntity.setStartTime(dto.getStartDate().getTime());
        } else {
            itemEntity.setStartTime(0);
        }

        if (dto.getEndDate() != null) {
            itemEntity.setEndTime(dto.getEndDate().getTime());
        } else {
            itemEntity.setEndTime(0);
        }

        if (dto.getDueDate() != null) {
            itemEntity.setDueTime(dto.getDueDate().getTime());
        } else {
            itemEntity.setDueTime(0);
        }

        if (dto.getClosingDate() != null) {
            itemEntity.setClosedTime(dto.getClosingDate().getTime());
        } else {
            itemEntity.setClosedTime(0L);
        }
        itemEntity.setCategory(dto.getCategory());
        itemEntity.setStatusCode(dto.getStatusCode());
        // The description is stored as its toString text; a null description leaves the column
        // unset rather than writing the text "null".
        if (dto.getDescription() != null) {
            itemEntity.setDescription(dto.getDescription().toString());
        }
        itemEntity.setReferenceId(dto.getReferenceId());
        itemEntity.setOwner(str);
        itemEntity.setEnabled(dto.isEnabled() ? 1 : 0);
        itemEntity.setCreatedAt(Calendar.getInstance().getTimeInMillis());
        itemEntity.setLocked(dto.isLocked());
        itemEntity.setObservations(dto.getObservations());
        itemEntity.setCode(dto.getCode());
        // An empty results list writes nothing, so toEntity later skips parsing for this row.
        if (!CollectionUtils.isEmptyList(dto.getResults())) {
            StateMapper mapper = new StateMapper();
            JsonArrayWrapper jsonArray = mapper.mapList(dto.getResults());
            itemEntity.setResults(jsonArray.toString());
        }
        return itemEntity;
    }
}
