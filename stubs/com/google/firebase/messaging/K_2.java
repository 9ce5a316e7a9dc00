package com.google.firebase.messaging;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase Messaging's internal event encoder: a(message) gives the message's text
 * form as UTF-8 bytes.
 */
public final class K_2 {
    private K_2() {
    }

    public static byte[] a(Object message) {
        return String.valueOf(message).getBytes(StandardCharsets.UTF_8);
    }
}
