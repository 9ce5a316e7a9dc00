/*
 * Sets text, text colour, typeface, compound-drawable tint and position, inline icon spans and
 * click-to-copy behaviour on TextViews. It uses the ResourceProvider inherited from ViewHelper for
 * dp conversion, strings and icons. Most public methods pass work to the private setDrawableAt,
 * setTextBold or copyTextToClipboard helpers.
 */
package app.ui.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;
import java.util.List;

/**
 * Helper methods for {@link TextView} setup, colour, bold style and icon positioning.
 */
public class TextHelper extends ViewHelper {

    /**
     * Puts the text on the system clipboard as a plain-text clip, then shows a long toast from a
     * string resource, using the TextView's context for both.
     */
    private void copyTextToClipboard(TextView tv, String text, View view) {
        ClipboardManager clipboard = (ClipboardManager)
                tv.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(tv.getContext(),
                resources.getString(R.string.text_helper),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Position codes: 0 is start, 1 top, 2 end, and any other value bottom. The relative setter
     * follows layout direction, and because all four slots are always written, the drawables on
     * the other sides are cleared. The padding is given in dp.
     */
    private void setDrawableAt(TextView textView, int padding, int drawableId, int position) {
        textView.setCompoundDrawablePadding(resources.dpToPx(padding));
        switch (position) {
            case 1 -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
            case 2 -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0);
            case 0 -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
            default -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, drawableId);
        }
    }

    /**
     * Sets the text foreground colour of a {@link TextView}.
     *
     * @param textView target view
     * @param color    ARGB colour (e.g. {@code Color.RED})
     */
    public void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Goes through setTintColor, so for each view this changes the compound-drawable tint rather
     * than the text colour.
     */
    public void setTextColors(int color, TextView... views) {
        for(TextView view : views) {
            setTintColor(view, color);
        }
    }

    public void setTintColor(TextView view, int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        TextViewCompat.setCompoundDrawableTintList(view, colorStateList);
    }

    public void setDrawablePosition(TextView textView, int side) {
        setDrawableAt(textView, 10, R.drawable.ic_drawable_at, side);
    }

    /**
     * With visible false, drawable id 0 and padding 0 remove every compound drawable.
     */
    public void setIcon(TextView textView, boolean visible) {
        if (visible) {
            int padding = 10;
            setDrawableAt(textView, padding, R.drawable.ic_drawable_at_2, 0);
        } else {
            setDrawableAt(textView, 0, 0, 0);
        }
    }

    /**
     * For non-description text, two spaces are appended and the ImageSpan covers only the last
     * character. For example, "Ab" becomes "Ab  " (length 4) with the span on [3,4), so the first
     * space separates the text from the icon.
     */
    public void setTextWithIcon(TextView tv, boolean visible, boolean isDescription, String textToShow) {
        String text = textToShow;
        if(!isDescription) {
            text += "  ";
        }
        SpannableString spannable = new SpannableString(text);
        // append the icon after the text
        if (!isDescription) {
            Drawable drawable = resources.getIcon(visible);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }

    public void setCopyable(TextView tv, String text) {
        tv.setOnClickListener((view) -> copyTextToClipboard(tv, text, view));
    }

    public void setText(TextView textView, String text) {
        setTextBold(textView, text, false);
    }

    /**
     * Bold is only ever switched on here; passing false keeps whatever typeface the view already
     * has.
     */
    public void setTextBold(TextView textView, String text, boolean bold) {
        textView.setVisibility(View.VISIBLE);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setText(text);
    }

    public void setTextStyled(TextView textView, String text, boolean bold, int color) {
        textView.setTextColor(color);
        setTextBold(textView, text, bold);
    }

    /**
     * Loops over the size of the text list, so the view list must have at least as many entries or
     * get throws IndexOutOfBoundsException.
     */
    public void setTexts(List<TextView> tv, List<String> text) {
        for(int i=0; i<text.size(); i++) {
            setText(tv.get(i), text.get(i));
        }
    }

    public TextHelper(ResourceProvider resources) {
        super(resources);
    }


}
