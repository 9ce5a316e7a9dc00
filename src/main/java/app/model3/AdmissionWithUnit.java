package app.model3;

public class AdmissionWithUnit extends PlanEntry {

    private final FormField unit;

    public AdmissionWithUnit(FormField unit, PlanEntry entry) {
        // Copies id, name and value from entry, so entry must be non-null. Later changes to entry
        // are not reflected.
        super(entry.getId(), entry.getName(), entry.getValue());
        this.unit = unit;
    }

    public FormField getUnit() {
        return unit;
    }
}
