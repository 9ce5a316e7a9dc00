/*
 * Creates a PetitionVoider from its executor, local store, cached repository and state saver,
 * forwarding them in the same order to the package-private constructor.
 */
package app.petition.data;

import dagger.internal.Factory;

import app.events.LocalStore;
import app.usecase.StateSaver;
import app.util2.TaskExecutor;

import app.repository.CachedClinicalRepository;

public abstract class PetitionVoiderFactory implements Factory {

    public static PetitionVoider create(TaskExecutor executor, LocalStore localStore, CachedClinicalRepository repository, StateSaver stateSaver) {
        return new PetitionVoider(executor, localStore, repository, stateSaver);
    }
}
