/*
 * Static factory that builds a ReportLoader by forwarding its seven arguments, in the same order,
 * to the package-private constructor. dataSource becomes the loader's CenterPreferences and
 * dataSource2 its CachedRepository.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.SettingsRepository;
import app.util2.RecordLoader;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class ReportFactory implements Factory {
    public static ReportLoader  create(RecordLoader source, CenterPreferences dataSource,TaskExecutor taskExecutor,LocalStore store,CachedRepository dataSource2,SettingsRepository settingsRepository,
                                       ScribeFlagSaver mapper){
        return new ReportLoader(source,dataSource,taskExecutor,store,dataSource2,settingsRepository,mapper);
    }
}
