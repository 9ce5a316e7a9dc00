package app.repository;

public abstract class CenterListRepositoryFactory implements dagger.internal.Factory {

	public static CenterListRepository create(Object source) {
		// The source must be a RemoteDoctorListLoader, or the cast throws.
		return new CenterListRepository((RemoteDoctorListLoader) source);
	}
}
