package app.appointment;

import di.InstanceFactory;

public abstract class PetitionCreatorFactory implements InstanceFactory {
    /**
     * Each call builds a new instance; its fields still need the injector.
     */
    public static PetitionCreatorImpl create() {
        return new PetitionCreatorImpl();
    }
}
