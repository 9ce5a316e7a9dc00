/*
 * Renders a form detail card and feeds its data to a DetailsBinder, which calls back through the
 * Renderer methods. attachView must come first: it stores the root, attaches the parent row, looks
 * up the child views and wires the action button. showForm then passes everything to the parent
 * row and loads the binder with the doctor's unit, the booking and the encounter. It registers
 * this object as the binder's view and calls bind. The action button reports the details
 * container's visibility to the binder, and showNoDate and showDefault switch the container and
 * the button text.
 */
package app.form.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.patient.DetailsBinder;
import app.ui4.PhoneNumberPresenter;

import com.zenvemex.iycp.R;

public class FormViewImpl implements DetailsBinder.Renderer, FormView {

    private TextView valueView;
    private TextView labelView;
    private TextView descriptionView;
    private Button actionButton;
    private LinearLayout container;
    private TextView statusView;
    private ImageView iconView;
    private View rootView;
    private final PatientRowView parent;
    private final PhoneNumberPresenter renderer;
    private final DetailsBinder presenter;

    public FormViewImpl(PatientRowView parent, PhoneNumberPresenter renderer, DetailsBinder presenter) {
        this.parent = parent;
        this.renderer = renderer;
        this.presenter = presenter;
    }

    private void setupClickListener() {
        if (actionButton == null) {
            return;
        }

        actionButton.setOnClickListener(v -> onButtonClick(v));
    }

    private void bindViews(View view) {
        valueView = view.findViewById(R.id.txt_label);
        labelView = view.findViewById(R.id.service);
        descriptionView = view.findViewById(R.id.description);
        actionButton = view.findViewById(R.id.action);
        container = view.findViewById(R.id.details);
        statusView = view.findViewById(R.id.stateName);
        iconView = view.findViewById(R.id.state);
        
        // The button is made visible every time views are bound, whatever the layout sets.
        actionButton.setVisibility(View.VISIBLE);
    }

    private void onButtonClick(View v) {
        // Passes whether the details container is visible right now, for example true while the
        // details are expanded.
        presenter.setPendingState(container.getVisibility() == View.VISIBLE);
    }

    @Override
    public void showHeader(String text, Booking title, Encounter value) {
        // The renderer is pointed at the status text and icon before load, so the loaded state
        // lands in these views; the other settings and the false argument to load are fixed here.
        renderer.bindViews(statusView, iconView);
        renderer.setHiddenNumberVisible(true);
        renderer.onItemSelected(0);
        renderer.getPresenter().load(text, title, value, false);
    }

    @Override
    public void showDates(String labelValues, String valueText) {
        labelView.setText(labelValues);
        valueView.setText(valueText);
    }

    @Override
    public void showNoDate() {
        // Hides the details and uses the action_button_2 text, while showDefault shows them again
        // with action_button.
        container.setVisibility(View.GONE);
        actionButton.setText(R.string.action_button_2);
    }

    @Override
    public void showDefault() {
        container.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.action_button);
    }

    @Override
    public void showStatus(String value) {
        descriptionView.setText(value);
    }

    @Override
    public void showEmpty() {
        // The empty state reuses the no-date look.
        showNoDate();
    }

    @Override
    public void setColor(int color) {
        // rootView is set only in attachView, so this needs attachView first.
        rootView.setBackgroundColor(color);
    }

    @Override
    public void showForm(Worker doctor, FormField form, Booking item, Encounter detail, boolean reported, int photos, SearchFilter title) {
        // The reported flag is dropped; bindForm always passes false to the parent row.
        bindForm(doctor, form, item, detail, photos, title);
    }

    @Override
    public void attachView(View view) {
        rootView = view;
        parent.attachView(view);
        bindViews(view);
        setupClickListener();
    }

    public void bindForm(Worker doctor, FormField teamLeader, Booking item, Encounter detail, int photos, SearchFilter title) {
        // The parent row is drawn first, then the binder is set up; setView(this) comes before
        // bind so the binder's callbacks reach this renderer.
        parent.showForm(doctor, teamLeader, item, detail, false, photos, title);

        // doctor must be non-null, because its unit becomes the binder title.
        presenter.setTitle(doctor.getUnit());
        presenter.setItem(item);
        presenter.setDetail(detail);
        presenter.setView(this);
        presenter.bind();
    }
}
