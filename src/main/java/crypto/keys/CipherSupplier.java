/*
 * Supplies a lazily created object, such as the initialised Cipher from CipherProvider, through
 * one create() method that lets JCA setup failures and CryptoException reach the caller.
 */
package crypto.keys;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import crypto.core.CryptoException;

interface CipherSupplier {
  Object create() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CryptoException;
}
