/*
 * Hosts a MedicalFormFragment for a template and sends the user onward once the template is
 * submitted. onCreate inflates the layout, and setupRoute then copies the intent's positional
 * parameters into MedicalFormTemplatePresenter and into fields, attaches this activity as the
 * presenter's view and calls onConfirm. showForm adds the fragment. setEditing submits the
 * template and then closes the flow, opens PatientActivity, or starts the stored next destination.
 * The presenter's header, form state and data are read on demand by the getters, applyColors and
 * onResume.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.binding.FragmentHostBinding;

import app.model3.Encounter;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;

import app.ui2.ActivityDestination;
import app.ui2.Navigator;

import app.login.AuthFlowController;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;

import java.util.List;

import javax.inject.Inject;

public class MedicalRouteActivity extends HiltMedicalRouteActivityBase implements MedicalFormTemplatePresenter.TemplateView, MedicalFormFragment.MedicalFormHost {

    private FragmentHostBinding binding;
    /**
     * Null when the intent carries no destination at position 4. This makes setEditing close the
     * flow instead of navigating.
     */
    private ActivityDestination nextActivityType;
    private EntryMode formType;
    @Inject
    AndroidEnvironment routeView;
    @Inject
    MedicalFormTemplatePresenter routePresenter;

    @Inject
    Navigator navigator;
    @Inject
    ToolbarController toolbarPresenter;
    @Inject
    UploadViewImpl routeAnalytics;
    @Inject
    AuthFlowController dialogPresenter;

    /**
     * The template fields are copied before setView and onConfirm, so the presenter already holds
     * them when it confirms.
     */
    private void setupRoute() {
        readRouteExtras();
        routePresenter.setView(this);
        routePresenter.onConfirm();
    }

    private void readRouteExtras() {
        List routeExtras = navigator.extractParams(getIntent());
        routePresenter.setTemplateName((String) routeExtras.get(0));
        routePresenter.setTemplateCode((String) routeExtras.get(1));
        routePresenter.setTemplateDescription((String) routeExtras.get(2));
        routePresenter.setTemplateNotes((String) routeExtras.get(3));
        nextActivityType = (routeExtras.get(4) != null ? ActivityDestination.values()[(Integer) routeExtras.get(4)] : null);
        // Position 5 is an EntryMode ordinal. A missing value gives 0, the first constant.
        int i = (routeExtras.get(5) != null ? (Integer) routeExtras.get(5) : 0);
        formType = EntryMode.values()[i];
    }

    @Override
    public void showForm() {
        // Uses add rather than replace, so each call puts another fragment into route_container.
        getSupportFragmentManager().beginTransaction().add(R.id.route_container, new MedicalFormFragment(), null).commit();
    }

    @Override
    public boolean isCloseOnSave() {
        // Always false. setCloseOnSave and onBack both throw UnsupportedOperationException, so
        // callers must not use them on this host.
        return false;
    }

    @Override
    public void setCloseOnSave(boolean checked) {
        throw new UnsupportedOperationException("This operation is supported when needToPutCheckbox is true");
    }

    @Override
    public EntryMode getFormState() {
        return formType;
    }

    @Override
    public void applyColors(int current, int total) {
        // Every colour update also shows the upload view again and re-attaches the bottom bar as
        // the toolbar before setting the title and colours.
        routeAnalytics.showUploadWithMedia(this, routePresenter.getFormData(), routePresenter.getFormState(), routePresenter.getHeader());
        toolbarPresenter.attachToolbar(binding.bottomBar.getRoot());
        toolbarPresenter.setTitle(routeView.getString(R.string.medical_form_title));
        toolbarPresenter.setColors(current, total);
    }

    @Override
    public Encounter getFormHeader() {
        return routePresenter.getHeader();
    }

    @Override
    public FormField getFormData() {
        return routePresenter.getFormData();
    }

    @Override
    public void onBack() {
        throw new UnsupportedOperationException("This operation is supported when needToPutCheckbox is true");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupRoute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow finishes the activity. Other items return false without reaching
            // super.
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeAnalytics.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload view is shown again only once the presenter has both a header and a form
        // state.
        if (routePresenter.getHeader() != null && routePresenter.getFormState() != null) {
            routeAnalytics.showUploadWithMedia(this, routePresenter.getFormData(), routePresenter.getFormState(), routePresenter.getHeader());
        }
    }

    @Override
    public void setEditing(boolean allowComplete) {
        // The template is submitted first, whatever happens next.
        routePresenter.submitTemplate(formType);
        // With no next destination, the view behind the AuthFlowController is closed and nothing
        // more runs.
        if (nextActivityType == null) {
            dialogPresenter.getView().close();
            return;
        }
        if (allowComplete) {
            // Needs a non-null header and form state, whose ids are passed to PatientActivity.
            // Position 7 is the tab ordinal PatientNavigator reads; null opens the default tab.
            navigator.navigateClearTop(PatientActivity.class, routePresenter.getHeader().getIdentifier(), routePresenter.getHeader().getCode(), routePresenter.getFormState().getId(), routePresenter.getFormState().getDisplayKey(), routePresenter.getHeader().getReference(), false, null, null, true, false, allowComplete);
        } else {
            // The other case starts the next destination's activity with CLEAR_TOP and no extras.
            Intent intent = new Intent(this, nextActivityType.getActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public Dimensions getPagination() {
        return routePresenter.getPagination();
    }
}
