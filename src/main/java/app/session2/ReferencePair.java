package app.session2;

public class ReferencePair extends SessionProvider {
    public ReferencePair(String id, String value) {
        super(id, value);
    }
}
