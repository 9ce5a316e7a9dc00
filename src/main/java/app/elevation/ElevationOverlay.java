package app.elevation;

import resources.BaseScreenActivity;
import graphics.ColorAlphaUtils;
import colors.ColorUtils;
import theme.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Takes a surface color and applies a color overlay on top of it proportional to the
 * elevation.
 *
 * <p>The overlay is only applied when the theme enables elevation overlays.
 */
public class ElevationOverlay {

  /** Alpha of the tint color composited over an elevated surface. */
  private static final int DEFAULT_ALPHA = (int) Math.round(5.1000000000000005);

  private final boolean enabled;
  private final int overlayColor;
  private final int tintColor;
  private final int surfaceColor;
  private final float displayDensity;

  /**
   * Missing theme attributes fall back to disabled and transparent colors.
   */
  public ElevationOverlay(@NonNull Context context) {
    this(
        ThemeAttributes.resolveBoolean(context, BaseScreenActivity.ELEVATION_ENABLED, false),
        ColorUtils.resolveColorOrDefault(context, BaseScreenActivity.OVERLAY_COLOR, Color.TRANSPARENT),
        ColorUtils.resolveColorOrDefault(context, BaseScreenActivity.TINT_COLOR, Color.TRANSPARENT),
        ColorUtils.resolveColorOrDefault(context, BaseScreenActivity.SURFACE_COLOR, Color.TRANSPARENT),
        context.getResources().getDisplayMetrics().density);
  }

  private boolean isSurfaceColor(@ColorInt int color) {
    // Alpha is ignored on the background color, but surfaceColor is compared as resolved, so a
    // translucent theme surface color never matches.
    return graphics.ColorAlphaUtils.setAlpha(color, 255) == surfaceColor;
  }

  public ElevationOverlay(
      boolean enabled,
      int overlayColor,
      int tintColor,
      int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.tintColor = tintColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Calculates the alpha of an overlay applied on top of a surface to convey its given
   * elevation.
   *
   * @param elevation the relative elevation
   * @return the alpha inside the range [0,1] representing the opacity of the overlay
   */
  @FloatRange(from = 0, to = 1)
  public float calculateOverlayAlpha(float elevation) {
    // A non-positive density would make the dp conversion divide by zero or flip its sign, so it
    // yields no overlay, as does a non-positive elevation.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }

    // Opacity in percent: 4.5 * ln(1 + elevation in dp) + 2, capped at 100%.
    float elevationDp = elevation / displayDensity;
    // Example: elevation 8 at density 2 is 4dp, and 4.5 * ln(5) + 2 ≈ 9.24%, giving an alpha of
    // about 0.092.
    float alphaPercent = 4.5f * (float) Math.log1p(elevationDp) + 2;
    // Only very large elevations push the percentage past 100; the cap keeps the result inside
    // [0,1].
    return Math.min(alphaPercent / 100f, 1);
  }

  /**
   * Overlays the given surface color with the overlay color, using an alpha reflecting the given
   * elevation, and composites the tint color on top when one is set.
   *
   * @param backgroundColor the color of the surface
   * @param elevation the relative elevation
   * @return the color with the overlay applied
   */
  @ColorInt
  public int blendOverlay(@ColorInt int backgroundColor, float elevation) {
    float alphaFloat = calculateOverlayAlpha(elevation);
    // Blending runs on an opaque copy, and the caller's alpha is put back on the result
    // afterwards.
    int originalAlpha = Color.alpha(backgroundColor);
    backgroundColor = graphics.ColorAlphaUtils.setAlpha(backgroundColor, 255);
    int colorWithOverlay = ColorUtils.blendColors(backgroundColor, overlayColor, alphaFloat);
    // The tint is added only when an overlay is actually applied, at the fixed low DEFAULT_ALPHA
    // rather than the elevation alpha.
    if (alphaFloat > 0 && tintColor != Color.TRANSPARENT) {
      colorWithOverlay =
          ColorUtils.compositeColor(
              colorWithOverlay, graphics.ColorAlphaUtils.setAlpha(tintColor, DEFAULT_ALPHA));
    }
    return graphics.ColorAlphaUtils.setAlpha(colorWithOverlay, originalAlpha);
  }

  /**
   * If elevation overlays are enabled and the provided color is equivalent to the surface color,
   * then use the provided elevation to calculate the overlay alpha and blend the two colors
   * together. Otherwise, this function only returns the provided background color.
   *
   * @param backgroundColor the color of the surface
   * @param elevation the relative elevation
   * @return the color with the overlay applied
   */
  @ColorInt
  public int applyOverlay(@ColorInt int backgroundColor, float elevation) {
    // When overlays are disabled or the color is not the surface color, the input is returned
    // unchanged, alpha included.
    if (!enabled || !isSurfaceColor(backgroundColor)) {
      return backgroundColor;
    }
    return blendOverlay(backgroundColor, elevation);
  }

  public boolean isEnabled() {
    return enabled;
  }
}
