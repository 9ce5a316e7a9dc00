/*
 * Binds one Case into a card row. The adapter creates each holder with a shared resource provider
 * and click listener, then on every bind calls setItem followed by render. render writes the
 * texts, label, icon and tint, shows or hides the markers, and attaches a click handler that
 * reports the current Case.
 */
package app.entries;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding2;

import app.events.ResourceProvider;

import java.util.Calendar;

import app.model3.Case;

import app.usecase.DateRangeResolver;

import app.util2.CalendarUtils;

/**
 * Row view for one Case. setItem must be called before render.
 */
public class EntryViewHolder extends RecyclerView.ViewHolder {
    private final CardItemBinding2 binding;
    private final ResourceProvider colorProvider;
    private final OnEntryClickListener clickListener;
    private Case item;

    public interface OnEntryClickListener {
        void onEntryClick(Case item);
    }

    public EntryViewHolder(CardItemBinding2 binding,
                           ResourceProvider color,
                           OnEntryClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.colorProvider = color;
        this.clickListener = clickListener;
    }

    private void setupClick() {
        binding.getRoot().setOnClickListener(this::onItemClick);
    }

    /**
     * Reads item at click time, so a rebound row reports its new Case.
     */
    private void onItemClick(View v) {
        clickListener.onEntryClick(item);
    }

    public void setItem(Case item) {
        this.item = item;
    }

    public void render() {
        binding.title.setText(item.getTreatment().getName());
        binding.subtitle.setText(item.getDoctor().getLastName());
        // same day shows the time, other days show the date
        if (CalendarUtils.isSameDate(item.getDate().getTime(), Calendar.getInstance().getTime())) {
            binding.text.setText(CalendarUtils.formatTime(item.getDate().getTime()));
        } else {
            binding.text.setText(CalendarUtils.formatDate(item.getDate().getTime()));
        }
        // A duration of zero hides the label; 5 shows it with the text "5".
        if (item.getDuration() == 0) {
            binding.label.setVisibility(View.GONE);
        } else {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(String.valueOf(item.getDuration()));
        }
        // The icon comes from the range DateRangeResolver returns for the treatment kind and start
        // date.
        var treatment = new DateRangeResolver().resolveRange(item.getTreatment().getKind(), item.getTreatment().getStartDate());
        binding.imageView2.setImageResource(treatment.getIconRes());
        // The tint is the int that colorProvider.getVersionCode returns, used as a color.
        binding.imageView2.setImageTintList(ColorStateList.valueOf(colorProvider.getVersionCode()));
        // The select marker shows only when isNotCreator is true, and the icon below likewise
        // follows isClosed.
        if (item.isNotCreator()) {
            binding.select.setVisibility(View.VISIBLE);
        } else {
            binding.select.setVisibility(View.GONE);
        }
        binding.shape.setVisibility(View.GONE);
        binding.icon.setVisibility(item.isClosed() ? View.VISIBLE : View.GONE);
        // The listener is set anew on each render, replacing the previous one.
        setupClick();
    }
}
