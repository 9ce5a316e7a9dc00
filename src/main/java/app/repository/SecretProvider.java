/*
 * Thin pass-through to CachedValueRepository: each method forwards its arguments unchanged to one
 * provider call and returns that call's result. Only encodeSecret, which calls fetchValue,
 * declares no DataSourceException.
 */
package app.repository;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.session2.Session;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class SecretProvider {
    private final CachedValueRepository provider;

    SecretProvider(CachedValueRepository provider) {
        this.provider = provider;
    }

    public String readSecret(FormField formId, String encryptionKey) throws DataSourceException {
        return provider.loadString(formId, encryptionKey);
    }

    /**
     * Uses fetchValue, not loadString, with the same arguments as readSecret.
     */
    public String encodeSecret(FormField formId, String encryptionKey) {
        return provider.fetchValue(formId, encryptionKey);
    }

    public ObjectEntry loadProfile(FormField formId, Session session) throws DataSourceException {
        return provider.loadResult(formId, session);
    }

    public String readKey(FormField formId, String username, String encryptionKey) throws DataSourceException {
        return provider.loadTextPair(formId, username, encryptionKey);
    }
}
