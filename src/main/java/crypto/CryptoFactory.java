package crypto;

import android.content.Context;

import app.android.TextCodec;

import di.InstanceFactory;

public abstract class CryptoFactory implements InstanceFactory {
    /**
     * Builds a new helper on every call; no instance is shared.
     */
    public static CryptoHelper create(Context context, TextCodec codec) {
        return new CryptoHelper(context, codec);
    }
}
