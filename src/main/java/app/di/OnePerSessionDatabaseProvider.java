/*
 * Dagger factory method returning the OnePerSessionUpdatableRoomDatabase that DatabaseModule
 * builds as "database1", and throwing if the module returns null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;

public abstract class OnePerSessionDatabaseProvider implements dagger.internal.Factory {
  public static OnePerSessionUpdatableRoomDatabase provideOnePerSessionDatabase(
      DatabaseModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOnePerSessionDatabase(context));
  }
}
