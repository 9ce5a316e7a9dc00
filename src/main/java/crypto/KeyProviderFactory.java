/*
 * Instance method that returns a new AndroidKeyStoreProvider as the KeyProvider on each call.
 */
package crypto;

public class KeyProviderFactory {
    public KeyProvider create() {
        return new AndroidKeyStoreProvider();
    }
}
