/*
 * Dagger factory method returning the QisDatabase that DatabaseModule builds as "database10", and
 * rejecting a null result.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

public abstract class QisDatabaseProvider implements dagger.internal.Factory {
  public static QisDatabase provideQisDatabase(DatabaseModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createQisDatabase(context));
  }
}
