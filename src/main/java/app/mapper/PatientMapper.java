/*
 * Converts between PatientDto rows and SurgeryEpisode models, one field at a time. toPatient turns
 * the row's byte flags into booleans, with only 1 counting as true, and epoch-millisecond dates
 * into Calendars, and skips placeholder values. toDto does the reverse and adds row-only data
 * passed in by the caller: a group id, a deleted flag, a sequence number and a formatted date.
 * toDtoWithDefaults fills those extras with no sequence, no date and not deleted. The department
 * goes through a key cached in the mapper.
 */
package app.mapper;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;
import app.model.PatientDto;
import app.model3.SurgeryEpisode;
import app.prescription.ClearableKey;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import java.security.Key;
import java.util.Calendar;

import javax.crypto.Cipher;

/**
 * Maps between {@link SurgeryEpisode} (domain) and {@link PatientDto} (DAO-level DTO).
 *
 * <p>The department field is passed through the patient key of the {@link CryptoHelper};
 * all other fields are copied as they are.
 */
public class PatientMapper {

    private final CryptoHelper cryptoService;

    /**
     * Shared by encryptPatientField and decryptPatientField. It is created by whichever of them
     * runs first, with that method's cipher mode, and then reused by both.
     */
    private Key patientKey;

    public PatientMapper(final CryptoHelper cryptoService) {
        this.cryptoService = cryptoService;
    }

    public SurgeryEpisode toPatient(final PatientDto dto) throws DataSourceException {
        final SurgeryEpisode entry = new SurgeryEpisode();
        entry.setPatientId(dto.getPatientId());
        entry.setPersonId(dto.getPersonId());
        // Plain fields — no encryption applied in either direction.
        entry.setLastName(dto.getLastName());
        entry.setFirstName(dto.getFirstName());
        entry.setSecondName(dto.getSecondName());
        entry.setAddress(dto.getAddress());
        entry.setPhone(dto.getPhone());
        entry.setMobile(dto.getMobile());
        entry.setEmail(dto.getEmail());
        entry.setBirthDate(dto.getBirthDate());
        // The id card is copied only when it is present and is not the NOTUSED placeholder,
        // compared ignoring letter case. Otherwise the model keeps its own value.
        if (dto.getIdCard() != null && !dto.getIdCard().equalsIgnoreCase("NOTUSED")) {
            entry.setIdCard(dto.getIdCard());
        }
        entry.setGender(dto.getGender());
        // toDto writes this flag as active (column16).
        entry.setVerified(dto.getActive() == 1);
        // An empty or null document number leaves the model's value as it is.
        if (!StringUtils.isEmpty(dto.getDocumentNo())) {
            entry.setDocumentNo(dto.getDocumentNo());
        }

        // Surgery-episode-specific fields.
        entry.setSecondaryRoom(dto.getSecondaryRoom());
        entry.setSurgeryType(dto.getSurgeryType());
        // Each byte flag is true only when it equals 1. 0 and any other value read as false.
        entry.setPreopDone(dto.getPreopDone() == 1);
        entry.setAnesthesiaDone(dto.getAnesthesiaDone() == 1);
        entry.setClosed(dto.getClosed() == 1);
        entry.setEmergency(dto.getEmergency() == 1);
        entry.setArchived(dto.getArchived() == 1);
        entry.setLocked(dto.getLocked() == 1);
        entry.setProcedureCode(dto.getProcedureCode());
        entry.setAnesthesiaNote(dto.getAnesthesiaNote());
        entry.setPriorityLevel(dto.getPriorityLevel());
        entry.setProcedureName(dto.getProcedureName());
        entry.setNurseCode(dto.getNurseCode());
        entry.setPrimaryRoom(dto.getPrimaryRoom());
        entry.setSedated(dto.getSedated());
        entry.setAnesthesiaRoom(dto.getAnesthesiaRoom());
        entry.setSurgeryDone(dto.getSurgeryDone() == 1);
        entry.setHemoDone(dto.getHemoDone() == 1);

        // The stored department is passed through decryptWithKey with the cached key.
        entry.setDepartment(encryptPatientField(dto.getDepartment()));

        // toDto writes the surgeon as the surgeon name (column47).
        entry.setSurgeon(dto.getSurgeonName());
        entry.setAssistant(dto.getAssistant());
        entry.setHintText(dto.getHint());

        // 0 means no date was stored, so the Calendar stays unset. Any other value is taken as
        // epoch milliseconds.
        if (dto.getScheduledDate() != 0) {
            final Calendar scheduledDate = Calendar.getInstance();
            scheduledDate.setTimeInMillis(dto.getScheduledDate());
            entry.setScheduledDate(scheduledDate);
        }
        if (dto.getStartDate() != 0) {
            final Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(dto.getStartDate());
            entry.setStartDate(startDate);
        }
        entry.setComments(dto.getComments());

        return entry;
    }

