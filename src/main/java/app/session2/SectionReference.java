package app.session2;

import app.model3.MedicalSection;

/**
 * Pairs a key with the medical section it points to. Both are fixed once constructed.
 */
public class SectionReference {
    private final String key;

    private final MedicalSection target;
    private String id;
    private String resultId;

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
        return id;
    }

    public MedicalSection getResultType() {
        return target;
    }

    public String getResultId() {
        return resultId;
    }
}
