package app.mapper;

import app.model.PetitionDetails;
import app.model3.Episode;

import java.util.Calendar;

/**
 * Maps between {@link Episode} (domain) and {@link PetitionDetails} (table4 row). The group id,
 * the detail, the item id and the id are the row's keys; the other fields are copied as they are.
 */
public class ConsultMapper {

    /**
     * The row name (the detail, the episode's area) names the Episode and becomes its note; the
     * item id is its episode id and the group id (the unit a page is saved under) its center. A
     * zero timestamp leaves the due date unset.
     */
    public Episode toModel(final PetitionDetails dto) {
        final Episode entry = new Episode(dto.getName());
        entry.setNote(dto.getName());
        entry.setEpisodeId(dto.getReference());
        entry.setId(dto.getUrl());
        entry.setCenterId(dto.getPetitionId());
        entry.setCode(dto.getCode());
        entry.setTitle(dto.getTitle());
        entry.setDescription(dto.getDescription());
        entry.setOwner(dto.getOwner());
        entry.setShortName(dto.getLabel());
        entry.setLocation(dto.getRegion());
        entry.setSummary(dto.getNotes());
        entry.setPriority(dto.getKind());
        entry.setUrgent(dto.getActive());
        entry.setBlocked(dto.getLocked());
        entry.setReviewed(dto.getVerified());
        entry.setIdentifier(dto.getOrigin());
        entry.setStatus(dto.getRemark());
        entry.setEpisodeState(dto.getCertificate());
        entry.setItemCount(dto.getCount());
        entry.setModifiedTime(dto.getSize());
        entry.setPhone(dto.getFooter());
        entry.setMobile(dto.getHeader());
        entry.setIdCard(dto.getTag());
        entry.setComments(dto.getBody());
        entry.setDiagnostic(dto.getHash());
        if (dto.getTimestamp() != 0) {
            final Calendar dueDate = Calendar.getInstance();
            dueDate.setTimeInMillis(dto.getTimestamp());
            entry.setDueDate(dueDate);
        }
        return entry;
    }

    /**
     * Uses the entry's detail as group id. Sequence -1 skips the page count, and the row is not
     * flagged.
     */
    public PetitionDetails toEntity(final Episode entry) {
        return toDto(entry.getDetail(), entry, -1, false, 0);
    }

    /**
     * A negative sequence leaves the page count unset; otherwise it is base * 10 + sequence.
     */
    public PetitionDetails toDto(final String groupId, final Episode entry, final int sequence,
                                 final boolean flag, final int base) {
        final PetitionDetails dto = new PetitionDetails();
        dto.setPetitionId(groupId);
        dto.setName(entry.getDetail());
        dto.setReference(entry.getItemId());
        dto.setUrl(entry.getId());
        dto.setScale(flag ? (byte) 1 : (byte) 0);
        if (sequence >= 0)
            dto.setPageCount(base * 10 + sequence);

        dto.setCode(entry.getRecordCode());
        dto.setTitle(entry.getTitle());
        dto.setDescription(entry.getDescription());
        dto.setOwner(entry.getOwner());
        dto.setLabel(entry.getShortName());
        dto.setRegion(entry.getLocation());
        dto.setNotes(entry.getSummary());
        dto.setKind(entry.getPriority2());
        dto.setActive(entry.isUrgent());
        dto.setLocked(entry.isBlocked());
        dto.setVerified(entry.isReviewed2());
        dto.setOrigin(entry.getIdentifier());
        dto.setRemark(entry.getStatus());
        // A required column: the episode's state, which the parsers always write.
        dto.setCertificate(entry.getState());
        dto.setCount(entry.getItemCount());
        dto.setSize(entry.getModifiedTime());
        dto.setFooter(entry.getPhone());
        dto.setHeader(entry.getMobile());
        dto.setTag(entry.getIdCard());
        dto.setBody(entry.getComments());
        // The diagnosis the parsers write, which the petition confirmation compares; kept in a
        // text column no other field uses (column23).
        dto.setHash(entry.getDiagnostic());
        if (entry.getDueDate() != null)
            dto.setTimestamp(entry.getDueDate().getTimeInMillis());
        return dto;
    }
}
