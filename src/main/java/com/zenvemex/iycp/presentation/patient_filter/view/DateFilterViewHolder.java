/*
 * Fills a date filter row. The title comes from the filter's string resource and the shown date
 * from the presenter's episode filter. The pickable range is set around today before the change
 * listener is attached, and picked dates go back to the presenter through setDate.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import ui.dialog.DateTimePicker;
import app.items.base.BaseItemViewHolder;
import app.model3.Department;
import app.model3.SearchField;
import app.filter.EpisodeFilterView;
import app.ui2.DateTimeField;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

public class DateFilterViewHolder extends BaseItemViewHolder {
    private final EpisodeFilterView presenter;
    private final TextView titleView;
    private final DateTimeField dateRangeView;

    DateFilterViewHolder(View itemView, ItemAdapter adapter, EpisodeFilterView presenter, DateTimePicker datePicker) {
        super(itemView, adapter);
        this.presenter = presenter;
        dateRangeView = new DateTimeField((ViewGroup) itemView, datePicker);
        titleView = itemView.findViewById(R.id.field_title);
    }

    public void bindFilter(SearchField filter) {
        titleView.setText(filter.getResourceId());
        // A null stored date falls back to the current moment.
        if(presenter.getEpisodeFilter().getDate()==null) {
            dateRangeView.setDate(Calendar.getInstance());
        } else{
            dateRangeView.setDate(presenter.getEpisodeFilter().getDate());
        }
        // The lower bound is today for surgery episodes and 13 days earlier for all others. For
        // example, on March 20 a non-surgery episode allows March 7 onward.
        var init = Calendar.getInstance();
        if(Department.isNotSurgery(presenter.getEpisodeId())) {
            init.add(Calendar.DAY_OF_MONTH, -13);
        }
        dateRangeView.setMinDate(init);
        // A fresh Calendar is needed because init was already moved back. The upper bound is 13
        // days after today, and Calendar.add rolls over month ends, so March 25 gives April 7.
        init = Calendar.getInstance();
        init.add(Calendar.DAY_OF_MONTH, 13);
        dateRangeView.setMaxDate(init);
        dateRangeView.bindDateListener(presenter::setDate);
    }
}
