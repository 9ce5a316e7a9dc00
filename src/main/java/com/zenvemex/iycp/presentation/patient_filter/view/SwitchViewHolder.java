/*
 * Holds one switch row for an option. The constructor finds the title, badge and toggle and
 * colours them from the presenter's summary and the resource provider. bind shows the option's
 * label, sets the switch from presenter.isSelected, and routes later user toggles to the
 * presenter's select or deselect.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import androidx.core.view.ViewCompat;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.filter.SwitchFilterPresenter;
import app.events.ResourceProvider;
import app.util3.ColorUtils;

public class SwitchViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView badgeView;
    private SwitchCompat toggle;
    private final SwitchFilterPresenter presenter;

    SwitchViewHolder(View itemView, ResourceProvider resources, SwitchFilterPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        findViews(itemView);
        applyTheme(resources);
    }

    private void findViews(View itemView) {
        titleView = itemView.findViewById(R.id.field_title);
        toggle = itemView.findViewById(R.id.entry_toggle);
        badgeView = itemView.findViewById(R.id.entry_badge);
    }

    /**
     * Applied once, from the constructor, so the colours are not refreshed when the holder is
     * rebound.
     */
    private void applyTheme(ResourceProvider resources) {
        badgeView.setTextColor(presenter.getSummary().getHeight());
        ViewCompat.setBackgroundTintList(badgeView, ColorStateList.valueOf(presenter.getSummary().getWidth()));
        ColorUtils.setSwitchTintStates(toggle, presenter.getSummary().getWidth(), resources.getScreenWidth(), resources.dimenToPx(R.color.darken_color));
    }

    private void onToggle(SearchField filter, SelectOption entry,  CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            presenter.deselect(filter, entry);
        } else {
            presenter.select(filter, entry);
        }
    }

    public void bind(SearchField filter, SelectOption entry) {
        toggle.setEnabled(true);
        titleView.setText(entry.getLabel());
        // Anesthesia-risk options show the whole label in the badge. All others show only the
        // label's first character, so "Blocked" becomes "B", which requires a non-empty label.
        if(filter == SearchField.ANESTHESIA_RISK) {
            badgeView.setText(entry.getLabel());
        } else  {
            badgeView.setText(entry.getLabel().substring(0,1));
        }
        // The listener is cleared before setChecked so that setting the bound state does not fire
        // onToggle, including a recycled holder's old listener. It is attached again afterwards to
        // catch user changes.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(presenter.isSelected(filter, entry));
        toggle.setOnCheckedChangeListener((v, c) -> onToggle(filter, entry, v, c));
    }
}
