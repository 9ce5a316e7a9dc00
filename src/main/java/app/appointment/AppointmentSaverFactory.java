/*
 * Static factory that builds an AppointmentSaver from its four dependencies, giving code outside
 * the package access to its package-private constructor.
 */
package app.appointment;

import app.repository.CachedClinicalRepository;
import app.repository.SettingsRepository;

public abstract class AppointmentSaverFactory implements dagger.internal.Factory {
    public static AppointmentSaver create(CachedClinicalRepository repository, SettingsRepository settings, app.util2.TaskExecutor taskRunner, app.model3.DataSource dataSource) {
        return new AppointmentSaver(repository, settings, taskRunner, dataSource);
    }
}
