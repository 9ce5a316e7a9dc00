/*
 * Contract for getting a timestamp token for an imprint byte array, a MessageDigest instance, and
 * an estimate of the token's size.
 */
package signing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public interface TimestampClient {
    byte[] getTimeStampToken(byte[] imprint);
    MessageDigest getMessageDigest() throws NoSuchAlgorithmException;
    int getTokenSizeEstimate();
}
