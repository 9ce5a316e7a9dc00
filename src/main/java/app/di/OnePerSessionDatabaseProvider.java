package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;

public abstract class OnePerSessionDatabaseProvider implements fa.d_2 {
  /**
   * Static entry that builds the one-per-session database from the given module.
   */
  public static OnePerSessionUpdatableRoomDatabase provideOnePerSessionDatabase(
      DatabaseModule instance, Context context) {
    return fa.c_2.d(instance.createOnePerSessionDatabase(context));
  }
}
