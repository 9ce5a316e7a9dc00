/*
 * Builds a CountLoader from its repository and executor, giving code outside the package access to
 * the package-private constructor.
 */
package app.appointment;

import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/** Factory for {@link CountLoader}. */
public abstract class CountLoaderFactory implements Factory {

    public static CountLoader create(PetitionListRepository doctorRepository, TaskExecutor taskExecutor) {
        return new CountLoader(doctorRepository, taskExecutor);
    }
}
