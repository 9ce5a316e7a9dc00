/*
 * Returns a new PetitionEditor whose fields PetitionEditInjector must fill before use.
 */
package app.appointment;

import dagger.internal.Factory;

public abstract class PetitionEditFactory implements Factory {

    public static PetitionEditor create() {
        return new PetitionEditor();
    }
}
