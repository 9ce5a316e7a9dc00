package app.clinical;

import dagger.internal.Factory;

/**
 * Factory for creating {@link FormNavigator}
 *
 *
 * @see FormNavigator
 * @see FormNavigatorInjector
 */
public abstract class FormNavigatorFactory implements Factory {

    /**
     * The returned instance has no dependencies; pass it to FormNavigatorInjector before opening
     * any form.
     */
    public static FormNavigator create() {
        FormNavigator recordRouter = new FormNavigator();

        return recordRouter;
    }
}
