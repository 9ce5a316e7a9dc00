package app.model3;

import app.events.ResourceProvider;
import app.prescription.DatedRecord;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Identity is the id alone: equals and hashCode both use only it.
 */
public class PrescriptionOrder implements Keyed {
    private String id;
    private String name;
    private Date startDate;
    private Date endDate;
    private Date validUntil;
    private String instructions;
    private Date createdDate;
    private String dose;
    private String frequency;
    private List<String> rawAnnotations;
    private String duration;
    private String unit;
    private String pharmacyNote;
    private List<MedicationAlert> annotations;
    private int count;
    private final ScheduleType product;

    /**
     * The schedule type is parsed from the label once and never changes.
     */
    public PrescriptionOrder(String product) {
        this.product = ScheduleType.fromLabel(product);
    }

    public String getPharmacyNote() {
        return pharmacyNote;
    }

    public int getCount() {
        return count;
    }

    public String getDose() {
        return dose;
    }

    /**
     * instructions must be non-null. The contains check is case-sensitive.
     */
    public boolean isNotSingleDose() {
        return !getInstructions()
                .contains("\u00danica");
    }

    /**
     * The raw list is stored as given and must be non-null. Unknown keys are dropped, and the
     * order is kept: ["Alergy", "X", "AsNeeded"] gives [ALLERGY, IF_PRECISED].
     */
    public void setRawAnnotations(List<String> annotations) {
        rawAnnotations = annotations;
        this.annotations = new ArrayList<>();
        for (String value : rawAnnotations) {
            MedicationAlert alert = MedicationAlert.fromKey(value);
            if (alert != null) {
                this.annotations.add(alert);
            }
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setPharmacyNote(String pharmacyNote) {
        this.pharmacyNote = pharmacyNote;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    /**
     * Never null. When empty, a new list is returned that is not stored, so adding to it has no
     * effect on the prescription.
     */
    public List<MedicationAlert> getAnnotations() {
        return CollectionUtils.isEmptyList(annotations) ? new ArrayList<>() : annotations;
    }

    public List<String> getRawAnnotations() {
        return rawAnnotations;
    }

    /**
     * The pharmacy note is read only after the order matches the appointment, and then it must be
     * non-null. It is compared case-insensitively against the SUSPENDED and FINALIZED texts.
     */
    public boolean canBeDispensed(Booking order, Encounter appointment) {
        return order.matchesAppointment(appointment)
                && !getPharmacyNote().equalsIgnoreCase("Suspendida")
                && !getPharmacyNote().equalsIgnoreCase("Finalizada")
                && appointment.hasPendingDetails();
    }

    /**
     * Same conditions as canBeDispensed, plus the product must not be outpatient.
     */
    public boolean canBeCancelled(Booking order, Encounter appointment) {
        return order.matchesAppointment(appointment)
                && !getPharmacyNote().equalsIgnoreCase("Suspendida")
                && !getPharmacyNote().equalsIgnoreCase("Finalizada")
                && appointment.hasPendingDetails()
                && !product.isOutPatient();
    }

    public boolean canEdit(Booking order, Encounter appointment) {
        return canBeDispensed(order, appointment);
    }

    public boolean canDelete(Booking order, Encounter appointment) {
        return canBeCancelled(order, appointment);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        // Only these two exact classes are accepted, so subclasses compare unequal. this.id must
        // be non-null.
        if (obj.getClass() != PrescriptionOrder.class
                && obj.getClass() != DatedRecord.class) {
            return false;
        }
        final PrescriptionOrder other = (PrescriptionOrder) obj;
        return this.id.equals(other.id);
    }

    @Override
    public String getKey() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getId() {
        return id;
    }

    public String getFrequency() {
        return frequency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getInstructions() {
        return instructions;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * The pharmacy note serves as both label and key.
     */
    public ColorEntry toSummary() {
        ColorEntry entry = new ColorEntry();
        entry.setLabel(pharmacyNote);
        entry.setKey(pharmacyNote);
        return entry;
    }

    public ScheduleType getProduct() {
        return product;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Each status has a localized label resource, a fixed text matched against pharmacy notes, and
     * a hex display color.
     */
    public enum OrderStatus {
        IN_COURSE(R.string.in_course, "En curso", "#000000"),
        NOT_INITIATE(R.string.not_initiate, "No comenzada", "#0000ff"),
        SUSPENDED(R.string.prescription2_suspended, "Suspendida", "#fe0000"),
        FINALIZED(R.string.prescription2_finalized, "Finalizada", "#ffa500");

        private final String text;
        private final String color;
        private final int labelRes;

        OrderStatus(int labelRes, String text, String color) {
            this.text = text;
            this.color = color;
            this.labelRes = labelRes;
        }

        public String getLocalizedText(ResourceProvider resourceProvider) {
            return resourceProvider.getString(labelRes);
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }


    /**
     * fromKey matches keys exactly and case-sensitively, and returns null for unknown keys.
     * Through Labeled, getMinValue returns the icon resource, getMaxValue a fixed 30, and
     * getTint 0.
     */
    public enum MedicationAlert implements Labeled {
        ALLERGY(R.string.prescription2_allergy, "Alergy", R.drawable.ic_allergy),
        PENDING_ANNOTATION(R.string.pending_annotation, "Annotation", R.drawable.ic_pending_annotation),
        PENDING_PHARMACY_ANNOTATION(R.string.pending_pharmacy_annotation, "PharmacyAnnotation", R.drawable.ic_pending_pharmacy_annotation),
        CANCELED(R.string.prescription2_canceled, "CanceledMedication", R.drawable.ic_canceled),
        INCOMPLETE(R.string.prescription2_incomplete, "IncompleteMedication", R.drawable.ic_incomplete),
        MODIFIED_BY_PHARMACY(R.string.modified_by_pharmacy, "PharmacyValidation", R.drawable.ic_modified_by_pharmacy),
        IF_PRECISED(R.string.if_precised, "AsNeeded", R.drawable.ic_if_precised);

        private final int titleRes;
        private final int iconRes;
        private final String key;

        MedicationAlert(int titleRes, String key, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.key = key;
        }

        public static MedicationAlert fromKey(String key) {
            for (MedicationAlert value : values()) {
                if (value.key.equals(key)) {
                    return value;
                }
            }
            return null;
        }

        @Override
        public String getLabel(ResourceProvider resourceProvider) {
            return resourceProvider.getString(titleRes);
        }

        @Override
        public int getTint(ResourceProvider resources) {
            return 0;
        }

        @Override
        public int getMinValue() {
            return iconRes;
        }

        @Override
        public int getMaxValue() {
            return 30;
        }

        public int getIconResId() {
            return iconRes;
        }

    }

    public boolean hasDuration() {
        return createdDate != null && validUntil != null;
    }
}
