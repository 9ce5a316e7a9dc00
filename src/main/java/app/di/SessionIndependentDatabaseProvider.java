/*
 * Dagger factory method returning the SessionIndependentDataBaseHelper that DatabaseModule builds
 * as "database6" with main-thread queries allowed, and throwing on null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;

public abstract class SessionIndependentDatabaseProvider implements dagger.internal.Factory {
  public static SessionIndependentDataBaseHelper provideSessionIndependentDatabase(
      DatabaseModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSessionIndependentDatabase(context));
  }
}
