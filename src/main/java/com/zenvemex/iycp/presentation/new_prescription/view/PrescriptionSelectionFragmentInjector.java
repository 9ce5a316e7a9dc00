/*
 * Assigns the ActivityNavigatorImpl, PrescriptionSelectionPresenter and AndroidEnvironment into
 * PrescriptionSelectionFragment's package-visible fields, with no checks, so each field stays null
 * until its setter runs.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription2.PrescriptionSelectionPresenter;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

public abstract class PrescriptionSelectionFragmentInjector {
    /**
     * consentConfig receives an ActivityNavigatorImpl.
     */
    public static void setConsentConfig(final PrescriptionSelectionFragment instance, final ActivityNavigatorImpl consentConfig) {
        instance.consentConfig = consentConfig;
    }

    public static void setPresenter(final PrescriptionSelectionFragment instance, final PrescriptionSelectionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setConfiguration(final PrescriptionSelectionFragment instance, final AndroidEnvironment configuration) {
        instance.configuration = configuration;
    }
}
