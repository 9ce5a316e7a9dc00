package com.zenvemex.iycp.presentation.intercosultation_detail;

public interface InterconsultationDetailInjector {
    /**
     * Injection entry point that fills InterconsultationDetailActivity's dependencies.
     */
    void inject(InterconsultationDetailActivity activity);
}
