/*
 * Implements CryptoProvider by tying every JCA lookup to one provider name fixed at construction.
 * Parameter generators, key generators, algorithm parameters and ciphers come from getInstance
 * with that name. createWrapper returns a WrapperBuilder set to the same provider. The constructor
 * and createWrapper also read the string arrays held by DefaultCryptoProvider and Checks, and
 * install a one-element array when a value they check is null.
 */
package app.crypto.provider;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import app.crypto.CryptoProvider;
import app.crypto.DefaultCryptoProvider;

import app.checks.Checks;

import app.builder.WrapperBuilder;

import app.keys.KeyMaterial;

import app.wrapper.CryptoWrapper;

public class CryptoProviderFactory implements CryptoProvider {
   private final String providerName;
   
   @Override
   public CryptoWrapper createWrapper(KeyMaterial keyMaterial,
         PrivateKey privateKey) {
      // Reads DefaultCryptoProvider's strings before building. A null result makes this method
      // install a one-element array in Checks.
      String[] strings = DefaultCryptoProvider.getStrings();
      WrapperBuilder builder =
            new WrapperBuilder(keyMaterial, privateKey).withProvider(providerName);
      if (strings == null) {
         Checks.setStrings(new String[1]);
      }
      // The builder itself is returned as the CryptoWrapper. No separate build step happens here.
      return builder;
   }

   public CryptoProviderFactory(String providerName) {
      DefaultCryptoProvider.getStrings();
      this.providerName = providerName;
      // Tests Checks.current() but writes the replacement array to DefaultCryptoProvider.
      if (Checks.current() == null) {
         DefaultCryptoProvider.setStrings(new String[1]);
      }
   }

   @Override
   public AlgorithmParameterGenerator getParameterGenerator(String algorithm)
         throws NoSuchAlgorithmException, NoSuchProviderException {
      // With an explicit provider name, getInstance throws NoSuchProviderException when no
      // provider of that name is registered, and NoSuchAlgorithmException when that provider lacks
      // the algorithm. It never falls back to another provider.
      return AlgorithmParameterGenerator.getInstance(algorithm, providerName);
   }

   @Override
   public KeyGenerator getKeyGenerator(String algorithm)
         throws NoSuchAlgorithmException, NoSuchProviderException {
      return KeyGenerator.getInstance(algorithm, providerName);
   }

   @Override
   public AlgorithmParameters getAlgorithmParameters(String algorithm)
         throws NoSuchAlgorithmException, NoSuchProviderException {
      return AlgorithmParameters.getInstance(algorithm, providerName);
   }

   @Override
   public Cipher getCipher(String transform)
         throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
      return Cipher.getInstance(transform, providerName);
   }
}
