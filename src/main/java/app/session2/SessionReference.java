package app.session2;

import app.model3.MedicalSection;

public class SessionReference extends SectionReference {
    public SessionReference(String key, MedicalSection target) {
        super(key, target);
    }
}
