package core.platform;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

/**
 * Reads the locales of a {@link Configuration}: the full locale list on Android N+,
 * otherwise only the single configured Locale.
 */
public abstract class LocaleListCompat {
  public static LocaleListWrapper forConfiguration(Configuration configuration) {
    // Configuration.getLocales exists only from API 24; older releases expose just the single
    // Configuration.locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return LocaleListWrapper.wrap(Api24Impl.getLocales(configuration));
    } else {
      return LocaleListWrapper.create(configuration.locale);
    }
  }

  /**
   * Keeps the API 24 call in its own class, apart from the version check.
   */
  abstract static class Api24Impl {
    static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
    }
  }
}
