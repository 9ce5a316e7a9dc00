/*
 * Stores a new push token. When the stored auth data is valid and not overlapping, it also starts
 * an account sync whose success and error callbacks do nothing.
 */
package app.notification;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.android.PreferencesStore;
import app.model3.TimeSlot;
import app.model3.ErrorInfo;
import app.repository.AuthRepository;
import app.usecase.AccountSyncer;
import app.usecase.ResultCallback;

public final class SyncTrigger {
  private final AccountSyncer syncer;

  private final PreferencesStore preferences;

  private final AuthRepository authRepository;

  SyncTrigger(
      AccountSyncer syncer, PreferencesStore preferences, AuthRepository authRepository) {
    this.syncer = syncer;
    this.preferences = preferences;
    this.authRepository = authRepository;
  }

  public void sendSync(String token) {
    // The token is saved first, so it is kept even when no sync runs or getAuthData throws.
    preferences.setGcmToken(token);
    try {
      TimeSlot authData = authRepository.getAuthData();
      if (authData != null && authData.isValid() && !authData.isOverlapping()) {
        syncer.syncAccount(new ResultCallback() {
          public void handleSuccess(Void result) {}

          @Override
          public void onError(ErrorInfo error) {
          }

          @Override
          public void onSuccess(Object result) {
           handleSuccess((Void) result);
          }
        });
      }
    } catch (DataSourceException e) {
      // A DataSourceException from reading the auth data is only printed, and sendSync returns
      // normally.
      e.printStackTrace();
    }
  }
}
