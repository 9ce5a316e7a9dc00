/*
 * Factory whose create returns a new PinSaver whose fields are not yet set.
 */
package app.usecase;

public abstract class SessionTaskBase implements dagger.internal.Factory {
    public static PinSaver create() {
        return new PinSaver();
    }
}
