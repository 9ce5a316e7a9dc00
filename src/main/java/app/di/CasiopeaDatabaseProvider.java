/*
 * Dagger factory method that asks DatabaseModule to build the CasiopeaRoomDatabase with the given
 * listener, and throws if the module returns null.
 */
package app.di;

import android.content.Context;

import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class CasiopeaDatabaseProvider implements dagger.internal.Factory {
  public static CasiopeaRoomDatabase provideCasiopeaDatabase(DatabaseModule instance,
      Context context, StorageEventListener callback) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCasiopeaDatabase(context, callback));
  }
}
