/*
 * Persists per-install values behind the DataSource interface, in the private SharedPreferences
 * file "prefs_gcm". The user name and a generated local token are stored wrapped by CryptoHelper
 * and unwrapped on read, with the preference key passed to CryptoHelper each time. The push token
 * set by setGcmToken is stored and returned as plain text.
 */
package app.android;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BuildConfig;

import app.events.CryptoHelper;

import app.model3.DataSource;

import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class PreferencesStore implements DataSource {

    private final Context context;
    private final CryptoHelper cryptoHelper;

    PreferencesStore(Context context, CryptoHelper cryptoHelper) {
        this.context = context;
        this.cryptoHelper = cryptoHelper;
    }

    @Override
    public boolean isAvailable() {
        // Follows the build type: true only in debug builds.
        return BuildConfig.DEBUG;
    }

    @Override
    public String getName() {
        SharedPreferences prefs = context.getSharedPreferences("prefs_gcm", Context.MODE_PRIVATE);
        // Returns the plain value stored by setGcmToken, or an empty string if none was saved.
        return prefs.getString("field_gcm_token", "");
    }

    @Override
    public String read() throws DataSourceException {
        SharedPreferences prefs = context.getSharedPreferences("prefs_gcm", Context.MODE_PRIVATE);
        String wrapped = prefs.getString("user_name", null);
        // The wrapped value is null when nothing was stored; decrypt gets the same key name that
        // write passed to wrapKey.
        return cryptoHelper.decrypt("user_name", wrapped);
    }

    @Override
    public void write(String user) throws DataSourceException {
        SharedPreferences prefs = context.getSharedPreferences("prefs_gcm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // An empty name deletes the entry rather than storing a wrapped empty string; apply writes
        // asynchronously.
        if (StringUtils.isEmpty(user)) {
            editor.remove("user_name");
        } else {
            String wrapped = cryptoHelper.wrapKey("user_name", user);
            editor.putString("user_name", wrapped);
        }
        editor.apply();
    }

    @Override
    public String readAll() throws DataSourceException {
        SharedPreferences prefs = context.getSharedPreferences("prefs_gcm", Context.MODE_PRIVATE);
        String localToken = prefs.getString("field_local_token", "");
        // On the first call no token exists, so a random UUID is created, stored wrapped and
        // returned in plain form; later calls unwrap the stored one.
        if (StringUtils.isEmpty(localToken)) {
            String token = "";
            if (StringUtils.isEmpty(token)) {
                token = StringUtils.randomUuid();
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("field_local_token", cryptoHelper.wrapKey("field_local_token", token));
            // commit writes synchronously, so the token is persisted before it is returned.
            editor.commit();
            return token;
        } else {
            return cryptoHelper.decrypt("field_local_token", localToken);
        }
    }

    public void setGcmToken(String token) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_gcm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("field_gcm_token", token);
        editor.apply();
    }
}
