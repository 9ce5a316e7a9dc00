/*
 * Builds a radio button whose button tint can come from an explicit XML tint or from colours
 * derived from the theme. The constructor wraps the context with a default style, applies any
 * explicit tint at once, and only stores the theme-colour flag. That flag takes effect in
 * onAttachedToWindow, or at once through setUseMaterialThemeColors. The derived tint list is built
 * once and then cached.
 */
package material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import colors.ColorUtils;

import com.google.android.material.internal.ThemeEnforcement;

import res.Attrs;
import res.Styleables;
import res.Styles;

import resources.ResourceHelper;

import theme.ThemeWrapper;

public class MaterialRadioButton extends AppCompatRadioButton {
    // enabled/checked state combinations, matched by index with the tint colours
    private static final int[][] stateColorStates = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    /**
     * Set in the static block and used twice as the default style resource: once to wrap the
     * context and once to read the attributes.
     */
    private static final int defStyleRes;
    /**
     * Stays null until first needed, then is reused; a later theme change does not rebuild it.
     */
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.radioButtonStyle);
    }

    /**
     * Resolves three theme colours and passes each row's pair to ColorUtils.blendColors with the
     * surface colour and a ratio. colors[i] pairs with stateColorStates[i]: row 0 uses the
     * activated colour at 1.0, row 1 uses on-surface at 0.54, and both disabled rows use
     * on-surface at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int activatedColor = ColorUtils.resolveViewColor(this, Attrs.colorControlActivated);
            int onSurfaceColor = ColorUtils.resolveViewColor(this, Attrs.colorOnSurface);
            int surfaceColor = ColorUtils.resolveViewColor(this, Attrs.colorSurface);
            int[][] states = stateColorStates;
            int[] colors = new int[states.length];
            colors[0] = ColorUtils.blendColors(surfaceColor, activatedColor, 1.0F);
            colors[1] = ColorUtils.blendColors(surfaceColor, onSurfaceColor, 0.54F);
            colors[2] = ColorUtils.blendColors(surfaceColor, onSurfaceColor, 0.38F);
            colors[3] = ColorUtils.blendColors(surfaceColor, onSurfaceColor, 0.38F);
            this.materialTintList = new ColorStateList(states, colors);
        }

        return this.materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies theme colours at attach only when the flag is set and CompoundButtonCompat.b
        // returns null for this button.
        if (this.useMaterialThemeColors && CompoundButtonCompat.b(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    /**
     * Passing false sets a null button tint list, which also clears a tint that came from XML.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        // Reads from the wrapped, themed context rather than from the one passed in, so the
        // default style's values are seen.
        context = this.getContext();
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, Styleables.radioButton, defStyleAttr, defStyleRes);
        if (array.hasValue(Styleables.radioButtonTint)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceHelper.getColorStateList(context, array, Styleables.radioButtonTint));
        }

        // Only stored here; the tint follows in onAttachedToWindow.
        this.useMaterialThemeColors = array.getBoolean(Styleables.radioButtonUseMaterialThemeColors, false);
        // Recycled after the last read; the array must not be used after this.
        array.recycle();
    }

    static {
        defStyleRes = Styles.radioButtonWidget;
    }
}
