package app.records;

import app.repository.RemoteReportSource;
import app.util2.TaskExecutor;

import fa.d_2;

public abstract class PatientFinderFactory implements d_2 {
    /**
     * Static entry point for the package-private PatientFinder constructor.
     */
    public static PatientFinder create(TaskExecutor executor, RemoteReportSource service) {
        return new PatientFinder(executor,service);
    }
}
