/*
 * Static setters that write a form JSON mapper, a template parser and a preferences store straight
 * into fields of a ScribeTempStore. Each call replaces whatever that field held before.
 */
package app.repository;

import app.prescription.PreferencesStore;

import com.zenvemex.iycp.data.remote_data_source.FormJsonMapper;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;

public abstract class DependencyInjector {

    /**
     * Injects the remote form source.
     */
    public static void setRemoteSource(ScribeTempStore repository, FormJsonMapper remoteSource) {
        // This direct field write works only because this class shares the ScribeTempStore
        // package.
        repository.fileSource = remoteSource;
    }

    /**
     * Injects the template source.
     */
    public static void setSecondarySource(ScribeTempStore repository, FormTemplateParser localSource) {
        repository.templateSource = localSource;
    }

    /**
     * Injects the preferences store.
     */
    public static void setConfig(ScribeTempStore repository, PreferencesStore config) {
        repository.preferences = config;
    }
}
