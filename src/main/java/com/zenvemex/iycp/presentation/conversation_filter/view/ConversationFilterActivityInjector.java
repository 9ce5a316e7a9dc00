/*
 * Static setters that place dependencies in the package-visible fields of
 * ConversationFilterActivity. Each setter writes exactly one field, picked by parameter type. For
 * example, setNavigator fills router and setViewHelper fills appBar. Nothing is validated, and a
 * null argument is stored as given.
 */
package com.zenvemex.iycp.presentation.conversation_filter.view;

import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import com.zenvemex.iycp.presentation.conversation_filter.presenter.ConversationFilterPresenter;

public abstract class ConversationFilterActivityInjector
{

    public static void setNavigator( ConversationFilterActivity instance, UploadViewImpl navigator )
    {
        instance.router = navigator;
    }

    public static void setBackHandler( ConversationFilterActivity instance, ActionRunner backHandler )
    {
        instance.backHandler = backHandler;
    }

    public static void setPresenter( ConversationFilterActivity instance, ConversationFilterPresenter presenter )
    {
        // The presenter must be set before onCreate, which registers presenter::onBack and
        // attaches the view.
        instance.presenter = presenter;
    }

    public static void setResourceHelper( ConversationFilterActivity instance, ResourceProvider resourceHelper )
    {
        instance.resourceHelper = resourceHelper;
    }

    public static void setViewHelper( ConversationFilterActivity instance, ToolbarController viewHelper )
    {
        // This field is the one that setupToolbar uses to attach and colour the toolbar.
        instance.appBar = viewHelper;
    }

}
