package app.repository;

/**
 * Static factory. The remote source is cast to RemoteAccountRepository, so any other type throws
 * ClassCastException.
 */
public abstract class AuthRepositoryFactory implements dagger.internal.Factory {
    public static AuthRepository create(AuthLocalDataSource localAuthDS, Object remoteAuthDS) {
        return new AuthRepository(localAuthDS, (RemoteAccountRepository)remoteAuthDS);
    }
}
