package app.repository;

public abstract class SessionRepositoryFactory implements dagger.internal.Factory {

	public static ListProvider create(Object remoteDataSource) {
		// The argument must be an AttachmentListProvider, or the cast throws.
		return new ListProvider((AttachmentListProvider) remoteDataSource);
	}
}
