package app.mapper;

import app.model.PageResult;
import app.model3.PrescriptionOrder;
import app.prescription.DatedRecord;
import app.util2.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Maps remote PageResult to DatedRecord and PrescriptionOrder back to PageResult. Dates travel as
 * epoch millis, with 0 for an absent date.
 */
public class PrescriptionCacheMapper {

    /**
     * Copies plain fields, then dates and titles. The optional dates are set only for positive
     * millis.
     */
    public DatedRecord toModel(PageResult remoteDocument) {
        DatedRecord datedRecord = new DatedRecord(remoteDocument.getProduct());
        datedRecord.setId(remoteDocument.getId());
                datedRecord.setName(remoteDocument.getName());
        datedRecord.setPharmacyNote(remoteDocument.getPharmacyNote());
        datedRecord.setUnit(remoteDocument.getTitle());
        datedRecord.setDose(remoteDocument.getDose());
        datedRecord.setCount(remoteDocument.getCount());
        datedRecord.setFrequency(remoteDocument.getFrequency());
        applyTitle(datedRecord, remoteDocument);
        applyDueDate(datedRecord, remoteDocument);
        applyEndDate(datedRecord, remoteDocument);
        applyClosedDate(datedRecord, remoteDocument);
        applyStartDate(datedRecord, remoteDocument);
        datedRecord.setInstructions(remoteDocument.getInstructions());
        datedRecord.setDuration(remoteDocument.getDuration());
        // This date is always set. Millis of 0 give a Date at the epoch rather than leaving it
        // unset.
        Date date = new Date(remoteDocument.getRecordedAt());
        datedRecord.setDate(date);


        return datedRecord;
    }

    /**
     * Only positive millis become a date. 0 or a negative value leaves the closed date unset,
     * which matches the 0 that toRecord writes for a missing date.
     */
    private void applyClosedDate(DatedRecord datedRecord, PageResult remoteDocument) {
        long closedDate = remoteDocument.getCreatedDate();
        if (closedDate > 0) {
            datedRecord.setCreatedDate(new Date(closedDate));
        }
    }

    private void applyDueDate(DatedRecord datedRecord, PageResult remoteDocument) {
        long dueDate = remoteDocument.getValidUntil();
        if (dueDate > 0) {
            datedRecord.setValidUntil(new Date(dueDate));
        }
    }

    private void applyEndDate(DatedRecord datedRecord, PageResult remoteDocument) {
        long endDate = remoteDocument.getEndDate();
        if (endDate > 0) {
            datedRecord.setEndDate(new Date(endDate));
        }
    }

    private void applyStartDate(DatedRecord datedRecord, PageResult remoteDocument) {
        long startDate = remoteDocument.getStartDate();
        if (startDate > 0) {
            datedRecord.setStartDate(new Date(startDate));
        }
    }

    /**
     * The remote annotations field holds several titles in one comma-separated string. An empty string
     * leaves titles unset.
     */
    private void applyTitle(DatedRecord datedRecord, PageResult remoteDocument) {
        String rawTitles = remoteDocument.getRawAnnotations();
        if (!StringUtils.isEmpty(rawTitles)) {
            List<String> splitTitles = StringUtils.splitComma(rawTitles);
            datedRecord.setRawAnnotations(splitTitles);
        }
    }

    /**
     * Builds a remote record from a prescription. The owner comes from the caller and recordedAt
     * from the current time.
     */
    public PageResult toRecord(PrescriptionOrder prescription, String owner) {
        PageResult recordItem = new PageResult();
        recordItem.setId(prescription.getId());
        recordItem.setName(prescription.getName());
        recordItem.setTitle(prescription.getUnit());
        recordItem.setPharmacyNote(prescription.getPharmacyNote());
        recordItem.setCount(prescription.getCount());
        // getProduct() must not be null, or toString() throws NullPointerException.
        recordItem.setProduct(prescription.getProduct().toString());
        recordItem.setOwner(owner);
        recordItem.setRecordedAt(Calendar.getInstance().getTimeInMillis());
        recordItem.setDose(prescription.getDose());
        recordItem.setFrequency(prescription.getFrequency());
        recordItem.setInstructions(prescription.getInstructions());
        recordItem.setDuration(prescription.getDuration());
        // Annotations are joined into one comma-separated string, the same form applyTitle splits.
        recordItem.setRawAnnotations(StringUtils.joinComma(prescription.getRawAnnotations()));
        // Missing dates become 0L. The apply* methods in toModel treat any non-positive value as
        // absent.
        if (prescription.getStartDate() != null) {
            recordItem.setStartDate(prescription.getStartDate().getTime());
        } else {
            recordItem.setStartDate(0L);
        }

        if (prescription.getEndDate() != null) {
            recordItem.setEndDate(prescription.getEndDate().getTime());
        } else {
            recordItem.setEndDate(0L);
        }

        if (prescription.getCreatedDate() != null) {
            recordItem.setCreatedDate(prescription.getCreatedDate().getTime());
        } else {
            recordItem.setCreatedDate(0L);
        }

        if (prescription.getValidUntil() != null) {
            recordItem.setValidUntil(prescription.getValidUntil().getTime());
        } else {
            recordItem.setValidUntil(0L);
        }
        return recordItem;
    }
}
