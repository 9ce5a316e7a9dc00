package app.session2;

import app.model3.MedicalSection;

public class Reference2 extends SectionReference {
    public Reference2(String key, MedicalSection target) {
        super(key, target);
    }
}
