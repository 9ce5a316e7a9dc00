/*
 * Exposes a static create that builds an ItemSelector, whose constructor is package-private, from
 * nine dependencies.
 */
package app.usecase;

import app.events.LocalStore;
import app.events.ResourceProvider;
import app.prescription.PreferencesStore;
import app.repository.CachedRepository;
import app.repository.DescriptorService;
import app.repository.ResourceTextProvider;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.TaskExecutor;

public abstract class SelectModuleFactory implements dagger.internal.Factory {

    public static ItemSelector
    create(ResourceTextProvider treatmentLoader, SectionServiceLoader caseService,
           TaskExecutor taskRunner, ResourceProvider appContext,
           PreferencesStore prefsManager, DescriptorService descriptorLoader,
           LocalStore idProvider, CachedRepository requestFactory,
           SettingsRepository conflictResolver) {

        // Arguments are passed by position, so treatmentLoader becomes accountTokens, prefsManager
        // preferences, descriptorLoader optionLoader, idProvider deviceIdProvider and
        // conflictResolver resolver.
        return new ItemSelector(treatmentLoader, caseService, taskRunner, appContext,
            prefsManager, descriptorLoader, idProvider, requestFactory, conflictResolver);
    }
}
