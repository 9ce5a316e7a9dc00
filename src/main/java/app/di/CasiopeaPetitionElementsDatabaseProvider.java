/*
 * Dagger factory method that passes the context and StorageEventListener to
 * DatabaseModule.createPetitionElementsDatabase, where the listener becomes a Room callback, and
 * throws if the module returns null.
 */
package app.di;

import android.content.Context;

import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;

public abstract class CasiopeaPetitionElementsDatabaseProvider implements dagger.internal.Factory {
  public static CasiopeaPetitionElementsDataRoomDatabase providePetitionElementsDatabase(
      DatabaseModule instance, Context context, StorageEventListener callback) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPetitionElementsDatabase(context, callback));
  }
}
