/*
 * Static setters that store each dependency in the matching package-visible field of
 * LauncherActivity, with no checks, so a null argument leaves its field null. They must run before
 * onCreate, which uses launchPresenter and messageDisplayer. They must also run before the view
 * callbacks and checks that use the other fields.
 */
package com.zenvemex.iycp.presentation.launcher;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.android.TextCodec;
import app.notification.NotificationChannelCreator;
import app.notification.NotificationDispatcher;
import app.notification.SyncTrigger;

public abstract class LauncherActivityInjector
{
    /**
     * hexEncoder turns certificate digests into the strings compared with the allowed list.
     */
    public static void injectHexEncoder( final LauncherActivity activity, final TextCodec mHexEncoder )
    {
        activity.hexEncoder = mHexEncoder;
    }

    public static void injectLaunchController( final LauncherActivity activity, final ActivityNavigatorImpl mLaunchController )
    {
        activity.launchController = mLaunchController;
    }

    public static void injectLaunchPresenter( final LauncherActivity activity, final LaunchPresenter mLaunchPresenter )
    {
        activity.launchPresenter = mLaunchPresenter;
    }

    public static void injectLinkHandler( final LauncherActivity activity, final SyncTrigger mLinkHandler )
    {
        activity.linkHandler = mLinkHandler;
    }

    public static void injectPushRouter( final LauncherActivity activity, final NotificationDispatcher mPushRouter )
    {
        activity.pushRouter = mPushRouter;
    }

    public static void injectMessageDisplayer( final LauncherActivity activity, final NotificationChannelCreator messageDisplayer )
    {
        activity.messageDisplayer = messageDisplayer;
    }

    /**
     * buildFlavor provides the locale tag that isSignatureValid and isEmulator compare against
     * decoded keys.
     */
    public static void injectBuildFlavor( final LauncherActivity activity, final AndroidEnvironment mBuildFlavor )
    {
        activity.buildFlavor = mBuildFlavor;
    }

}
