/*
 * Supplies a MessageDigest for a named hash algorithm, or throws NoSuchAlgorithmException.
 */
package signing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public interface DigestProvider {

    MessageDigest getMessageDigest(final String hashAlgorithm) throws NoSuchAlgorithmException;
}
