package app.repository;

import dagger.internal.Factory;
import app.prescription.ExpiryTracker;

public abstract class CachedPatientRepositoryFactory implements Factory {
    /**
     * Router and patient repository arrive as Object and are cast here, so a wrong type fails at
     * creation instead of at first use.
     */
    public static CachedPatientRepository create(Object router,
                                             Object patientRepository,
                                             ExpiryTracker expiryTracker,
                                             RoomLocalDataSource roomLocalDataSource
                                             ){
        return new CachedPatientRepository((SpecialtyDataRouter) router,
                (PatientRepository) patientRepository, expiryTracker, roomLocalDataSource);
    }
}
