package app.repository;

public abstract class SessionRepositoryFactory implements dagger.internal.Factory {

	public static ListProvider create(Object remoteDataSource) {
		// The argument must be an EnumListProvider2, or the cast throws.
		return new ListProvider((EnumListProvider2) remoteDataSource);
	}
}
