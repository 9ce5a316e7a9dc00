/*
 * Builds a SecretProvider by casting the argument to CachedValueRepository; any other type throws
 * ClassCastException.
 */
package app.repository;

public abstract class SecretProviderFactory implements dagger.internal.Factory {

  public static SecretProvider create(Object cachedValueRepository) {
    return new SecretProvider((CachedValueRepository) cachedValueRepository);
  }
}
