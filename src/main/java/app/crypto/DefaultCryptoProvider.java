/*
 * Implements CryptoProvider with the platform's default JCA lookups. Each getter calls the
 * matching getInstance with only the algorithm name, so the installed provider with the highest
 * priority that supports it is chosen. createWrapper builds a DefaultKeyWrapper around the given
 * key material and private key. No getter here throws NoSuchProviderException, because none of
 * them names a provider.
 */
package app.crypto;

import app.keys.KeyMaterial;
import app.wrap.KeyWrapper;
import app.wrap.impl.DefaultKeyWrapper;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public class DefaultCryptoProvider implements CryptoProvider {
    private static String[] strings;

    static {
        // A four-slot array is installed only when none has been set yet, so an earlier setStrings
        // call keeps its array.
        if (getStrings() == null) {
            setStrings(new String[4]);
        }
    }

    public static void setStrings(String[] values) {
        strings = values;
    }

    public static String[] getStrings() {
        return strings;
    }

    @Override
    public KeyWrapper createWrapper(KeyMaterial keyMaterial,
        PrivateKey privateKey) {
        return new DefaultKeyWrapper(keyMaterial, privateKey);
    }

    @Override
    public AlgorithmParameterGenerator getParameterGenerator(
        String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameterGenerator.getInstance(algorithm);
    }

    @Override
    public KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(algorithm);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(
        String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    @Override
    public Cipher getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(algorithm);
    }
}
