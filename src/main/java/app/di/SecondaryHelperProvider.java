package app.di;

import app.consultation.ScreenController;

public abstract class SecondaryHelperProvider implements fa.d_2 {
  /**
   * Static entry that obtains the helper through the given module.
   */
  public static ScreenController provideSecondaryHelper(RemoteDataSourceModule instance) {
    return fa.c_2.d(instance.createSecondaryHelper());
  }
}
