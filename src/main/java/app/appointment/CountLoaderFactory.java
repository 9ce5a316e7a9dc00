package app.appointment;

import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;
import fa.d_2;

/** Factory for {@link CountLoader}. */
public abstract class CountLoaderFactory implements d_2 {

    public static CountLoader create(PetitionListRepository doctorRepository, TaskExecutor taskExecutor) {
        // Gives code outside this package access to CountLoader's package-private constructor.
        return new CountLoader(doctorRepository, taskExecutor);
    }
}
