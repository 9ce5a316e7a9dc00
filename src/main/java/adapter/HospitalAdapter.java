package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.model3.FormField;

import java.util.List;

/** The login screen's hospital spinner: one row a hospital, showing its name. */
public class HospitalAdapter extends ArrayAdapter<FormField> {

    public HospitalAdapter(Context context, List<FormField> hospitals) {
        super(context, android.R.layout.simple_spinner_item, hospitals);
    }
}
