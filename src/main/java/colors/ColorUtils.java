/*
 * Static helpers that read colors from theme attributes and mix ARGB colors. Attribute lookups go
 * through the Material attribute resolver to a TypedValue, and resolveTypedValueColor then reads
 * either a color resource or an inline color from it. The OrThrow-based methods fail when the
 * attribute does not resolve, while resolveThemeColor and resolveColorStateList return null
 * instead. The mixing helpers scale alpha and composite one color over another with the AndroidX
 * color utilities.
 */
package colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ColorUtils {
    public static int compositeColor(int background, int overlay) {
        // Parameters are swapped for the AndroidX call, which takes the foreground first, so
        // overlay is drawn over background.
        return androidx.core.graphics.ColorUtils.compositeColors(overlay, background);
    }

    public static int resolveColorOrDefault(Context context, int attr, int defVal) {
        Integer color = ColorUtils.resolveThemeColor(context, attr);
        // A null from resolveThemeColor means the attribute did not resolve, so defVal is
        // returned.
        return color == null ? defVal : color.intValue();
    }

    public static int resolveThemeColorByName(Context context, int attr, String name) {
        return ColorUtils.resolveTypedValueColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, attr, name));
    }

    public static int resolveViewColor(View view, int attr) {
        return ColorUtils.resolveTypedValueColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attr));
    }

    public static int resolveViewColorOrDefault(View view, int attr, int default_color) {
        return ColorUtils.resolveColorOrDefault(view.getContext(), attr, default_color);
    }

    public static Integer resolveThemeColor(Context context, int colorAttr) {
        TypedValue typedValue = MaterialAttributes.resolve(context, colorAttr);
        Integer color = null;
        if(typedValue != null) {
            color = ColorUtils.resolveTypedValueColor(context, typedValue);
        }

        return color;
    }

    public static ColorStateList resolveColorStateList(Context context, int colorAttr) {
        TypedValue typedValue = MaterialAttributes.resolve(context, colorAttr);
        ColorStateList colorStateList = null;
        if(typedValue == null) {
            return colorStateList;
        }

        int resourceId = typedValue.resourceId;
        // A non-zero resourceId points at a color resource, which may hold several states, so it
        // is loaded as a list.
        if(resourceId != 0) {
            return ContextCompat.getColorStateList(context, resourceId);
        }

        int data = typedValue.data;
        // Inline data of 0 gives null, the same result as an unresolved attribute.
        if(data != 0) {
            colorStateList = ColorStateList.valueOf(data);
        }

        return colorStateList;
    }

    public static boolean isColorLight(int color) {
        // Color 0 is reported as not light without computing luminance; any other color counts as
        // light only when its luminance is above 0.5.
        boolean isLight = color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
        return isLight;
    }

    public static int withAlpha(int color, int alpha) {
        // alpha scales the color's existing alpha instead of replacing it, using integer division:
        // a color with alpha 128 and an alpha argument of 128 gives 128*128/255 = 64.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 0xFF);
    }

    public static int blendColors(int colorA, int colorB, float ratioB) {
        // ratioB scales only B's alpha; an opaque B at ratio 0.25 gets alpha round(63.75) = 64
        // before being composited over A.
        int scaledColorB = androidx.core.graphics.ColorUtils.setAlphaComponent(colorB, Math.round(((float)Color.alpha(colorB)) * ratioB));
        return ColorUtils.compositeColor(colorA, scaledColorB);
    }

    public static int blendViewColors(View view, int color1Attr, int color2Attr, float ratioB) {
        return ColorUtils.blendColors(ColorUtils.resolveViewColor(view, color1Attr), ColorUtils.resolveViewColor(view, color2Attr), ratioB);
    }

    private static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        // A resourceId of 0 means the TypedValue holds the color inline in data.
        return resourceId == 0 ? typedValue.data : ContextCompat.getColor(context, resourceId);
    }
}
