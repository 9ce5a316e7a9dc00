/*
 * Sets the package-visible CaseLoader and AuthFlow fields of an InterconsultationModel. Both must
 * be set before load or save, which use them without checks.
 */
package app.cart;

import app.login.AuthFlow;

import app.usecase.CaseLoader;

public abstract class InterconsultationModelInjector {
    public static void injectService(InterconsultationModel instance, CaseLoader service) {
        instance.repository = service;
    }

    public static void injectView(InterconsultationModel instance, AuthFlow view) {
        instance.session = view;
    }
}
