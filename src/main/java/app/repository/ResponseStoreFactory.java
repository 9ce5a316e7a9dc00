/*
 * Returns a new ResponseStore whose injected fields stay null until ResponseStoreInjector sets
 * them.
 */
package app.repository;

public abstract class ResponseStoreFactory implements dagger.internal.Factory {

	public static ResponseStore create() {
		return new ResponseStore();
	}
}
