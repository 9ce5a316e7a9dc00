package org.kobjects.base64;

/** Stand-in for kobjects' Base64 (not served): standard Base64 on java.util.Base64. */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** Encodes, like encode. */
    public static String d(byte[] data) {
        return encode(data);
    }
}
