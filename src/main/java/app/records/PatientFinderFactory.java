/*
 * Builds a PatientFinder, whose constructor is package-private, from the executor and remote
 * source.
 */
package app.records;

import app.repository.RemoteReportSource;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class PatientFinderFactory implements Factory {
    public static PatientFinder create(TaskExecutor executor, RemoteReportSource service) {
        return new PatientFinder(executor,service);
    }
}
