/*
 * Scribe screen sections. Callers use ordinal() as the int section id, so reordering the constants
 * changes those ids.
 */
package app.medical.check;

public enum ScribeSection {
    TEMPLATE,
    INDEX,
    MEDICAL_BACKGROUND,
    PETITIONS,
    PRESCRIPTION,
    MEDICAL_FORM,
    REPORT,
    CLINICAL_PATHWAYS;
}
