/*
 * Sets SaveTaskUseCase's package-private session field, which the factory leaves null.
 */
package workplan;

import app.form.IndicatorValidator;

public abstract class SaveTaskUseCaseInjector {
    public static void injectSession(SaveTaskUseCase instance, IndicatorValidator candidate) {
        instance.session = candidate;
    }
}
