/*
 * Assigns the view on which onCreateView later calls bindView.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

public abstract class WorkPlanFragmentInjector {

    public static void injectPresenter(WorkPlanTaskConfirmationFragment fragment, WorkPlanConfirmationView presenter) {
        fragment.presenter = presenter;
    }
}
