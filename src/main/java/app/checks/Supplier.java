package app.checks;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under a readable name: what a Hilt component holder (the
 * application, a screen, a fragment) supplies is its generated component, the type Hilt's own
 * managers ask its holders for.
 */
public interface Supplier extends GeneratedComponentManager<Object>
{
	/**
	 * Supplies a value.
	 *
	 * @return a value.
	 */
	Object supply();

	@Override
	default Object generatedComponent() {
		return supply();
	}
}
