/*
 * Static setters that write each collaborator into the package-visible fields of
 * AssignPatientDoctorListActivity, so something outside the activity can supply them without a
 * constructor. All six must be filled before the activity's onCreate runs, because onCreate
 * immediately reads the search input, action runner, router and presenter, and later reads the
 * upload view.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import app.login.ActionRunner;

import app.ui3.SearchInputController;

import app.events.ResourceProvider;

import app.assignation.AssignRouter;

import upload.UploadViewImpl;

public abstract class AssignActivityInjector
{
    public static void injectUploadView(AssignPatientDoctorListActivity instance, UploadViewImpl uploadView)
    {
        instance.uploadView = uploadView;
    }

    public static void injectRouter(AssignPatientDoctorListActivity instance, AssignRouter router)
    {
        instance.router = router;
    }

    public static void injectActionRunner(AssignPatientDoctorListActivity instance, ActionRunner actionRunner)
    {
        instance.actionRunner = actionRunner;
    }

    /**
     * One presenter instance serves the whole screen: the activity also registers it as the search
     * query listener and as the click listener of each list row.
     */
    public static void injectPresenter(AssignPatientDoctorListActivity instance, AssignPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectResourceProvider(AssignPatientDoctorListActivity instance, ResourceProvider resourceProvider)
    {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectSearchInput(AssignPatientDoctorListActivity instance, SearchInputController searchInput)
    {
        instance.searchInput = searchInput;
    }
}
