package app.session2;

public class Credentials extends SessionProvider {
    public Credentials(String id, String value) {
        super(id, value);
    }
}
