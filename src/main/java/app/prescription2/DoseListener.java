/*
 * Contract for reporting a dose value at a given index.
 */
package app.prescription2;

public interface DoseListener {
    void setDose(int index, float dose);
}
