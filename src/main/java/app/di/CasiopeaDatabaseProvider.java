package app.di;

import android.content.Context;

import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class CasiopeaDatabaseProvider implements fa.d_2 {
  /**
   * Static entry; the callback is forwarded to the module, which also registers it.
   */
  public static CasiopeaRoomDatabase provideCasiopeaDatabase(DatabaseModule instance,
      Context context, StorageEventListener callback) {
    return fa.c_2.d(instance.createCasiopeaDatabase(context, callback));
  }
}
