package com.zenvemex.iycp.presentation;

/**
 * Written by hand in place of the generated service component: injects the services.
 */
final class ServiceComponent implements X9.d_2, app.checks.a_2 {

    private final PresentationComponent appComponent;

    ServiceComponent(PresentationComponent appComponent) {
        this.appComponent = appComponent;
    }
}
