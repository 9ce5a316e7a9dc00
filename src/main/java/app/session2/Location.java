package app.session2;

public class Location extends SessionProvider {
    public Location(String id, String value) {
        super(id, value);
    }
}
