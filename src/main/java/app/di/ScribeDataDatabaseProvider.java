/*
 * Dagger factory method returning the ScribeDataDatabase that DatabaseModule builds as
 * "database11", and throwing if the module returns null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;

public abstract class ScribeDataDatabaseProvider implements dagger.internal.Factory {
  public static ScribeDataDatabase provideScribeDataDatabase(DatabaseModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createScribeDataDatabase(context));
  }
}
