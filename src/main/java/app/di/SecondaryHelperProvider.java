/*
 * Dagger factory method supplying the ScreenController that RemoteDataSourceModule creates, a new
 * FragmentRouter, with a null check.
 */
package app.di;

import app.consultation.ScreenController;

public abstract class SecondaryHelperProvider implements dagger.internal.Factory {
  public static ScreenController provideSecondaryHelper(RemoteDataSourceModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSecondaryHelper());
  }
}
