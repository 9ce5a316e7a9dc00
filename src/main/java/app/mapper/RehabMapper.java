package app.mapper;

import app.model.RecordDetails;
import app.model3.AdmissionType;
import app.model3.RehabilitationPass;

import java.util.Calendar;

/**
 * Maps between {@link RehabilitationPass} (domain) and {@link RecordDetails} (Table20 row).
 * column1 holds the center, column2 the item id, column4 the flag and the position the order; the
 * other fields are copied as they are.
 */
public class RehabMapper {

    /**
     * A null or zero stored time leaves the matching Calendar unset.
     */
    public RehabilitationPass toModel(final RecordDetails dto) {
        final RehabilitationPass entry = new RehabilitationPass();
        entry.setId(dto.getColumn5());
        entry.setTitle(dto.getColumn6());
        entry.setSummary(dto.getColumn7());
        entry.setDetails(dto.getColumn8());
        entry.setLocation(dto.getColumn9());
        entry.setPlace(dto.getColumn10());
        entry.setComment(dto.getColumn11());
        entry.setNotes(dto.getColumn13());
        entry.setReference(dto.getColumn16());
        entry.setFrequency(dto.getColumn18());
        entry.setSignature(dto.getColumn23());
        entry.setRemarks(dto.getColumn24());
        entry.setInstructions(dto.getColumn26());
        entry.setDosage(dto.getColumn27());
        entry.setPhase(dto.getColumn28());
        entry.setSurname(dto.getColumn31());
        entry.setOutcome(dto.getColumn32());
        entry.setSchedule(dto.getColumn35());
        entry.setSessionText(dto.getColumn36());
        entry.setKind(AdmissionType.fromName(dto.getColumn37()));
        entry.setComments(dto.getColumn38());
        entry.setBirthDate(dto.getColumn40());
        entry.setPhone(dto.getColumn41());
        entry.setMobile(dto.getColumn42());
        entry.setIdCard(dto.getColumn43());
        entry.setCurrentSession(dto.getColumn14());
        entry.setSessionCount(dto.getColumn19());
        entry.setTotalSessions(dto.getColumn20());
        entry.setOrder(dto.getColumn21());
        entry.setDurationDays(dto.getColumn25());
        entry.setFinished(dto.getColumn15());
        entry.setCompleted(dto.getColumn22());
        entry.setActive(dto.getColumn29());
        entry.setConfirmed(dto.getColumn17());
        entry.setIssueDate(toCalendar(dto.getColumn12()));
        entry.setStartTime(toCalendar(dto.getColumn33()));
        entry.setEndDate(toCalendar(dto.getColumn34()));
        entry.setDeadline(toCalendar(dto.getColumn39()));
        return entry;
    }

    private static Calendar toCalendar(final Long millis) {
        if (millis == null || millis == 0)
            return null;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static Long toMillis(final Calendar calendar) {
        return calendar != null ? calendar.getTimeInMillis() : null;
    }

    /**
     * Sequence -1 leaves the position unset, and the row is not flagged.
     */
    public RecordDetails toEntity(final RehabilitationPass entry) {
        return toDto(entry, -1, false, 0);
    }

    /**
     * A negative sequence leaves the position unset; otherwise it is base * 10 + sequence.
     */
    public RecordDetails toDto(final RehabilitationPass entry, final int sequence, final boolean flag,
                               final int base) {
        final RecordDetails dto = new RecordDetails();
        dto.setColumn1(entry.getCenterId());
        dto.setColumn2(entry.getItemId());
        dto.setColumn4(flag ? (byte) 1 : (byte) 0);
        if (sequence >= 0)
            dto.setPosition(base * 10 + sequence);
        dto.setColumn5(entry.getId());

        dto.setColumn6(entry.getTitle());
        dto.setColumn7(entry.getSummary());
        dto.setColumn8(entry.getDetails());
        dto.setColumn9(entry.getLocation());
        dto.setColumn10(entry.getPlace());
        dto.setColumn11(entry.getComment());
        dto.setColumn13(entry.getNotes());
        dto.setColumn16(entry.getReference());
        dto.setColumn18(entry.getFrequency());
        dto.setColumn23(entry.getSignature());
        dto.setColumn24(entry.getRemarks());
        dto.setColumn26(entry.getInstructions());
        dto.setColumn27(entry.getDosage());
        dto.setColumn28(entry.getPhase());
        dto.setColumn31(entry.getSurname());
        dto.setColumn32(entry.getOutcome());
        dto.setColumn35(entry.getSchedule());
        dto.setColumn36(entry.getSessionText());
        if (entry.getKind() != null)
            dto.setColumn37(entry.getKind().getName());
        dto.setColumn38(entry.getComments());
        dto.setColumn40(entry.getBirthDate());
        dto.setColumn41(entry.getPhone());
        dto.setColumn42(entry.getMobile());
        dto.setColumn43(entry.getIdCard());
        dto.setColumn14(entry.getCurrentSession());
        dto.setColumn19(entry.getSessionCount());
        dto.setColumn20(entry.getTotalSessions());
        dto.setColumn21(entry.getOrder());
        dto.setColumn25(entry.getDurationDays());
        dto.setColumn15(entry.isFinished());
        dto.setColumn22(entry.isCompleted());
        dto.setColumn29(entry.isActive());
        dto.setColumn17(entry.getConfirmed());
        if (entry.getIssueDate() != null)
            dto.setColumn12(entry.getIssueDate().getTimeInMillis());
        dto.setColumn33(toMillis(entry.getStartTime()));
        dto.setColumn34(toMillis(entry.getEndDate()));
        dto.setColumn39(toMillis(entry.getDeadline()));
        return dto;
    }
}
