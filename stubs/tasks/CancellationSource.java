package tasks;

/** Stand-in for Play services' CancellationTokenSource (not served): hands out its token. */
public class CancellationSource {
    public CancellationSource getToken() {
        return this;
    }
}
