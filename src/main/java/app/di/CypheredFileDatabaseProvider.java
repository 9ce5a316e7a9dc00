/*
 * Dagger factory method returning the CypheredFileDatabase that DatabaseModule builds as
 * "database7", and throwing if the module returns null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.CypheredFileDatabase;

public abstract class CypheredFileDatabaseProvider implements dagger.internal.Factory {
  public static CypheredFileDatabase provideCypheredFileDatabase(DatabaseModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCypheredFileDatabase(context));
  }
}
