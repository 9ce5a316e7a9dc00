package app.session2;

public class SessionIdentity extends SessionProvider {
    public SessionIdentity(String id, String value) {
        super(id, value);
    }
}
