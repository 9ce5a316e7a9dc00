package app.di;

import android.content.Context;

import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;

public abstract class CasiopeaPetitionElementsDatabaseProvider implements fa.d_2 {
  /**
   * Static entry; the same callback is forwarded unchanged to the module's petition-elements
   * builder.
   */
  public static CasiopeaPetitionElementsDataRoomDatabase providePetitionElementsDatabase(
      DatabaseModule instance, Context context, StorageEventListener callback) {
    return fa.c_2.d(instance.createPetitionElementsDatabase(context, callback));
  }
}
