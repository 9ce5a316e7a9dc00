package app.util3;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.button.MaterialButton;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;

/**
 * Tints views, drawables and bars with plain color values.
 */
public final class ColorUtils {
    private static final int[][] CHECK_STATES = {{android.R.attr.state_checked}, {}};

    private ColorUtils() {
    }

    private static ColorStateList checkedList(int checked, int unchecked) {
        return new ColorStateList(CHECK_STATES, new int[]{checked, unchecked});
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Unparseable or null text gives black.
     */
    public static int parseColorOrDefault(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable getDrawableTinted(AndroidEnvironment environment, int drawableRes, int color) {
        return tintDrawable(environment.getDrawable(drawableRes), color);
    }

    public static Drawable getDrawableTintedByRes(AndroidEnvironment environment, int drawableRes, int colorRes) {
        return getDrawableTinted(environment, drawableRes, environment.dimenToPx(colorRes));
    }

    public static void setImageViewTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void setImageButtonTint(ImageView view, int color) {
        setImageViewTint(view, color);
    }

    public static void setImageTint(ImageView view, int color) {
        setImageViewTint(view, color);
    }

    public static void clearImageTint(ImageView view) {
        ImageViewCompat.setImageTintList(view, null);
    }

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setFabTint(View fab, int color) {
        setBackgroundTint(fab, color);
    }

    public static void setButtonColor(View button, int color) {
        setBackgroundTint(button, color);
    }

    public static void setViewTint(View view, int color) {
        setBackgroundTint(view, color);
    }

    public static void tintView(View view, int color) {
        tintDrawable(view.getBackground(), color);
    }

    public static void setIconTint(MaterialButton button, int color) {
        button.setIconTint(ColorStateList.valueOf(color));
    }

    public static void setButtonTextColor(TextView button, int color) {
        button.setTextColor(color);
    }

    public static void setTextViewColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setEditTextColor(EditText editText, int color) {
        editText.setTextColor(color);
    }

    public static void setDefaultHintColor(TextView view, int color) {
        view.setHintTextColor(color);
    }

    public static void setEditTextTint(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }

    public static void setEditTextFocusTint(EditText editText, int focused, int normal) {
        ViewCompat.setBackgroundTintList(editText, new ColorStateList(
                new int[][]{{android.R.attr.state_focused}, {}}, new int[]{focused, normal}));
    }

    public static void setCompoundButtonTint(CompoundButton button, int checked, int unchecked) {
        CompoundButtonCompat.setButtonTintList(button, checkedList(checked, unchecked));
    }

    public static void setCompoundButtonTintFromRes(CompoundButton button, ResourceProvider resources, int checked) {
        setCompoundButtonTint(button, checked, resources.getScreenWidth());
    }

    public static void setSwitchTint(SwitchCompat view, int checked, int unchecked) {
        view.setThumbTintList(checkedList(checked, unchecked));
        view.setTrackTintList(checkedList(withAlpha(checked, 128), withAlpha(unchecked, 128)));
    }

    public static void setSwitchTintStates(SwitchCompat view, int checked, int unchecked, int track) {
        view.setThumbTintList(checkedList(checked, unchecked));
        view.setTrackTintList(checkedList(withAlpha(checked, 128), track));
    }

    public static void setProgressBarTint(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressTintList(tint);
    }

    public static void setStatusAndNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }

    public static void setActionBarColor(AppCompatActivity activity, int color) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
