/*
 * Pairs a label and a key with an int color and a raw hex string. Equality and hashing use only
 * the key, ignoring case, so two entries whose keys differ only in case collapse to one in sets
 * and maps. setColorHex parses into color but leaves hexValue untouched, so the two can disagree.
 */
package app.model3;

import android.graphics.Color;

import app.util2.StringUtils;
import app.util3.ColorUtils;

public class ColorEntry
{
  public String label;
  public String key;

  public int color;
  public String hexValue;

  public void setLabel(String nlabel)
  {
    label = nlabel;
  }

  public void setColor(int ncolor)
  {
    color = ncolor;
  }

  private int parseColor(String value)
  {
    // Dark gray is kept only when parseColorOrDefault throws; any exception from parsing is
    // swallowed.
    int colorValue = Color.DKGRAY;
    try {
      colorValue = ColorUtils.parseColorOrDefault(value);
    } catch (Exception ignored) {
    }

    return colorValue;
  }

  public void setColorHex(String value)
  {
    color = parseColor(value);
  }

  public int getColor()
  {
    return color;
  }

  public void setHexValue(String hexValue)
  {
    this.hexValue = hexValue;
  }

  public String getHexValue()
  {
    return hexValue;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getKey()
  {
    return key;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ColorEntry that = (ColorEntry) o;
    // The key of this entry must be non-null, or the call throws NullPointerException; the other
    // key may be null and then compares unequal.
    return this.key.equalsIgnoreCase(that.getKey());
  }

  @Override
  public int hashCode()
  {
    return StringUtils.hashIgnoreCase(key);
  }
}
