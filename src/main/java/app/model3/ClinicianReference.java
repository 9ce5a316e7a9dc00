/*
 * Plain mutable holder pairing an ItemGroup clinician with a text label, both null until their
 * setters are called.
 */
package app.model3;

public class ClinicianReference {
    private ItemGroup clinician;
    private String label;

    public ItemGroup getClinician() {
        return clinician;
    }

    public void setClinician(ItemGroup clinician) {
        this.clinician = clinician;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
