package app.usecase;

import dagger.internal.Factory;
import app.records.PatientCounter;
import app.util2.TaskExecutor;

public abstract class PatientCounterFactory implements Factory {
    /**
     * Each call builds a new PatientCounter bound to the given executor.
     */
    public static PatientCounter create(TaskExecutor executor) {
        return new PatientCounter(executor);
    }

}
