/*
 * Sets up Firebase performance monitoring in a fixed order during construction. The config and
 * application singletons each receive the app context first. App start tracing is attached only
 * when an installations object is given, and gauge collection on the shared SessionManager starts
 * last.
 */
package app.perf;

import android.content.Context;

import com.google.firebase.o_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    public PerfInitializer(com.google.firebase.f_2 firebaseApp, o_2 installations, Executor cpuExecutor) {
        Context context = firebaseApp.k();
        com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();
        configResolver.O(context);

        com.google.firebase.perf.application.a_2 appState = com.google.firebase.perf.application.a_2.b();
        appState.i(context);

        appState.j(new MedicalDischargeFormPresenter());

        if (installations != null) {
            AppStartTrace appStartTrace = AppStartTrace.l();
            appStartTrace.v(context);

            // The start trace's c_2 runnable runs on the CPU executor rather than on the
            // constructing thread.
            cpuExecutor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
