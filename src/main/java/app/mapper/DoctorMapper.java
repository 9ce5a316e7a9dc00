/*
 * Converts between OrderDetails rows and CareRecord models, using the order's fields as slots for
 * the record's data. Five fields go through the CryptoHelper. toModel decrypts shipCity,
 * shipStreet, couponCode, weight and warehouse with a decrypt-mode key. toDto encrypts the
 * matching model fields back into them with an encrypt-mode key. Both keys are generated from
 * CareRecord's canonical class name on first use and then cached in the mapper, so one instance
 * serves many calls.
 */
package app.mapper;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;
import app.model.OrderDetails;
import app.model3.CareRecord;

import java.security.Key;
import java.util.Calendar;

import javax.crypto.Cipher;

public class DoctorMapper {

    private final CryptoHelper cryptoService;

    /**
     * Decrypt-mode key, generated on the first encryptField call and reused afterwards.
     */
    private Key encryptKey;

    /**
     * Encrypt-mode key, generated on the first decryptField call and reused afterwards.
     */
    private Key decryptKey;

    public DoctorMapper(final CryptoHelper cryptoService) {
        this.cryptoService = cryptoService;
    }

    private String encryptField(final String department) throws DataSourceException {
        if (encryptKey == null)
            encryptKey = cryptoService.generateKey(CareRecord.class.getCanonicalName(), Cipher.DECRYPT_MODE);
        // There is no empty or null check here, so every value, including null, goes to
        // decryptWithKey.
        return cryptoService.decryptWithKey(encryptKey, department);
    }

    public CareRecord toModel(final OrderDetails dto) throws DataSourceException {
        final CareRecord entry = new CareRecord();
        entry.setId(dto.getNote());
        entry.setTitle(encryptField(dto.getShipCity()));
        entry.setLocation(encryptField(dto.getShipStreet()));
        entry.setCode(dto.getShipName());
        entry.setPatientAge(dto.getShipPhone());
        entry.setPatientName(dto.getStatus());
        entry.setDoctorName(dto.getTrackingNo());
        entry.setNotes(dto.getCarrier());
        entry.setStartTime(dto.getPayMethod());
        entry.setEndTime(encryptField(dto.getCouponCode()));
        // quantity holds the ProcedureStatus ordinal written by toDto. A value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        entry.setProcedureStatus(CareRecord.ProcedureStatus.values()[dto.getQuantity()]);
        entry.setRoom(dto.getCurrency());
        entry.setWard(dto.getRegion());
        entry.setCancelled(dto.isPaid());
        entry.setUrgent(dto.isShipped());
        entry.setReference(dto.getDiscount());
        entry.setCategory(dto.getTax());
        entry.setSource(encryptField(dto.getWeight()));
        entry.setObservation(dto.getSummary());
        entry.setTreatment(dto.getPriority());
        entry.setDiagnosis(dto.getComment());
        entry.setDescription(encryptField(dto.getWarehouse()));
        entry.setComments(dto.getGiftMessage());
        // total holds epoch milliseconds, written by toDto from the record's date. A 0 becomes the
        // epoch itself rather than no date.
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dto.getTotal());
        entry.setDate(date);

        return entry;
    }

    private String decryptField(final String objectPool) throws DataSourceException {
        if (decryptKey == null)
            decryptKey = cryptoService.generateKey(CareRecord.class.getCanonicalName(), Cipher.ENCRYPT_MODE);

        return cryptoService.encrypt(decryptKey, objectPool);
    }

    public OrderDetails toDto(final CareRecord entry) throws DataSourceException {
        final OrderDetails dto = new OrderDetails();

        dto.setNote(entry.getId());
        dto.setShipCity(decryptField(entry.getTitle()));
        dto.setShipStreet(decryptField(entry.getLocation()));
        dto.setShipName(entry.getCode());
        dto.setPatientAge(entry.getPatientAge());
        dto.setPriorityText(entry.getPatientName());
        dto.setShipPhone(entry.getDoctorPhone());
        dto.setStatus(entry.getNotes());
        dto.setPayMethod(entry.getStartTime());
        dto.setCouponCode(decryptField(entry.getEndTime()));
        // getProcedureStatus() must be non-null. Its ordinal is the index toModel uses with
        // values().
        dto.setQuantity(entry.getProcedureStatus().ordinal());
        dto.setCurrency(entry.getRoom());
        dto.setRegion(entry.getWard());
        dto.setPaid(entry.isCancelled());
        dto.setShipped(entry.isUrgent());
        dto.setTrackingNo(entry.getReference());
        dto.setCarrier(entry.getCategory());
        dto.setWeight(decryptField(entry.getSource()));
        dto.setSummary(entry.getObservation());
        dto.setPriority(entry.getTreatment());
        dto.setTax(entry.getDiagnosis());
        dto.setWarehouse(decryptField(entry.getDescription()));
        // getDate() must be non-null, otherwise this throws NullPointerException.
        dto.setTotal(entry.getDate().getTimeInMillis());
        dto.setGiftMessage(entry.getComments());

        return dto;
    }
}
