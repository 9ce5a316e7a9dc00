/*
 * Dagger factory that produces a new MedicalDischargeInjector on every get() call. It reads seven
 * raw providers, casts each result to the parameter type and passes them by position to
 * createInitializer. The constructor and the static create method only store the providers. No
 * instance is cached, so each get() builds a fresh object and asks every provider again.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.items.ItemProvider;
import components.ComponentProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerfInitializerProvider implements Factory {
  /**
   * Providers are raw types, so a binding of the wrong type only shows up as a ClassCastException
   * inside get().
   */
  private final Provider appProvider;

  private final Provider transportProvider;

  private final Provider settingsProvider;

  private final Provider logTransportProvider;

  private final Provider remoteConfigProvider;

  private final Provider perfConfigProvider;

  private final Provider sessionManagerProvider;

  public PerfInitializerProvider(
      Provider appProvider,
      Provider transportProvider,
      Provider settingsProvider,
      Provider logTransportProvider,
      Provider remoteConfigProvider,
      Provider perfConfigProvider,
      Provider sessionManagerProvider) {
    this.appProvider = appProvider;
    this.transportProvider = transportProvider;
    this.settingsProvider = settingsProvider;
    this.logTransportProvider = logTransportProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.perfConfigProvider = perfConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static PerfInitializerProvider create(
      Provider appProvider,
      Provider transportProvider,
      Provider settingsProvider,
      Provider logTransportProvider,
      Provider remoteConfigProvider,
      Provider perfConfigProvider,
      Provider sessionManagerProvider) {
    return new PerfInitializerProvider(
        appProvider,
        transportProvider,
        settingsProvider,
        logTransportProvider,
        remoteConfigProvider,
        perfConfigProvider,
        sessionManagerProvider);
  }

  /**
   * Argument order must match the MedicalDischargeInjector constructor exactly, since two
   * parameters share the ComponentProvider type and a swap would still compile.
   */
  public static MedicalDischargeInjector createInitializer(
      com.google.firebase.f_2 firebaseApp,
      ComponentProvider transportFactoryProvider,
      ItemProvider firebaseSettingsProvider,
      ComponentProvider firebaseRemoteConfigProvider,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.a_2 configResolver,
      SessionManager sessionManager) {
    return new MedicalDischargeInjector(
        firebaseApp,
        transportFactoryProvider,
        firebaseSettingsProvider,
        firebaseRemoteConfigProvider,
        remoteConfigManager,
        configResolver,
        sessionManager);
  }

  @Override
  public MedicalDischargeInjector get() {
    // Field names and parameter roles differ: settingsProvider feeds firebaseSettingsProvider and
    // logTransportProvider feeds firebaseRemoteConfigProvider, so rewiring goes by position, not
    // by name.
    return createInitializer(
        (com.google.firebase.f_2) appProvider.get(),
        (ComponentProvider) transportProvider.get(),
        (ItemProvider) settingsProvider.get(),
        (ComponentProvider) logTransportProvider.get(),
        (RemoteConfigManager) remoteConfigProvider.get(),
        (com.google.firebase.perf.config.a_2) perfConfigProvider.get(),
        (SessionManager) sessionManagerProvider.get());
  }
}
