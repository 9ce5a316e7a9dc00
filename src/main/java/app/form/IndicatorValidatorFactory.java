/*
 * Creates a bare IndicatorValidator whose resources and view must be injected afterwards.
 */
package app.form;

import dagger.internal.Factory;

public abstract class IndicatorValidatorFactory implements Factory {
    public static IndicatorValidator create() {
        return new IndicatorValidator();
    }
}
