/*
 * Two list filters, each carrying a fixed name used for lookup and a string resource id for
 * display. fromName resolves a name, and getLocalizedName fetches display text through the given
 * environment.
 */
package app.model3;

import app.android.AndroidEnvironment;

import com.zenvemex.iycp.R;

public enum StatusFilter
{
  PENDING("Pendientes", R.string.txt_pending),
  ALL("Todas", R.string.txt_all);

  private final String name;
  private final int nameRes;

  StatusFilter(String name, int nameRes)
  {
    this.name = name;
    this.nameRes = nameRes;
  }

  /**
   * Exact, case-sensitive match that returns null for unknown names, with no default constant. For
   * example, "Todas" gives ALL, but "todas" gives null.
   */
  public static StatusFilter fromName(String name)
  {
    StatusFilter status = null;

    for (StatusFilter candidate : values()) {
      if (candidate.getName().equals(name)) {
        status = candidate;
        break;
      }
    }

    return status;
  }

  public String getLocalizedName(AndroidEnvironment environment)
  {
    return environment.getString(nameRes);
  }

  public String getName()
  {
    return name;
  }
}
