/*
 * Inserts a patient row view into a row list once, then fills it with the patient's form data on
 * every bind. setup must supply the inflater and toolbar controller first, or bindRow does
 * nothing. The first bind picks the form view, inflates and positions the row, hides it and wires
 * the toolbar end icon to a RowViewHolder. Later binds only update the toolbar title and the form.
 * releaseRows clears the form, resets the end icon and hides the row.
 */
package app.util2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import app.model3.AdmissionWithUnit;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.RehabilitationPass;
import app.model3.SurgeryEpisode;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Worker;
import app.form.ui.FormView;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;

public class RowBinder {

    private final FormViewImpl parent;
    private final PatientRowView patientRowView;
    private LayoutInflater inflater;
    /**
     * Chosen on the first bind and kept afterwards. While it is null no row has been inserted, and
     * bindRow uses that to run its one-time setup.
     */
    private FormView formView;
    private ToolbarController toolbarController;
    private RowViewHolder viewHolder;

    public RowBinder(FormViewImpl parent, PatientRowView patientRowView) {
        this.parent = parent;
        this.patientRowView = patientRowView;
    }

    /**
     * A null encounter, or any surgery, external consultation or rehabilitation encounter, routes
     * the row to patientRowView. Every other encounter uses the parent form view.
     */
    private boolean isPlaceholder(Encounter appointment) {
        return appointment == null
                || appointment instanceof SurgeryEpisode
                || appointment instanceof ExternalConsultation
                || appointment instanceof RehabilitationPass;
    }

    /**
     * Needs an earlier bind that created the row, because formView and viewHolder stay null until
     * then and toolbarController stays null until setup.
     */
    public void releaseRows() {
        formView.showEmpty();
        toolbarController.resetEndIcon();
        viewHolder.hide();
    }

    /**
     * Keeps the inflated row so releaseRows can hide it. Clicks are passed unchanged to the toggle
     * listener base class.
     */
    public static class RowViewHolder extends VisibilityToggleListener {
        private final View rowView;

        public RowViewHolder(View view) {
            super(view);
            this.rowView = view;
        }

        public void hide() {
            rowView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    public void setup(LayoutInflater inflater, ToolbarController toolbarController) {
        this.inflater = inflater;
        this.toolbarController = toolbarController;
    }

    public void bind(FormField rowId, Booking patient, Encounter appointment, Worker user, ViewGroup rowList, View previousRow) {
        // Uses -1 as the color passed through to the form view.
        bindRow(rowId, patient, appointment, user, rowList, previousRow, -1);
    }

    public void bindRow(FormField rowId, Booking patient, Encounter appointment, Worker user, ViewGroup rowList, View previousRow, int color) {
        // A bind before setup is ignored and has no effect.
        if (inflater != null && toolbarController != null) {
            if (formView == null) {
                formView = isPlaceholder(appointment) ? patientRowView : parent;
                View rowView = inflater.inflate(R.layout.patient_row, rowList, false);
                // Index 2 places the new row after the first two existing children of rowList.
                rowList.addView(rowView, 2);

                // Place the new row below the toolbar and the previous row below the new one
                if (previousRow != null) {
                    // A generated id is needed so previousRow can be positioned relative to the
                    // new row.
                    rowView.setId(View.generateViewId());

                    // Constraint layouts use topToBottom, and the else branch casts both views to
                    // RelativeLayout.LayoutParams. previousRow is cast to the same params type as
                    // the new row, so it must share the row's kind of parent layout.
                    if (rowView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) rowView.getLayoutParams()).topToBottom = R.id.toolbar;
                        ((ConstraintLayout.LayoutParams) previousRow.getLayoutParams()).topToBottom = rowView.getId();
                    } else {
                        ((RelativeLayout.LayoutParams) rowView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.toolbar);
                        ((RelativeLayout.LayoutParams) previousRow.getLayoutParams()).addRule(RelativeLayout.BELOW, rowView.getId());
                    }
                    previousRow.requestLayout();
                }

                rowView.requestLayout();

                // The row is inserted hidden and then handed to the chosen form view.
                rowView.setVisibility(View.GONE);
                formView.attachView(rowView);

                viewHolder = new RowViewHolder(rowView);
                toolbarController.setEndIconListener(viewHolder);
            }

            // These lines run on every bind. Repeated binds refresh the title and form for the new
            // patient but keep the first row and the first chosen form view, even when the
            // encounter type changes.
            toolbarController.setTitle(patient.getFullName());
            formView.showForm(user, rowId, patient, appointment, false, color, null);
        }
    }

    /**
     * Unpacks a combined admission record into bindRow and uses its unit as the row field.
     */
    public void bindFromSource(AdmissionWithUnit row, ViewGroup parent, View base) {
        bindRow(row.getUnit(), row.getBooking(), row.getAppointment(), row.getWorker(), parent, base, -1);
    }

    public interface RowListener {
    }
}
