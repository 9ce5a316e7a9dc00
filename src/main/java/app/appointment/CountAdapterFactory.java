package app.appointment;

import di.InstanceFactory;

import app.repository.PetitionListRepository;

public abstract class CountAdapterFactory implements InstanceFactory {
    /**
     * Builds a new adapter on every call.
     */
    public static CountAdapter create(PetitionListRepository dataService) {
        return new CountAdapter(dataService);
    }
}
