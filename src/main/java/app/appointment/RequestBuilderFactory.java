package app.appointment;

/**
 * Returns a bare RequestBuilder with all its fields still unset.
 */
public abstract class RequestBuilderFactory implements fa.d_2 {
    public static RequestBuilder create() {
        return new RequestBuilder();
    }
}
