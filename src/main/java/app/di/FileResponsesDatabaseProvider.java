/*
 * Dagger factory method handing back the "database9" Room database that DatabaseModule builds for
 * FileResponsesDataBaseHelper, and throwing if the module returns null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;

public abstract class FileResponsesDatabaseProvider implements dagger.internal.Factory {
  public static FileResponsesDataBaseHelper provideFileResponsesDatabase(DatabaseModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFileResponsesDatabase(context));
  }
}
