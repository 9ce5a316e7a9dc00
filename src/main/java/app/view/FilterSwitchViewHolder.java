/*
 * View holder for the episode filter switch. It finds the switch, tints it from the filter
 * summary's width and the screen size, and on bind shows the filter's enabled state and sends user
 * toggles to the filter.
 */
package app.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.R;
import app.items.adapter.ItemAdapter;
import app.items.base.BaseItemViewHolder;
import app.events.ResourceProvider;
import app.filter.EpisodeFilterView;
import app.util3.ColorUtils;

public class FilterSwitchViewHolder extends BaseItemViewHolder {

    private SwitchCompat switchView;

    private final EpisodeFilterView filter;
    private final ResourceProvider resources;

    public FilterSwitchViewHolder(View view, ItemAdapter adapter,
            EpisodeFilterView filter, ResourceProvider resources) {
        super(view, adapter);
        this.filter = filter;
        this.resources = resources;
        bindViews(view);
        // Views are found before styling, because applyStyle tints the switch that bindViews
        // assigns.
        applyStyle();
    }

    private void bindViews(View view) {
        switchView = view.findViewById(R.id.filter_switch);
    }

    private void applyStyle() {
        ColorUtils.setSwitchTintStates(
            switchView,
            filter.getSummary().getWidth(),
            resources.getScreenWidth(),
            resources.dimenToPx(R.dimen._7sdp)
        );
    }

    /**
     * Each change of the checked state is written through as flag two on the filter.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        filter.setFlagTwo(isChecked);
    }

    /**
     * The switch shows the episode filter's enabled state, which is flag two, the flag toggling
     * writes; the checked state is set before this bind attaches its listener.
     */
    public void bind() {
        switchView.setChecked(filter.getEpisodeFilter().isEnabled());
        switchView.setOnCheckedChangeListener((view, checked) -> onSwitchChanged(view, checked));
    }
}
