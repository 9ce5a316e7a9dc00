/*
 * Static setters that write each of DischargeFragment's three package-private @Inject fields, so
 * code outside the fragment can supply its presenter, spinner helper and date-time picker.
 */
package app.discharge;

import app.ui.widgets.SpinnerHelper;
import ui.dialog.DateTimePicker;

public abstract class DischargeFragmentBinder {

    public static void setPresenter(DischargeFragment fragment, DischargePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setSpinnerHelper(DischargeFragment fragment, SpinnerHelper spinnerHelper) {
        fragment.spinnerHelper = spinnerHelper;
    }

    public static void setDateTimePicker(DischargeFragment fragment, DateTimePicker dateTimePicker) {
        fragment.dateTimePicker = dateTimePicker;
    }
    
}
