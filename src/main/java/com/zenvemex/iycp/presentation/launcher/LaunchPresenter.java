/*
 * Decides where the app goes at launch. launch first asks the view for a push token. It then has
 * LaunchNavigator choose a route from the view and the payload's provider key. The chosen
 * NavigationTarget method calls back into the view to move to the background, call showMainScreen,
 * hand the payload to login handling, or go home. On the home route with a payload, it may record
 * the provider and payload id through SettingsSaver.
 */
package com.zenvemex.iycp.presentation.launcher;

import android.content.Context;

import app.session2.Appointment;
import app.session2.Session;
import app.usecase.LaunchNavigator;
import app.usecase.SettingsSaver;

public class LaunchPresenter
{
    private final LaunchNavigator launchUseCase;
    private final LaunchView view;
    private final SettingsSaver analyticsTracker;

    LaunchPresenter( final Context context, final LaunchNavigator launchUseCase, final SettingsSaver analyticsTracker )
    {
        this.launchUseCase = launchUseCase;
        // The context must itself implement LaunchView; any other context throws
        // ClassCastException here.
        this.view = (LaunchView)context;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * hasLaunchFlag reaches the view only through openLogin, and navData is null when no payload
     * was found.
     */
    public void launch( final boolean hasLaunchFlag, final Appointment navData )
    {
        // A push token is requested on every launch, before navigation. Without a payload, or
        // when its owner has no provider, a null provider key is passed.
        view.fetchPushToken();

        // Launch
        launchUseCase.navigate( view,
                                ( navData == null || navData.getOwner().getProvider() == null ) ? null : navData.getOwner().getProvider().getKey(),
                                new LaunchNavigator.NavigationTarget()
                                {
                                    @Override
                                    public void onUnsupported()
                                    {
                                        // The view decides how to go to the background;
                                        // LauncherActivity moves its task to the back.
                                        view.sendToBackground();
                                    }

                                    @Override
                                    public void openWhitelist()
                                    {
                                        view.showMainScreen();
                                    }

                                    @Override
                                    public void openLogin()
                                    {
                                        // The launch flag and payload are passed through
                                        // unchanged, and the payload may be null.
                                        view.handleLaunchPayload( hasLaunchFlag, navData );
                                    }

                                    @Override
                                    public void openHome( final boolean showTerms, final boolean showWelcomeMessage )
                                    {
                                        // Example: with a payload whose owner has a provider and
                                        // showWelcomeMessage false, the provider key and payload
                                        // id are saved and routeToPage receives the owner and
                                        // showTerms. A null payload, showWelcomeMessage true, or a
                                        // missing provider all go to navigateToMain.
                                        if (navData == null || showWelcomeMessage)
                                        {
                                            view.navigateToMain();
                                        }
                                        else
                                        {
                                            if (navData.getOwner().getProvider() != null)
                                            {
                                                // save selected provider
                                                analyticsTracker.save( navData.getOwner().getProvider().getKey(), navData.getId() );
                                                view.routeToPage( navData.getOwner(), showTerms );
                                            }
                                            else
                                            {
                                                view.navigateToMain();
                                            }
                                        }
                                    }
                                } );
    }

    //*********************************************************************************************

    public interface LaunchView
    {
        boolean isDebuggable();

        void navigateToMain();

        void handleLaunchPayload( final boolean hasLaunchFlag, Appointment navData );

        void sendToBackground();

        boolean isSignatureValid();

        void routeToPage( final Session navData, final boolean showTerms );

        boolean isEmulator();

        void showMainScreen();

        void fetchPushToken();
    }
}
