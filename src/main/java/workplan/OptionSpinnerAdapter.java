package workplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.events.ResourceProvider;
import app.model3.AppointmentStatus;

import java.util.List;

/** The confirmation screen's status spinner: each row shows the status's label and icon. */
public class OptionSpinnerAdapter extends ArrayAdapter<AppointmentStatus> {

    private final ResourceProvider resources;

    public OptionSpinnerAdapter(Context context, List<AppointmentStatus> statuses, ResourceProvider resources) {
        super(context, android.R.layout.simple_spinner_item, statuses);
        this.resources = resources;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, (TextView) super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, (TextView) super.getDropDownView(position, convertView, parent));
    }

    private TextView bind(int position, TextView view) {
        AppointmentStatus status = getItem(position);
        view.setText(status.resolveLabel(resources));
        view.setCompoundDrawablesWithIntrinsicBounds(status.getIconRes(), 0, 0, 0);
        return view;
    }
}
