/*
 * Turns a string into the base-36 text of its MD5 digest, with the bytes taken from the platform
 * default charset.
 */
package hash;

import errors.ErrorLogger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher implements Hasher {

    private byte[] md5(byte[] bytes) {
        byte[] bs;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            bs = md.digest();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.log(e);
            bs = null;
        }
        return bs;
    }

    @Override
    public String hash(String text) {
        byte[] digest = md5(text.getBytes());
        // A digest starting with a byte of 0x80 or above is read as negative, and abs drops the
        // sign.
        return new BigInteger(digest).abs().toString(36);
    }
}
