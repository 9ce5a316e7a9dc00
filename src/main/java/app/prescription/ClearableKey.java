/*
 * Names four stored key aliases and returns each alias from toString. getClearableKeys lists only
 * three of them and leaves EPISODE_QIS out of the set that gets cleared.
 */
package app.prescription;

import java.util.Arrays;
import java.util.List;

public enum ClearableKey {
  ANALYTICS("com.zenvemex.casiopea.key1"),
  EPISODE("com.zenvemex.casiopea.key2"),
  PATIENT("com.zenvemex.casiopea.key3"),
  EPISODE_QIS("com.zenvemex.casiopea.key4");

  private final String key;

  ClearableKey(String key) {
    this.key = key;
  }

  public static List<ClearableKey> getClearableKeys() {
    return Arrays.asList(
      ANALYTICS,
      EPISODE,
      PATIENT
    );
  }

  @Override
  public String toString() {
    return key;
  }
}
