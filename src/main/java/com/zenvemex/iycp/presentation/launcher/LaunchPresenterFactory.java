/*
 * Static factory that builds a LaunchPresenter from the context, LaunchNavigator and SettingsSaver
 * it is given; the context must implement LaunchView.
 */
package com.zenvemex.iycp.presentation.launcher;

import android.content.Context;

import app.usecase.LaunchNavigator;
import app.usecase.SettingsSaver;

public abstract class LaunchPresenterFactory implements dagger.internal.Factory
{
    public static LaunchPresenter createLaunchPresenter( final Context context, final LaunchNavigator launchUseCase,
                                                         final SettingsSaver analyticsTracker )
    {
        return new LaunchPresenter( context, launchUseCase, analyticsTracker );
    }
}
