/*
 * Builds a CachingCenterRepository; the first argument is cast to CenterRepository, so any other
 * type throws ClassCastException.
 */
package app.repository;

public abstract class CachingCenterRepositoryFactory implements dagger.internal.Factory {

	public static CachingCenterRepository create(Object repository, ItemLocalDataSource localSource) {
		return new CachingCenterRepository((CenterRepository) repository, localSource);
	}
}
