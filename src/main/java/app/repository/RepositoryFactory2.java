package app.repository;

import dagger.internal.Factory;
import app.prescription.ExpiryTracker;

public abstract class RepositoryFactory2 implements Factory {
    /**
     * Router and patient repository arrive as Object and are cast here, so a wrong type fails at
     * creation instead of at first use.
     */
    public static DocumentRepository2 create(Object router,
                                             Object patientRepository,
                                             ExpiryTracker expiryTracker,
                                             RoomLocalDataSource roomLocalDataSource
                                             ){
        return new DocumentRepository2((SpecialtyDataRouter) router,
                (PatientRepository) patientRepository, expiryTracker, roomLocalDataSource);
    }
}
