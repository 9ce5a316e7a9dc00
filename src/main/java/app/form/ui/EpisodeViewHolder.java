/*
 * Fills one task row: the title shows time elapsed since the priority's start date, and the
 * subtitle shows either the priority's display name or the owner. An icon, tag, description,
 * status and date complete the row. bind chooses a branch for each optional part, and every branch
 * sets the visibility of each view it touches, so a recycled row keeps nothing from the item it
 * showed before. Clicking the row passes the task code and count to the ProgressListener.
 */
package app.form.ui;

import app.android.AndroidEnvironment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.util2.ProgressListener;
import app.util2.StringUtils;
import app.util2.CalendarUtils;
import app.util2.DateSpanFactory;

import app.model3.Task;
import app.model3.Attachment;
import app.model3.ElapsedUnit;

import app.usecase.DateRangeResolver;

import androidx.core.util.Pair;

import app.util3.ColorUtils;

public class EpisodeViewHolder extends RecyclerView.ViewHolder {
    private final AndroidEnvironment resources;
    private final DateSpanFactory   formatter;
    private final       ImageView    iconView;
    private final       TextView     titleView;
    private final       TextView     subtitleView;
    private final       TextView     detailView;
    private final       TextView     labelView;
    private final       TextView     noteView;
    private final       TextView     timeView;
    private final ProgressListener clickListener;
    public EpisodeViewHolder(View view, AndroidEnvironment resources, DateSpanFactory f, ProgressListener l) {
        super(view);
        this.resources = resources;
        formatter      = f;
        iconView       = (ImageView) view.findViewById(R.id.icon);
        titleView      = (TextView) view.findViewById(R.id.title);
        subtitleView   = (TextView) view.findViewById(R.id.subTitle);
        detailView     = (TextView) view.findViewById(R.id.detail);
        labelView      = (TextView) view.findViewById(R.id.tv_label);
        noteView       = (TextView) view.findViewById(R.id.tv_note);
        timeView       = (TextView) view.findViewById(R.id.tv_time);
        clickListener  = l;
    }

    /**
     * elapsed holds the amount in first and an ElapsedUnit in second, whose label is read through
     * resources. Both go into the general_communication string along with the accent colour value.
     */
    private void bindDoctor(Task camEntry) {
        Pair elapsed = ElapsedUnit.elapsedSince(camEntry.getPriority().getStartDate());
        String doctorTitle  = resources.getFormattedString(R.string.general_communication, elapsed.first, ((ElapsedUnit)elapsed.second).getLabel(resources), resources.dimenToPx(R.color.accent));
        titleView.setText(doctorTitle);
        titleView.setVisibility(View.VISIBLE);
    }
    private void bindIcon(Task camEntry) {
        // The icon comes from DateRangeResolver applied to the priority, and its tint comes from
        // the task count.
        Attachment a = new DateRangeResolver().resolve(camEntry.getPriority());
        int            status   = camEntry.getCount();
        iconView.setImageResource(a.getIconRes());
        ColorUtils.setImageViewTint(iconView, status);
    }
    private void bindLocation(Task camEntry) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(camEntry.getPriority().getDisplayName());
    }
    private void bindDetail(Task camEntry) {
        detailView.setVisibility(View.VISIBLE);
        detailView.setText(camEntry.getDescription());
    }
    /**
     * Used when the task has no priority: a fixed drawable with the tint cleared, so a tint from a
     * previous item does not remain, and no title.
     */
    private void showPlaceholderIcon() {
        iconView.setImageResource(R.drawable.ic_pets_black_24dp);
        ColorUtils.clearImageTint(iconView);
        hideTitle();
    }
    private void bindLabel(Task camEntry) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(camEntry.getOwner());
    }
    private void bindCode(Task camEntry) {
        labelView.setVisibility(View.VISIBLE);
        labelView.setText(camEntry.getTag());
    }
    /**
     * Fallback branch: the owner becomes the subtitle, shown with the placeholder icon.
     */
    private void bindFallbackCode(Task camEntry) {
        bindLabel(camEntry);
        showPlaceholderIcon();
    }
    private void bindNote(Task camEntry) {
        noteView.setVisibility(View.VISIBLE);
        noteView.setText(camEntry.getStatus());
    }
    private void bindTime(Task camEntry) {
        timeView.setVisibility(View.VISIBLE);
        timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(camEntry.getCategory().getIconRes()), null, null, null);
        // The date in milliseconds goes to CalendarUtils.relativeTime with a fresh formatter from
        // the factory, and the result fills the title_taken_at string.
        String relativeTime = CalendarUtils.relativeTime(formatter.build(), resources, camEntry.getDate().getTime(), 24);
        timeView.setText(resources.getFormattedString(R.string.title_taken_at, relativeTime));
    }
    /**
     * Priority branch: the subtitle shows the priority name, and the title appears only when the
     * priority has a start date.
     */
    private void bindWithDoctor(Task camEntry) {
        bindLocation(camEntry);
        if (camEntry.getPriority().getStartDate() != null) {
            bindDoctor(camEntry);
        } else {
            hideTitle();
        }
        bindIcon(camEntry);
    }
    private void hideLabel() {
        labelView.setVisibility(View.GONE);
    }
    private void hideTitle() {
        titleView.setVisibility(View.GONE);
    }
    private void hideTime() {
        timeView.setVisibility(View.GONE);
    }
    private void onItemClick(Task camEntry, View view) {
        clickListener.onProgress(camEntry.getCode(), camEntry.getCount());
    }
    /**
     * The click listener is replaced on every bind, so it always refers to the current task. Each
     * of the seven views has its visibility or image set on every path through this method.
     */
    public void bind(Task camEntry) {
        itemView.setOnClickListener((view) -> onItemClick(camEntry, view));
        if (camEntry.getPriority() != null) {
            bindWithDoctor(camEntry);
        } else {
            bindFallbackCode(camEntry);
        }
        bindDetail(camEntry);
        // An empty tag hides the label view rather than showing blank text.
        if (StringUtils.isEmpty(camEntry.getTag())) {
            hideLabel();
        } else {
            bindCode(camEntry);
        }
        bindNote(camEntry);
        if (camEntry.getDate() != null) {
            bindTime(camEntry);
        } else {
            hideTime();
        }
    }
}
