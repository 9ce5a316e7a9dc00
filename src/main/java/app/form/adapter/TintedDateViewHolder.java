/*
 * Fills an image-and-text row from a schedulable item. It shows the name in upper case and a
 * short-year date without time, or nothing when there is no date. The image is tinted with the
 * color given to the constructor. hidden makes the layout group invisible while it still takes up
 * space.
 */
package app.form.adapter;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding.ImageTextListBinding;

import app.model3.Schedulable;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Locale;

public class TintedDateViewHolder extends SectionViewHolder {

    private final ImageTextListBinding binding;

    private final int tintColor;

    public TintedDateViewHolder(ImageTextListBinding binding, int tintColor) {
        super(binding.getRoot());
        this.binding = binding;
        this.tintColor = tintColor;
    }

    @Override
    public void bind(Schedulable element, boolean hidden) {
        binding.secondText.setText(element.getName().toUpperCase(Locale.ROOT));
        binding.firstText.setText(element.getDate() != null ? CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_SHORT_YEAR, element.getDate().getTime()) : "");
        // valueOf produces a single-color list, so the image has the same tint in every state.
        binding.image.setImageTintList(ColorStateList.valueOf(tintColor));
        binding.layoutCompat.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
}
