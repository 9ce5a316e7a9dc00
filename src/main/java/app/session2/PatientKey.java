package app.session2;

public class PatientKey extends SessionProvider {
    public PatientKey(String id, String value) {
        super(id, value);
    }
}
