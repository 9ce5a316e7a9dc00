/*
 * Static create method that builds a new CryptoHelper from the given Context and TextCodec on each
 * call.
 */
package crypto;

import android.content.Context;

import app.android.TextCodec;

import dagger.internal.Factory;

public abstract class CryptoFactory implements Factory {
    public static CryptoHelper create(Context context, TextCodec codec) {
        return new CryptoHelper(context, codec);
    }
}
