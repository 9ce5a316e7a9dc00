package app.repository;

import dagger.internal.Factory;

public abstract class DataRepositoryFactory implements Factory {

    /**
     * The arguments are cast to the constructor's types. A wrong type throws ClassCastException.
     */
    public static DataRepository create(Object remote, Object local) {
        return new DataRepository(
                (NoteRepository) remote,
                (SpecialtyDataRouter) local
        );
    }
}
