/*
 * Builds a DoctorListLoader from its repository and executor, giving code outside the package
 * access to the package-private constructor.
 */
package app.appointment;

import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/** Factory for {@link DoctorListLoader}. */
public abstract class DoctorListFactory implements Factory {

    public static DoctorListLoader create(PetitionListRepository doctorRepository, TaskExecutor taskExecutor) {
        return new DoctorListLoader(doctorRepository, taskExecutor);
    }
}
