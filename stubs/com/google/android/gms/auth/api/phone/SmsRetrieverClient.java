package com.google.android.gms.auth.api.phone;

import S3.j_2;

/**
 * Stand-in for Play services' SmsRetrieverClient: without Play services no consent prompt comes,
 * so the request fails at once and the code is typed in by hand.
 */
public final class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public j_2<Void> startSmsUserConsent(String senderPhoneNumber) {
        j_2<Void> task = new j_2<>();
        task.setException(new UnsupportedOperationException("Play services are not available"));
        return task;
    }
}
