/*
 * KeyProvider backed by the AndroidKeyStore that returns the secret key stored under an alias.
 * When no entry exists it first generates an AES key restricted to GCM without padding, then reads
 * the entry again.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

class AndroidKeyStoreProvider extends KeyProvider {
    private void createKey(String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Purpose 3 combines the encrypt and decrypt flags of KeyProperties; limiting the key to
        // GCM with no padding matches the AES/GCM/NoPadding cipher in CryptoHelper.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();
    }

    @Override
    public Key getKey(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded before entries can be read.
        keyStore.load(null);
        KeyStore.Entry keyEntry = keyStore.getEntry(alias, null);
        // A missing alias makes this call create the key, so the first use of an alias has a side
        // effect.
        if (keyEntry == null) {
            createKey(alias);
            keyEntry = keyStore.getEntry(alias, null);
        }
        // Assumes the entry is a secret key entry; an entry of another type throws
        // ClassCastException.
        return ((KeyStore.SecretKeyEntry) keyEntry).getSecretKey();
    }
}
