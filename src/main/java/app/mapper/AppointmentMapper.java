package app.mapper;

import android.text.TextUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model.TaskItem;
import app.model3.MedicalRecord;
import app.model3.ErrorCode;
import app.model3.MedicalSection;
import app.util2.CalendarUtils;

public class AppointmentMapper {

    public MedicalRecord toModel(final TaskItem dto) throws DataSourceException {
        final MedicalRecord entry = new MedicalRecord(dto.getIconName());
        entry.setTaskNameAlt(dto.getTaskNameAlt());
        entry.setOwnerId(dto.getOwnerId());
        // An unknown task name fails with PARSE_ERROR instead of producing an activity without a
        // section.
        final MedicalSection section = MedicalSection.findByKey(dto.getTaskName(), false);
        if (section == null)
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        entry.setType(section);
        entry.setDueDate(Long.parseLong(dto.getDueDate()));
        entry.setCreatedTime(dto.getCreatedTime());
        entry.setUpdatedTime(dto.getUpdatedTime());
        entry.setColor(dto.getColor());
        entry.setTag(dto.getTag());
        entry.setSection(dto.getColor(), false);
        entry.setGroupName(dto.getGroupName());
        // The title is kept as the list name (toDto writes getListName).
        entry.setTitle(dto.getListName());
        entry.setReminderTime(dto.getReminderTime());
        entry.setDone(dto.isDone());
        // An empty link or detail keeps the value the MedicalRecord was constructed with.
        if (!TextUtils.isEmpty(dto.getLink()))
            entry.setLink(dto.getLink());
        if (!TextUtils.isEmpty(dto.getDetail()))
            entry.setDetail(dto.getDetail());
        entry.setOwner(dto.getOwner());

        return entry;
    }

    /**
     * The entry id fills both task name and task id. signature is stored as the index, and
     * patientLinkId where both stores find an owner's entries (column15).
     */
    public TaskItem toDto(final MedicalRecord entry, final int signature, final String patientLinkId) {
        final TaskItem dto = new TaskItem();
        dto.setTaskName(entry.getId());
        dto.setTaskId(entry.getId());
        dto.setTag(entry.getTag());
        dto.setExt2(patientLinkId);
        // The schedule must not be null.
        dto.setTaskNote(entry.getType().getKey());
        dto.setCreatedTime(entry.getCreatedTime());
        dto.setSortOrder(entry.getSortOrder());
        dto.setIndex(signature);
        // modifiedAt is the time of mapping, not a value taken from the entry.
        dto.setModifiedAt(CalendarUtils.nowMillis());

        dto.setListName(entry.getListName());
        dto.setSectionName(entry.getListName());
        dto.setGroupName(entry.getGroupName());
        dto.setDueDate(String.valueOf(entry.getDueDate()));
        dto.setIconName(entry.getIconName());
        dto.setLink(entry.getLink());
        // The section key is written into color, which toModel reads the section from.
        if (entry.getSection() != null)
            dto.setColor(entry.getSection().getKey());
        if (!TextUtils.isEmpty(entry.getNote()))
            dto.setNote(entry.getNote());
        dto.setDescription(entry.getDescription());
        dto.setDone(entry.isDone());
        if (!TextUtils.isEmpty(entry.getExt1()))
            dto.setExt1(entry.getExt1());

        return dto;
    }

}
