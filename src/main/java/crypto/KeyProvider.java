/*
 * Abstract source of keys by alias: subclasses supply getKey, while deleteKey removes the alias's
 * entry from the AndroidKeyStore directly. KeyProviderFactory returns the AndroidKeyStore-backed
 * subclass.
 */
package crypto;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public abstract class KeyProvider {
    public abstract Key getKey(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException;

    public void deleteKey(String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded before an entry can be deleted.
        keyStore.load(null);
        keyStore.deleteEntry(alias);
    }
}
