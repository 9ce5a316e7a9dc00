/*
 * Application subclass that, after base injection, hands crash-reporting and image-loader setup to
 * an executor. It also registers per-activity callbacks, resets the HttpClientConfigurer and
 * attaches a process-wide lifecycle observer. The four package-private dependency fields are
 * filled through CasiopeaApplicationInjector. The activity callbacks apply the secure flag to
 * non-exempt activities, cancel and restart the IntegrityChecker schedule as activities pause and
 * resume, and clear notifications. The observer pauses an active recording when the process stops.
 */
package com.zenvemex.iycp.presentation;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.recording.RecordingPresenter;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.ui.HttpClientConfigurer;
import app.ui2.ScreenSecurityHelper;
import app.util2.IntegrityChecker;
import app.util3.ImageLoaderUtils;

import com.google.firebase.f_2;
import com.zenvemex.iycp.presentation.consent_signing.ConsentSigningActivity;

import java.util.ArrayList;
import java.util.List;

public class CasiopeaApplication extends BaseApplication {

    /**
     * Activity classes that skip applySecureFlag. The match is on the exact runtime class, so a
     * subclass of an exempt activity is still flagged.
     */
    private static final List activityExemptions = new ArrayList();

    AppLifecycleObserver lifecycleObserver;
    ScreenSecurityHelper activityInjector;
    HttpClientConfigurer startupInitializer;
    IntegrityChecker sessionManager;

    public static class AppLifecycleObserver implements DefaultLifecycleObserver {

        RecordingPresenter session;

        @Override
        public void onCreate(LifecycleOwner owner) {

        }

        @Override
        public void onDestroy(LifecycleOwner owner) {

        }

        @Override
        public void onPause(LifecycleOwner owner) {

        }

        @Override
        public void onResume(LifecycleOwner owner) {

        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // session must already have been set through AppLifecycleObserverInjector, or this
            // throws. pauseCapture is called only while a recording is in progress.
            if (session.isRecordingNow()) {
                session.pauseCapture(true);
            }
        }
    }

    static {
        activityExemptions.add(ConsentSigningActivity.class);
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!activityExemptions.contains(activity.getClass())) {
                    activityInjector.applySecureFlag(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause and resume pair up. Moving between activities cancels the schedule for the
                // outgoing one and schedules again for the incoming one.
                sessionManager.cancelSchedule();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sessionManager.schedule();
                // Clear All notifications when any activity is resumed
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    private void initCrashReporting() {
        f_2.q(this);
    }

    private void initAnalytics() {
        ImageLoaderUtils.initImageLoader(this);
    }


    private void initServices() {
        initCrashReporting();
        initAnalytics();
    }

    private void runInitAsync() {
        ThreadExecutor executor = new NewThreadExecutor();
        // initServices is handed to the executor rather than called inline from onCreate.
        executor.execute(this::initServices);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs injectIfNeeded first. The lines below dereference startupInitializer
        // and lifecycleObserver, so injection must have set them by this point.
        super.onCreate();
        runInitAsync();
        registerActivityCallbacks();
        startupInitializer.reset();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

}
