/*
 * Builds a LoginSession from a Context, which must implement the session view, and a CaseLoader.
 */
package com.zenvemex.iycp.presentation.login;

import android.content.Context;

import dagger.internal.Factory;

import app.usecase.CaseLoader;

public abstract class LoginSessionFactory implements Factory {
    public static LoginSession create(Context context, CaseLoader loader) {
        return new LoginSession(context, loader);
    }
}
