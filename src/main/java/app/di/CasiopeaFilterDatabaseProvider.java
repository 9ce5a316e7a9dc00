/*
 * Dagger factory method that gets the filter Room database from
 * DatabaseModule.createFilterDatabase and rejects a null result through checkNotNullFromProvides.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

public abstract class CasiopeaFilterDatabaseProvider implements dagger.internal.Factory {
  public static CasiopeaFilterDataBaseHelper provideFilterDatabase(DatabaseModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFilterDatabase(context));
  }
}
