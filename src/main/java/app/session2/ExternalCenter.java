package app.session2;

public class ExternalCenter extends SessionProvider {
    public ExternalCenter(String id, String value) {
        super(id, value);
    }
}
