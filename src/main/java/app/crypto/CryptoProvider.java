/*
 * Lets callers obtain key wrappers, ciphers, key generators and algorithm parameters by algorithm
 * name without deciding where they come from. Each getter declares the standard JCA lookup
 * exceptions, and NoSuchProviderException is included so that an implementation may bind to a
 * named provider.
 */
package app.crypto;

import app.keys.KeyMaterial;
import app.wrap.KeyWrapper;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public interface CryptoProvider {
    KeyWrapper createWrapper(
        KeyMaterial keyMaterial, PrivateKey privateKey);

    AlgorithmParameterGenerator getParameterGenerator(
        String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;

    KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;

    AlgorithmParameters getAlgorithmParameters(
        String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;

    Cipher getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException;
}
