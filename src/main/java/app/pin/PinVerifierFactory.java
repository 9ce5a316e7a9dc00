/*
 * Builds a PinVerifier from its three dependencies through a static create method that calls the
 * package-private constructor.
 */
package app.pin;

import app.events.ResourceProvider;
import app.usecase.LoginRecorder;
import app.usecase.RecordSaver;

import dagger.internal.Factory;

public abstract class PinVerifierFactory implements Factory {

    public static PinVerifier create(ResourceProvider resources, RecordSaver verifier, LoginRecorder pinStore) {
        return new PinVerifier(resources, verifier, pinStore);
    }
}
