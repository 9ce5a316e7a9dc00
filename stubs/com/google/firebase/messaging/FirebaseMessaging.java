package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.f_2;

import java.util.UUID;

import S3.j_2;

/**
 * Stand-in for Firebase Messaging: there is no push service, so q() (getToken) hands out a
 * token made once on this device and kept in its preferences.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final f_2 app;

    private FirebaseMessaging(f_2 app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging n() {
        if (instance == null) {
            instance = new FirebaseMessaging(f_2.getInstance());
        }
        return instance;
    }

    public j_2<String> q() {
        j_2<String> task = new j_2<>();
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("firebase_messaging", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        task.setResult(token);
        return task;
    }
}
