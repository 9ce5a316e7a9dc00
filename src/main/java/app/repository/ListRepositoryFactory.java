package app.repository;

public abstract class ListRepositoryFactory implements fa.d_2 {

	public static CenterListRepository create(Object source) {
		// The source must be a RemoteListLoader3, or the cast throws.
		return new CenterListRepository((RemoteListLoader3) source);
	}
}
