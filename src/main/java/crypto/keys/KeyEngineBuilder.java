/*
 * Collects a key source, an optional key size (-1 when not given) and a crypto provider that
 * defaults to DefaultCryptoProvider. setProviderName swaps in a factory for a named provider and
 * returns the builder for chaining. build() hands the builder and these values to KeyEngineSigner,
 * which can read the chosen provider through getProvider.
 */
package crypto.keys;

import app.crypto.DefaultCryptoProvider;
import app.crypto.provider.CryptoProviderFactory;

import crypto.params.KeySource;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import crypto.core.CryptoException;

import crypto.operator.ContentSigner;

public class KeyEngineBuilder {

   private final KeySource keySource;
   private final int keySize;
   private ProviderHolder provider = new ProviderHolder(new DefaultCryptoProvider());
   private SecureRandom random;

   public KeyEngineBuilder(KeySource keySource) {
      this(keySource, -1);
   }

   public KeyEngineBuilder(KeySource keySource, int keySize) {
      this.keySource = keySource;
      this.keySize = keySize;
   }

   static ProviderHolder getProvider(KeyEngineBuilder keyEngineBuilder) {
      return keyEngineBuilder.provider;
   }

   public KeyEngineBuilder setProviderName(String providerName) {
      this.provider = new ProviderHolder(new CryptoProviderFactory(providerName));
      return this;
   }


   public ContentSigner build() throws GeneralSecurityException, CryptoException {
      return new KeyEngineSigner(this, this.keySource, this.keySize, this.random);
   }
}
