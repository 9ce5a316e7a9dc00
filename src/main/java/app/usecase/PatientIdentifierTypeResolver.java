package app.usecase;

/**
 * Tells from the search text what it names: digits only are a patient id, text holding a digit
 * a unique id, anything else a name.
 */
public class PatientIdentifierTypeResolver {

    public PatientIdentifierType resolve(String text) {
        String trimmed = text.trim();
        if (trimmed.matches("[0-9]+")) {
            return PatientIdentifierType.PATIENT_ID;
        }
        return trimmed.matches(".*[0-9].*") ? PatientIdentifierType.PATIENT_UNIQUE_ID : PatientIdentifierType.PATIENT_NAME;
    }
}
