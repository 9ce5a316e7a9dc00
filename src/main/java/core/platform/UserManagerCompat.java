/*
 * Reports whether the user's storage is unlocked. Before Android N there is no locked state to
 * query, so it returns true there.
 */
package core.platform;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public abstract class UserManagerCompat {
  public static boolean isUserUnlocked(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Api24Impl.isUserUnlocked(context);
    }
    return true;
  }

  abstract static class Api24Impl {
    static boolean isUserUnlocked(Context context) {
      return context.getSystemService(UserManager.class).isUserUnlocked();
    }
  }
}
