/*
 * Each call returns a fresh presenter whose injected fields stay null until
 * ScribeMedicalReportPresenterInjector sets them.
 */
package com.zenvemex.iycp.presentation.scribe;

/** Creates {@link ScribeMedicalReportPresenter} instances. */
public abstract class ScribeMedicalReportModule implements dagger.internal.Factory {

    public static ScribeMedicalReportPresenter createMedicalReportPresenter() {
        return new ScribeMedicalReportPresenter();
    }

}
