/*
 * Creates an uninjected PetitionCreatorImpl; PetitionCreatorInjector must then set its fields.
 */
package app.appointment;

import dagger.internal.Factory;

public abstract class PetitionCreatorFactory implements Factory {
    public static PetitionCreatorImpl create() {
        return new PetitionCreatorImpl();
    }
}