    /**
     * There is no null or empty check, so every department value, null included, goes to the
     * helper.
     */
    private String encryptPatientField(final String department) throws DataSourceException {
        if (patientKey == null)
            patientKey = cryptoService.generateKey(ClearableKey.PATIENT.toString(), Cipher.DECRYPT_MODE);
        return cryptoService.decryptWithKey(patientKey, department);
    }

    public PatientDto toDtoWithDefaults(final SurgeryEpisode patient) throws DataSourceException {
        // Uses the episode's detail as the group id and -1 so no sequence is written, with no
        // deletion, no date and base 0.
        return toDto(patient.getDetail(), patient, -1, false, null, 0);
    }

    private String decryptPatientField(final String text) throws DataSourceException {
        if (patientKey == null)
            patientKey = cryptoService.generateKey(ClearableKey.PATIENT.toString(), Cipher.ENCRYPT_MODE);

        return cryptoService.encrypt(patientKey, text);
    }

    public PatientDto toDto(final String groupId, final SurgeryEpisode entry, final int sequence,
                            final boolean deleted, final Calendar date, final int base) throws DataSourceException {
        final PatientDto dto = new PatientDto();

        dto.setPatientId(entry.getPatientId());
        // groupId, not the episode's own person id, becomes the row's person id. toPatient reads
        // it back into personId.
        dto.setPersonId(groupId);
        // The service name: the pages are looked up by it in column2 (or in the surgery type).
        dto.setSubKey(entry.getDetail());
        dto.setLastName(entry.getLastName());
        dto.setAddress(entry.getAddress());
        dto.setBirthDate(entry.getBirthDate());
        dto.setGender(entry.getGender());
        dto.setPhone(entry.getPhone());
        dto.setMobile(entry.getMobile());
        dto.setEmail(entry.getEmail());
        dto.setIdCard(entry.getIdCard());
        dto.setFirstName(entry.getFirstName());
        dto.setSecondName(entry.getSecondName());
        dto.setDocumentNo(entry.getDocumentNo());
        dto.setPostalCode(entry.getPostalCode());
        dto.setLabel(entry.getLabel());
        // Booleans are stored as bytes 1 and 0, the form toPatient reads back with == 1.
        dto.setDeleted(deleted ? (byte) 1 : (byte) 0);
        dto.setActive(entry.isActive() ? (byte) 1 : (byte) 0);
        // A negative sequence leaves the field unwritten. Otherwise it is base * 10 + sequence;
        // for example, base 3 and sequence 2 give 32.
        if (sequence >= 0)
            dto.setSequence(base * 10 + sequence);
        // Without a date the text field is left unwritten. With a date it is formatted with the
        // NO_SEPARATORS_DATE pattern.
        if (date != null)
            dto.setDateText(CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, date.getTime()));

        dto.setSecondaryRoom(entry.getSecondaryRoom());
        dto.setSurgeryType(entry.getSurgeryType());
        dto.setPreopDone(entry.isPreopDone() ? (byte) 1 : (byte) 0);
        dto.setAnesthesiaDone(entry.isAnesthesiaDone() ? (byte) 1 : (byte) 0);
        dto.setClosed(entry.isClosed2() ? (byte) 1 : (byte) 0);
        dto.setArchived(entry.isArchived2() ? (byte) 1 : (byte) 0);
        dto.setEmergency(entry.isEmergency() ? (byte) 1 : (byte) 0);
        dto.setLocked(entry.isLocked2() ? (byte) 1 : (byte) 0);
        dto.setProcedureCode(entry.getProcedureCode());
        dto.setPriorityLevel(entry.getPriorityLevel());
        dto.setProcedureName(entry.getProcedureName());
        dto.setNurseCode(entry.getNurseCode());
        dto.setPrimaryRoom(entry.getPrimaryRoom());
        dto.setSedated(entry.isSedated());
        dto.setAnesthesiaRoom(entry.getAnesthesiaRoom());
        dto.setAnesthesiaNote(entry.getAnesthesiaNote());
        dto.setSurgeryDone(entry.isSurgeryDone() ? (byte) 1 : (byte) 0);
        dto.setHemoDone(entry.isHemoDone() ? (byte) 1 : (byte) 0);

        // The department goes through the helper's encrypt call, the reverse of the read in
        // toPatient.
        dto.setDepartment(decryptPatientField(entry.getDepartment()));

        // Null dates leave the millisecond fields unwritten.
        if (entry.getScheduledDate() != null)
            dto.setScheduledDate(entry.getScheduledDate().getTimeInMillis());
        if (entry.getStartDate() != null)
            dto.setStartDate(entry.getStartDate().getTimeInMillis());
        dto.setComments(entry.getComments());
        dto.setSurgeonName(entry.getSurgeonName());
        dto.setAssistant(entry.getAssistant());
        dto.setHint(entry.getHint());

        return dto;
    }

}
