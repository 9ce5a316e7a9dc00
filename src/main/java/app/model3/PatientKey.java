package app.model3;

public class PatientKey extends ReferenceKey {
    public PatientKey(String first, String second, String third) {
        super(first, second, third);
    }
}
