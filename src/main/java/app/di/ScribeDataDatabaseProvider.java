package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;

public abstract class ScribeDataDatabaseProvider implements fa.d_2 {
  /**
   * Static entry that builds the scribe data database from the module.
   */
  public static ScribeDataDatabase provideScribeDataDatabase(DatabaseModule instance,
      Context context) {
    return fa.c_2.d(instance.createScribeDataDatabase(context));
  }
}
