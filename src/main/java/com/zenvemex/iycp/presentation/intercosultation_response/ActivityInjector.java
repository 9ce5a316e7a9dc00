/*
 * Static setters that store each dependency into a package-visible field of
 * InterconsultationResponseActivity, one field per method. Each one assigns directly without any
 * check, so a null argument leaves its field null until the activity dereferences it. All of them
 * must have run before the activity's onCreate, which reads intentExtractor, stringProvider,
 * navigator and presenter.
 */
package com.zenvemex.iycp.presentation.intercosultation_response;

import app.android.AndroidEnvironment;
import app.events.SyncCallbacks;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import ui.dialog.DialogHelper;

public abstract class ActivityInjector
{
    public static void injectProgressIndicator( final InterconsultationResponseActivity activity, final SyncCallbacks mProgressIndicator )
    {
        activity.progressIndicator = mProgressIndicator;
    }

    public static void injectDialogFactory( final InterconsultationResponseActivity activity, final DialogHelper mDialogFactory )
    {
        activity.dialogFactory = mDialogFactory;
    }

    /**
     * viewNavigator receives an UploadViewImpl, which the activity uses to show the loaded item's
     * upload and to release it on pause.
     */
    public static void injectViewNavigator( final InterconsultationResponseActivity activity, final UploadViewImpl mViewNavigator )
    {
        activity.viewNavigator = mViewNavigator;
    }

    public static void injectIntentExtractor( final InterconsultationResponseActivity activity, final Navigator mIntentExtractor )
    {
        activity.intentExtractor = mIntentExtractor;
    }

    public static void injectPresenter( final InterconsultationResponseActivity activity, final InterconsultationResponsePresenter mPresenter )
    {
        activity.presenter = mPresenter;
    }

    public static void injectStringProvider( final InterconsultationResponseActivity activity, final AndroidEnvironment mStringProvider )
    {
        activity.stringProvider = mStringProvider;
    }

    public static void injectNavigator( final InterconsultationResponseActivity activity, final ToolbarController mNavigator )
    {
        activity.navigator = mNavigator;
    }

}
