/*
 * Creates an empty ProfileUpdater whose scheduler and repository come from ProfileUpdaterInjector.
 */
package app.form;

import dagger.internal.Factory;

public abstract class ProfileUpdaterFactory implements Factory{
    public static ProfileUpdater create() {
        return new ProfileUpdater();
    }
}
