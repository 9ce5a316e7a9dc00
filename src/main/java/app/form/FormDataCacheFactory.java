/*
 * Creates a FormDataCache with its no-argument constructor, leaving collaborators unset.
 */
package app.form;

import dagger.internal.Factory;

public abstract class FormDataCacheFactory implements Factory
{
    public static FormDataCache create() {
        return new FormDataCache();
    }
}
