/*
 * Fills a summary row from a schedulable item. It shows the name in upper case and the date with a
 * short year and time without seconds, or an empty label when there is no date. hidden makes the
 * right-hand group invisible but keeps its space in the layout.
 */
package app.form.adapter;

import android.view.View;

import app.binding.SummaryBinding;

import app.model3.Schedulable;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Locale;

public class DateTimeViewHolder extends SectionViewHolder {

    private final SummaryBinding binding;

    public DateTimeViewHolder(SummaryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Schedulable element, boolean hidden) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        binding.valueText.setText(element.getName().toUpperCase(Locale.ROOT));
        binding.labelText.setText(element.getDate() != null ? CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_SHORT_YEAR_TIME_NO_SECONDS, element.getDate().getTime()) : "");
        binding.rightGroup.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
}
