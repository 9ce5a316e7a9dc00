package app.form;

import fa.d_2;

public abstract class FormDataCacheFactory implements d_2
{
    /**
     * Uses the no-argument constructor; dependencies are set afterwards through
     * FormDataCacheInjector.
     */
    public static FormDataCache create() {
        return new FormDataCache();
    }
}
