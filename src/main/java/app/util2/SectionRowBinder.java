/*
 * Adds a collapsible patient section to a parent view group and fills it with form data. attach
 * must run first to store the root view and inflater and to find the section title label. The
 * first bind picks a form view, appends the section hidden at the end of the parent and makes the
 * title clickable. Each click flips the title arrow icon and the section's visibility, and clears
 * the form when collapsing. Every bind sets the title text, the background color and the form
 * contents.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.form.ui.FormView;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.RehabilitationPass;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.ui.LabelResolver;
import app.ui4.VisibilityToggleListener;

public class SectionRowBinder {

    private final FormViewImpl parent;
    private final PatientRowView patientRowView;
    private final AndroidEnvironment environment;

    private View rootView;
    private LayoutInflater inflater;
    private TextView labelView;
    private FormView formView;
    private ToggleClickListener toggleListener;

    /**
     * False while collapsed. bindToggle resets it, and onToggle flips it after updating the icon.
     */
    private boolean toggled;

    /**
     * Shows the wrapped view when it is hidden and hides it otherwise, without calling the base
     * class handler.
     */
    public static class ToggleClickListener extends VisibilityToggleListener {
        private final View toggleView;

        public ToggleClickListener(View view) {
            super(view);
            this.toggleView = view;
        }

        @Override
        public void onClick(View view) {
            if (toggleView.getVisibility() == View.VISIBLE) {
                toggleView.setVisibility(View.GONE);
            } else {
                toggleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public SectionRowBinder(FormViewImpl parent, PatientRowView patientView, AndroidEnvironment environment) {
        this.parent = parent;
        this.patientRowView = patientView;
        this.environment = environment;
    }

    private void selectLabel() {
        labelView.setSelected(true);
    }

    private void setIconDrawable(Drawable icon) {
        labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    private void findLabelView() {
        labelView = rootView.findViewById(R.id.section_title);
    }

    /**
     * The icon and form change according to the state before the flip. From collapsed it shows the
     * down icon; from expanded it clears the form and shows the up icon. The listener then flips
     * visibility, so the flag matches the view only because bind starts both hidden and collapsed.
     */
    private void onToggle(View view) {
        if (!toggled) {
            setIconDrawable(environment.getDrawable(R.drawable.down));
        } else {
            formView.showEmpty();
            setIconDrawable(environment.getDrawable(R.drawable.up));
        }
        toggled ^= true;

        toggleListener.onClick(view);
    }

    /**
     * Resets to the collapsed state with the up icon. It uses labelView, so attach must have run
     * first.
     */
    public void bindToggle() {
        toggled = false;

        Drawable iconDrawable = environment.getDrawable(R.drawable.up);

        labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
        labelView.setOnClickListener(view -> onToggle(view));
    }

    /**
     * Must be called before bind, because bind does nothing without an inflater, and labelView is
     * looked up here.
     */
    public void attach(View view, LayoutInflater inflater) {
        this.rootView = view;
        this.inflater = inflater;

        findLabelView();
        selectLabel();
    }

    public void bind(FormField node, Booking item, Encounter appointment, Worker user, ViewGroup parent) {
        if (inflater != null) {
            if (formView == null) {
                // Uses the same routing as RowBinder: null, surgery, rehabilitation or external
                // consultation encounters go to patientRowView, and every other encounter goes to
                // the parent form view.
                formView = appointment == null
                        || appointment instanceof SurgeryEpisode
                        || appointment instanceof RehabilitationPass
                        || appointment instanceof ExternalConsultation
                        ? this.patientRowView : this.parent;

                View sectionView = inflater.inflate(R.layout.patient_row, parent, false);
                // Here parent is the ViewGroup argument, which shadows the form view field read as
                // this.parent above. The section is appended as its last child.
                parent.addView(sectionView, parent.getChildCount());
                sectionView.requestLayout();

                sectionView.setVisibility(View.GONE);
                formView.attachView(sectionView);

                toggleListener = new ToggleClickListener(sectionView);
                bindToggle();
            }

            labelView.setText(item.getFullName());

            // The resolved label color is applied to the whole parent group and is also passed to
            // the form view.
            int color = new LabelResolver(environment).resolveLabel(item, appointment);
            parent.setBackgroundColor(color);

            formView.showForm(user, node, item, appointment, false, color, null);
        }
    }

}
