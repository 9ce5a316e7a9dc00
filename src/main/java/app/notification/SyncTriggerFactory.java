/*
 * Static factory that builds a SyncTrigger. It lives in the same package so it can reach
 * SyncTrigger's package-private constructor.
 */
package app.notification;

import dagger.internal.Factory;

import app.android.PreferencesStore;
import app.repository.AuthRepository;
import app.usecase.AccountSyncer;

public abstract class SyncTriggerFactory implements Factory {


  public static SyncTrigger create(
      AccountSyncer syncer, PreferencesStore preferences, AuthRepository authRepository) {
    return new SyncTrigger(syncer, preferences, authRepository);
  }
}
