/*
 * Converts between KeyedRecord rows and Booking models, with most personal text fields stored
 * encrypted under the PATIENT key. toModel decrypts through encryptField, and toDto encrypts
 * through decryptField. Both helpers return null or empty input untouched, so such values never
 * cause a key to be built. The single cached patientKey is generated on the first call of either
 * helper that sees a non-empty value, using that helper's cipher mode, and is reused afterwards.
 * Enum fields are stored as ordinals and the date as epoch milliseconds.
 */
package app.mapper;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;
import app.model.KeyedRecord;
import app.model3.Booking;
import app.model3.Sex;
import app.model3.ZoneStatus;
import app.prescription.ClearableKey;
import app.util2.StringUtils;

import java.security.Key;
import java.util.Date;

import javax.crypto.Cipher;

public class PersonMapper {

    private final CryptoHelper cryptoService;

    /**
     * Cached PATIENT key shared by both field helpers. It stays null until one of them first gets
     * a non-empty value.
     */
    private Key patientKey;

    public PersonMapper(final CryptoHelper cryptoService) {
        this.cryptoService = cryptoService;
    }

    private String encryptField(final String care) throws DataSourceException {
        if (StringUtils.isEmpty(care))
            return care;
        if (patientKey == null)
            patientKey = cryptoService.generateKey(ClearableKey.PATIENT.toString(), Cipher.DECRYPT_MODE);
        return cryptoService.decryptWithKey(patientKey, care);
    }

    public Booking toModel(final KeyedRecord dto) throws DataSourceException {
        // A null row maps to null rather than throwing.
        if (dto == null)
            return null;
        final Booking entry = new Booking();
        entry.setKey2(dto.getKey2());
        entry.setId(dto.getId());
        entry.setFirstName(encryptField(dto.getFirstName()));
        entry.setSecondName(encryptField(dto.getSecondName()));
        entry.setThirdName(encryptField(dto.getThirdName()));
        // callType is an index into ZoneStatus.values(). A value outside its range throws
        // ArrayIndexOutOfBoundsException.
        entry.setCallType(ZoneStatus.values()[dto.getCallType()]);
        // 0 is read as no date, leaving the Booking's date unset.
        if (dto.getDate() != 0)
            entry.setDate(new Date(dto.getDate()));
        // Notes and status are stored encrypted and the display key in plain (it is looked up by
        // value), as toDto writes them.
        entry.setNotes(encryptField(dto.getNotes()));
        entry.setStatus(encryptField(dto.getStatus()));
        entry.setEmail(encryptField(dto.getEmail()));
        entry.setMobile(encryptField(dto.getMobile()));
        entry.setPhone(encryptField(dto.getPhone()));
        entry.setDisplayKey(dto.getDisplayKey());
        // The stored value is decrypted first and then matched by Sex.fromLabel.
        entry.setLinkedEntry(Sex.fromLabel(encryptField(dto.getLinkedEntry())));
        // The first two address lines are decrypted, as toDto encrypts them.
        entry.setAddress(new Booking.Address(
                encryptField(dto.getLine1()),
                encryptField(dto.getLine2()), dto.getZip(),
                dto.getLine4(), dto.getLine5(), dto.getLine6()));
        entry.setZoneStatus(ZoneStatus.values()[dto.getZoneStatus()]);
        entry.setActive(dto.isActive());
        entry.setUrgent(dto.isUrgent());

        return entry;
    }

    public KeyedRecord toDto(final Booking entry) throws DataSourceException {
        // A null booking maps to null.
        if (entry == null)
            return null;
        final KeyedRecord dto = new KeyedRecord();
        dto.setKey2(entry.getKey2());
        dto.setId(entry.getId());
        dto.setDisplayKey(entry.getDisplayKey());
        // A null date leaves the row's date unwritten.
        if (entry.getDate() != null)
            dto.setDate(entry.getDate().getTime());
        // getLinkedEntry() and getAddress() must be non-null here. The linked entry's string form
        // and the first two address lines are encrypted like the other fields.
        dto.setLinkedEntry(decryptField(entry.getLinkedEntry().toString()));
        dto.setPhone(decryptField(entry.getPhone()));
        dto.setEmail(decryptField(entry.getEmail()));
        dto.setMobile(decryptField(entry.getMobile()));
        dto.setNotes(decryptField(entry.getNotes()));
        dto.setStatus(decryptField(entry.getStatus()));
        dto.setLine1(decryptField(entry.getAddress().getLine1()));
        dto.setLine2(decryptField(entry.getAddress().getLine2()));
        dto.setZip(entry.getAddress().getZip());
        dto.setLine5(entry.getAddress().getLine5());
        dto.setLine4(entry.getAddress().getLine4());
        dto.setLine6(entry.getAddress().getLine6());
        dto.setFirstName(decryptField(entry.getFirstName()));
        dto.setSecondName(decryptField(entry.getSecondName()));
        dto.setThirdName(decryptField(entry.getThirdName()));
        // Written as an ordinal, which toModel turns back through ZoneStatus.values().
        dto.setCallType(entry.getCallType().ordinal());
        dto.setActive(entry.isActive());
        dto.setUrgent(entry.isUrgent());

        return dto;
    }

    private String decryptField(final String inputPrescription) throws DataSourceException {
        if (StringUtils.isEmpty(inputPrescription))
            return inputPrescription;
        if (patientKey == null)
            patientKey = cryptoService.generateKey(ClearableKey.PATIENT.toString(), Cipher.ENCRYPT_MODE);
        return cryptoService.encrypt(patientKey, inputPrescription);
    }

}
