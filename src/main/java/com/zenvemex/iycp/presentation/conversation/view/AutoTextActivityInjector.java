/*
 * Static setters that write the package-visible fields of AutoTextActivity. Each setter stores its
 * argument in exactly one field and does no checks, so null is stored as given. The field filled
 * is the one matching the parameter type, whatever the setter is called.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import app.appointments.AppointmentSearchPresenter;
import app.events.ResourceProvider;
import app.ui3.SearchInputController;
import upload.UploadViewImpl;
import conversation.adapters.AutoTextActivityLauncher;

public abstract class AutoTextActivityInjector
{

    public static void setPresenter( AutoTextActivity instance, AutoTextActivityLauncher presenter )
    {
        // No field is read here. The value only becomes visible to AutoTextActivity code that uses
        // launcher.
        instance.launcher = presenter;
    }

    public static void setNavigator( AutoTextActivity instance, UploadViewImpl navigator )
    {
        instance.uploadView = navigator;
    }

    public static void setRouter( AutoTextActivity instance, AppointmentSearchPresenter router )
    {
        instance.presenter = router;
    }

    public static void setResourceHelper( AutoTextActivity instance, ResourceProvider resourceHelper )
    {
        instance.resources = resourceHelper;
    }

    public static void setHandler( AutoTextActivity instance, SearchInputController searchController )
    {
        instance.searchInputController = searchController;
    }

}
