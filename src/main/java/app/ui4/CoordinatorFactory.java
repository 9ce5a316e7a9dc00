package app.ui4;

import fa.d_2;

public abstract class CoordinatorFactory implements d_2 {
	/**
	 * Returns a new coordinator on each call; its navigator is injected separately.
	 */
	public static ViewCoordinator createCoordinator() {
		return new ViewCoordinator();
	}
}
