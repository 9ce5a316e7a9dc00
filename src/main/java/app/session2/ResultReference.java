package app.session2;

import app.model3.MedicalSection;

public class ResultReference extends SectionReference {
    public ResultReference(String key, MedicalSection target) {
        super(key, target);
    }
}
