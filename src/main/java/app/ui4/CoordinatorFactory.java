/*
 * Abstract factory whose static method returns a new ViewCoordinator on each call.
 */
package app.ui4;

import dagger.internal.Factory;

public abstract class CoordinatorFactory implements Factory {
	public static ViewCoordinator createCoordinator() {
		return new ViewCoordinator();
	}
}
