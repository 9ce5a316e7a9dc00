package app.session2;

public class SessionLocation extends SessionProvider {
    public SessionLocation(String id, String value) {
        super(id, value);
    }
}
