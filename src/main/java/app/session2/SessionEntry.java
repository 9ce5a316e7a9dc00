package app.session2;

public class SessionEntry extends SessionProvider {
    public SessionEntry(String id, String value) {
        super(id, value);
    }
}
