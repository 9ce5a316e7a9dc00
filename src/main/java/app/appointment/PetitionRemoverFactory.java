/*
 * Static create method that builds a new PetitionRemover from a repository, a session DataFetcher
 * and a TaskExecutor, passing them unchanged to its constructor.
 */
package app.appointment;

import dagger.internal.Factory;

import app.repository.PetitionListRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class PetitionRemoverFactory implements Factory {
    public static PetitionRemover create(PetitionListRepository centerRepository, DataFetcher sessionProvider, TaskExecutor executor) {
        return new PetitionRemover(centerRepository, sessionProvider, executor);
    }
}
