/*
 * Creates a CenterRepository around the given header factory, with no other setup.
 */
package app.repository;

public abstract class CenterRepositoryFactory implements dagger.internal.Factory {

	public static CenterRepository create(RequestHeaderFactory remoteSource) {
		return new CenterRepository(remoteSource);
	}
}
