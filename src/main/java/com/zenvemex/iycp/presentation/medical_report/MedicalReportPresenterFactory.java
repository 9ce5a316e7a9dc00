/*
 * Builds MedicalReportPresenter through its package-private constructor, passing the resources,
 * report dispatcher and access policy straight through.
 */
package com.zenvemex.iycp.presentation.medical_report;

import app.android.AndroidEnvironment;
import app.ui2.ImputationPresenter;
import app.usecase.ReportDispatcher;

import dagger.internal.Factory;

public abstract class MedicalReportPresenterFactory implements Factory {
    public static MedicalReportPresenter create(AndroidEnvironment resources, ReportDispatcher reportRepository, ImputationPresenter accessPolicy) {
        return new MedicalReportPresenter(resources, reportRepository, accessPolicy);
    }
}
