package app.session2;

import app.model3.MedicalSection;

/**
 * Pairs a key with the medical section it points to. Both are fixed once constructed. The key is
 * the result's id (NotificationMapper writes the resultId there), so getId and getResultId read it.
 */
public class SectionReference {
    private final String key;

    private final MedicalSection target;

    public SectionReference(String key, MedicalSection target) {
        this.key = key;
        this.target = target;
    }

    public String getKey() {
        return key;
    }

    public MedicalSection getTarget() {
        return target;
    }

    public String getId() {
        return key;
    }

    public MedicalSection getResultType() {
        return target;
    }

    public String getResultId() {
        return key;
    }
}
