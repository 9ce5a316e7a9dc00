/*
 * Lets the user change a report filter: tapping the dropdown icon opens a radio dialog preselected
 * with the presenter's current summary. Picking a different entry saves it through the presenter
 * as the new filter and closes the dialog. The label text and icon visibility are set by the
 * caller.
 */
package app.form.ui;

import app.patient.ListPresenter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import app.model3.ReportType;

import ui.dialog.DialogFactory;

public class StatusPicker {
    private final TextView labelView;
    private final ImageView    iconView;
    private final ListPresenter statusSource;
    private final DialogFactory          dialogFactory;
    private Dialog pickerDialog;
    private ReportType selectedStatus;
    private ReportType currentStatus;

    public StatusPicker(View rootView, ListPresenter statusSource, DialogFactory dialogFactory) {
        labelView = (TextView) rootView.findViewById(R.id.tv_selected_status);
        iconView = (ImageView) rootView.findViewById(R.id.iv_dropdown);
        this.statusSource = statusSource;
        this.dialogFactory = dialogFactory;
        loadInitialStatus();
        bindClicks();
    }

    /**
     * i becomes a ReportType through its title resource. Choosing the entry that is already
     * current, compared by reference, saves nothing and leaves the dialog open.
     */
    private void onStatusPicked(int i) {
        selectedStatus = ReportType.fromTitleRes(i);
        currentStatus  = statusSource.currentSummary();
        if (currentStatus != selectedStatus) {
            currentStatus = selectedStatus;
            statusSource.saveFilter(selectedStatus);
            pickerDialog.dismiss();
        }
    }

    private void onIconClick(View view) {
        // A new dialog is created on each tap and stored so that onStatusPicked can dismiss it.
        pickerDialog = dialogFactory.showRadioDialog(statusSource.currentSummary().getKey(), (i) -> onStatusPicked(i));
        pickerDialog.show();
    }

    private void loadInitialStatus() {
        selectedStatus = statusSource.currentSummary();
    }

    public void setLabel(String s) {
        labelView.setText(s);
    }
    /**
     * Called by the constructor; calling it again only replaces the listener.
     */
    public void bindClicks() {
        iconView.setOnClickListener((view) -> onIconClick(view));
    }
    public void setIconVisible(boolean visible) {
        if (visible) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
