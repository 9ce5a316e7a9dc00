package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.ClipboardEntryDatabase;

public abstract class ClipboardEntryDatabaseProvider implements fa.d_2 {
  /**
   * Static entry that builds the clipboard database from the given module.
   */
  public static ClipboardEntryDatabase provideClipboardEntryDatabase(DatabaseModule instance,
      Context context) {
    return fa.c_2.d(instance.createClipboardEntryDatabase(context));
  }
}
