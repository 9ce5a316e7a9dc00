/*
 * Static create method that builds a new CountAdapter around the supplied PetitionListRepository
 * on every call.
 */
package app.appointment;

import dagger.internal.Factory;

import app.repository.PetitionListRepository;

public abstract class CountAdapterFactory implements Factory {
    public static CountAdapter create(PetitionListRepository dataService) {
        return new CountAdapter(dataService);
    }
}
