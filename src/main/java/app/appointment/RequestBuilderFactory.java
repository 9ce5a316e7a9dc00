/*
 * Creates an empty RequestBuilder, whose fields are filled afterwards by RequestBuilderInjector.
 */
package app.appointment;

public abstract class RequestBuilderFactory implements dagger.internal.Factory {
    public static RequestBuilder create() {
        return new RequestBuilder();
    }
}
