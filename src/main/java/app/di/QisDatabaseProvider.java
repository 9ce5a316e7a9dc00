package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

public abstract class QisDatabaseProvider implements fa.d_2 {
  /**
   * Static entry that builds the Qis database from the given module.
   */
  public static QisDatabase provideQisDatabase(DatabaseModule instance, Context context) {
    return fa.c_2.d(instance.createQisDatabase(context));
  }
}
