package com.zenvemex.iycp.data.remote_data_source;

import app.events.ContentRepository;
import app.events.LocalStore;
import dagger.internal.Factory;
import app.repository.CenterPreferences;

/**
 * Lets callers outside the package create the refresher, whose constructor is package-private.
 */
public abstract class AuthSessionRefresherFactory implements Factory {

    public static AuthSessionRefresher newSessionRefresher(LocalStore authSession, CenterPreferences
            centerMapper, ContentRepository tokenDecoder) {

        return new AuthSessionRefresher(authSession, centerMapper, tokenDecoder);
    }
}
