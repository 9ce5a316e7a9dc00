package app.repository;

public abstract class CenterRepositoryFactory implements fa.d_2 {

	/**
	 * Gives public access to CenterRepository's package-private constructor.
	 */
	public static CenterRepository create(RequestHeaderFactory remoteSource) {
		return new CenterRepository(remoteSource);
	}
}
