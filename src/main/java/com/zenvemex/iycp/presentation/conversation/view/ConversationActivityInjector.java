/*
 * Static setters that fill the package-visible fields of ConversationActivity with dependencies.
 * Each setter assigns exactly one field, chosen by the parameter type rather than by the method or
 * parameter name; for example, setDialogHelper fills resources with a ResourceProvider. None of
 * them checks for null or reads the field first, so calling a setter again simply replaces the
 * earlier value. The order of calls does not matter, because no setter depends on another.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import app.android.ActivityNavigatorImpl;
import app.appointments.ConsultationPresenter;
import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui.widgets.TextHelper;
import app.ui2.DialogFactory;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.PatientNavigator;
import upload.UploadViewImpl;
import conversation.adapters.ConversationLauncher;
import ui.dialog.DialogHelper;
import ui.dialog.MessageStore;

public abstract class ConversationActivityInjector
{

    public static void setComposer( ConversationActivity instance, DialogFactory composer )
    {
        // The DialogFactory goes into dialogs, not into dialogHelper, which setAttachmentHelper
        // fills with a DialogHelper.
        instance.dialogs = composer;
    }

    public static void setInputController( ConversationActivity instance, ActivityNavigatorImpl inputController )
    {
        instance.activityNavigator = inputController;
    }

    public static void setMessageStore( ConversationActivity instance, MessageStore messageStore )
    {
        // A MessageStore is stored in the field named dialogFactory.
        instance.dialogFactory = messageStore;
    }

    public static void setDraftManager( ConversationActivity instance, ConversationLauncher draftManager )
    {
        instance.conversationLauncher = draftManager;
    }

    public static void setAttachmentHelper( ConversationActivity instance, DialogHelper attachmentHelper )
    {
        instance.dialogHelper = attachmentHelper;
    }

    public static void setNavigator( ConversationActivity instance, UploadViewImpl navigator )
    {
        // This has the same name and type as the AutoTextActivityInjector setter, but writes the
        // ConversationActivity field.
        instance.uploadView = navigator;
    }

    public static void setEventBus( ConversationActivity instance, Navigator eventBus )
    {
        instance.navigator = eventBus;
    }

    public static void setPermissionChecker( ConversationActivity instance, ActionRunner permissionChecker )
    {
        instance.actionRunner = permissionChecker;
    }

    public static void setTracker( ConversationActivity instance, AppLauncher tracker )
    {
        instance.appLauncher = tracker;
    }

    public static void setRecorder( ConversationActivity instance, PatientNavigator recorder )
    {
        instance.patientNavigator = recorder;
    }

    public static void setAudioPlayer( ConversationActivity instance, ConsultationPresenter audioPlayer )
    {
        // The ConsultationPresenter becomes the activity's presenter field.
        instance.presenter = audioPlayer;
    }

    public static void setDialogHelper( ConversationActivity instance, ResourceProvider dialogHelper )
    {
        instance.resources = dialogHelper;
    }

    public static void setPhotoPicker( ConversationActivity instance, AuthFlowController photoPicker )
    {
        instance.authFlowController = photoPicker;
    }

    public static void setPresenter( ConversationActivity instance, TextHelper presenter )
    {
        // A TextHelper fills viewHelper. The name setPresenter here does not touch presenter.
        instance.viewHelper = presenter;
    }

    public static void setLocationHelper( ConversationActivity instance, ToolbarController locationHelper )
    {
        instance.toolbarController = locationHelper;
    }

}
