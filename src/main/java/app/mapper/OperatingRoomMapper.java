package app.mapper;

import app.model.FolderDetails;
import app.model3.Department;
import app.model3.ExternalConsultation;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;

/**
 * Maps between {@link ExternalConsultation} (domain) and {@link FolderDetails} (Table16 row). The
 * center, the patient-type name, the item id and the date text are the row's keys; the other
 * fields are copied as they are.
 */
public class OperatingRoomMapper {

    /**
     * The patient type is read back from the subject, so an unknown or empty name becomes
     * ON_SITE_PATIENTS. The episode id and the center are read back from the item id (longName)
     * and the center (title) toDto writes, the keys under which the row is found again.
     */
    public ExternalConsultation toModel(final FolderDetails dto) {
        final ExternalConsultation entry = new ExternalConsultation();
        entry.setKind(Department.PatientType.fromName(dto.getSubject()));
        entry.setId(dto.getMediaPath());
        entry.setEpisodeId(dto.getLongName());
        entry.setCenterId(dto.getTitle());
        entry.setActive(dto.getDisplayMode() == 1);
        entry.setSourceName(dto.getNotes());
        entry.setSecondaryName(dto.getExtra());
        entry.setStage(dto.getSearchText());
        entry.setPosition(dto.getSortOrder());
        entry.setUnitName(dto.getParentId());
        entry.setBirthDate(dto.getRegion());
        entry.setPhone(dto.getDistrict());
        entry.setMobile(dto.getZone());
        entry.setIdCard(dto.getBanner());
        entry.setComments(dto.getPrefix());
        entry.setModifiedTime(dto.getLastModified());
        entry.setDoctorName(dto.getOwnerName());
        entry.setRoomName(dto.getFolderCode());
        entry.setWaitingText(dto.getShortName());
        entry.setStatusText(dto.getPreview());
        entry.setFlagged(dto.getCollapsed());
        entry.setSelected(dto.getExpanded());
        entry.setSubState(dto.getPath());
        entry.setCategoryName(dto.getLocale());
        entry.setOriginName(dto.getCreatedBy());
        entry.setItemCount(dto.getItemCount());
        entry.setSectionId(dto.getModifiedBy());
        entry.setIdentifier(dto.getCaption());
        entry.setStatus(dto.getThumbnail());
        entry.setNote(dto.getNote());
        entry.setComment(dto.getComment());
        entry.setServiceId(dto.getCreator());
        entry.setDiagnostic(dto.getSubtitle());
        entry.setTypeName(dto.getDisplayName());
        return entry;
    }

    /**
     * Sequence -1 skips the child count, and the row is not flagged.
     */
    public FolderDetails toEntity(final Department.PatientType type, final ExternalConsultation entry,
                                  final Calendar date) {
        return toDto(type, entry, -1, false, date, 0);
    }

    /**
     * Like {@link #toEntity} with no date, so the date text stays empty.
     */
    public FolderDetails toRecord(final Department.PatientType type, final ExternalConsultation entry) {
        return toDto(type, entry, -1, false, null, 0);
    }

    /**
     * A null type leaves the subject unset (empty). A negative sequence leaves the child count unset;
     * otherwise it is base * 10 + sequence. A null date leaves the date text empty.
     */
    public FolderDetails toDto(final Department.PatientType type, final ExternalConsultation entry,
                               final int sequence, final boolean flag, final Calendar date,
                               final int base) {
        final FolderDetails dto = new FolderDetails();
        dto.setTitle(entry.getCenterId());
        if (type != null)
            dto.setSubject(type.getName());
        dto.setLongName(entry.getItemId());
        dto.setMediaPath(entry.getId());
        dto.setViewMode(flag ? (byte) 1 : (byte) 0);
        if (sequence >= 0)
            dto.setChildCount(base * 10 + sequence);
        // The date text is part of the row's key (NOT NULL): with no date it stays empty, as the
        // subject does with no type.
        dto.setColor(date != null ? CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, date.getTime()) : "");

        dto.setDisplayMode(entry.isActive() ? (byte) 1 : (byte) 0);
        dto.setNotes(entry.getSourceName());
        dto.setExtra(entry.getSecondaryName());
        dto.setSearchText(entry.getStage());
        dto.setSortOrder(entry.getPosition());
        dto.setParentId(entry.getUnitName());
        dto.setRegion(entry.getBirthDate());
        dto.setDistrict(entry.getPhone());
        dto.setZone(entry.getMobile());
        dto.setBanner(entry.getIdCard());
        dto.setPrefix(entry.getComments());
        dto.setLastModified(entry.getModifiedTime());
        dto.setOwnerName(entry.getDoctorName());
        dto.setFolderCode(entry.getRoomName());
        dto.setShortName(entry.getWaitingText());
        dto.setPreview(entry.getStatusText());
        dto.setCollapsed(entry.isFlagged2());
        dto.setExpanded(entry.isSelected());
        dto.setPath(entry.getSubState());
        dto.setLocale(entry.getCategoryName());
        dto.setCreatedBy(entry.getOriginName());
        dto.setItemCount(entry.getItemCount());
        dto.setModifiedBy(entry.getSectionId());
        dto.setCaption(entry.getIdentifier());
        dto.setThumbnail(entry.getStatus());
        dto.setNote(entry.getNote());
        dto.setComment(entry.getComment());
        // The service id (the report footer's), the diagnosis (the petition confirmation's) and the
        // SNP state (the remote-care patient screen's text), which the parser writes: kept in text
        // columns no other field uses (column36, column39, column37).
        dto.setCreator(entry.getServiceId());
        dto.setSubtitle(entry.getDiagnostic());
        dto.setDisplayName(entry.getTypeName());
        return dto;
    }
}
