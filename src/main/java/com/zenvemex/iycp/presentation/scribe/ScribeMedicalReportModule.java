package com.zenvemex.iycp.presentation.scribe;

/** Creates {@link ScribeMedicalReportPresenter} instances. */
public abstract class ScribeMedicalReportModule implements fa.d_2 {

    /**
     * Returns a new presenter on every call; nothing is shared between activities here.
     */
    public static ScribeMedicalReportPresenter createMedicalReportPresenter() {
        return new ScribeMedicalReportPresenter();
    }

}
