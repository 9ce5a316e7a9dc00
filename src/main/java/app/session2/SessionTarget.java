package app.session2;

public class SessionTarget extends SessionProvider {
    public SessionTarget(String id, String value) {
        super(id, value);
    }
}
