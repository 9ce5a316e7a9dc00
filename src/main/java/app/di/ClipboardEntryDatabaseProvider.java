/*
 * Dagger factory method returning the ClipboardEntryDatabase that DatabaseModule builds from the
 * given context, and throwing if the module returns null.
 */
package app.di;

import android.content.Context;

import com.zenvemex.iycp.data.ClipboardEntryDatabase;

public abstract class ClipboardEntryDatabaseProvider implements dagger.internal.Factory {
  public static ClipboardEntryDatabase provideClipboardEntryDatabase(DatabaseModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createClipboardEntryDatabase(context));
  }
}
