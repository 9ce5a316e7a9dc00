/*
 * Screen for choosing administration hours. It shows a list of dosages, passes list changes to
 * DosageSettingsPresenter and returns the resulting list to the caller. onCreate reads colors,
 * dosages, a highlight flag, the form field and an optional header text from the intent. It then
 * starts the presenter with this activity as its DosageView. The presenter drives the view through
 * applyColors, showSummary and showDosages. Back and the toolbar home item ask it to save, and
 * showDosages sets the result and finishes.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription.presenter.QuantityListAdapter;
import app.login.ActionRunner;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.ThemeColors;
import app.ui2.PayloadParcelable;
import app.android.AndroidEnvironment;
import app.prescription2.DosageSettingsPresenter;
import app.prescription2.DosageView;
import app.ui3.ToolbarController;
import com.zenvemex.iycp.R;
import upload.UploadViewImpl;
import app.util2.ActivityParam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectPrescriptionAdministrationHoursActivity extends SelectAdministrationHoursActivityBase implements DosageView {
    AndroidEnvironment resources;
    ToolbarController toolbarHelper;
    UploadViewImpl sessionManager;
    ActionRunner actionRunner;
    private RecyclerView recyclerView;
    private int selectedIndex;
    private boolean showHighlight;
    private DosageSettingsPresenter presenter;
    private FormField field;

    /* save the dosages on back press */
    private void setupActionRunner() {
        // presenter is created in onCreate just before this runs; the method reference binds the
        // instance immediately, so calling this any earlier would throw NullPointerException.
        this.actionRunner.registerBackHandler(this, this.presenter::saveDosages);
    }

    /* read the form field parcelable from intent extras */
    private void readFieldParam() {
        // Reads the form field that showUpload receives in applyColors and onResume.
        this.field = ((ItemParcel)this.getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_5.name())).getItem();
    }

    /* set the dosages adapter on the list */
    @Override
    public void showSummary(List dosage) {
        QuantityListAdapter adapter = new QuantityListAdapter(dosage, this.showHighlight, this.resources, false);
        // The adapter gets the last value stored by applyColors, or 0 if that has not run yet.
        adapter.setSelectedId(this.selectedIndex);
        adapter.setChangeListener(this.presenter);
        this.recyclerView.setAdapter(adapter);
    }

    /* apply the colors to status bar and toolbar */
    @Override
    public void applyColors(int oldW, int oldH) {
        // The first color is kept so onResume can show it again after onPause released it.
        this.selectedIndex = oldW;
        this.sessionManager.showUpload(this, this.field, this.selectedIndex);
        this.toolbarHelper.setColors(oldW, oldH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.content_view);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view_9);
        this.toolbarHelper.attachToolbar((Toolbar)this.findViewById(R.id.attach_toolbar_3));
        this.toolbarHelper.setTitle(this.resources.getString(R.string.toolbar_helper_2));
        PayloadParcelable payload = (PayloadParcelable)this.getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        // Without a payload, or with an empty one, ThemeColors built from the resources supply the
        // colors.
        Dimensions dimensions = payload != null && payload.getPayload() != null ? payload.getPayload() : new ThemeColors(this.resources);
        List dosages = this.getIntent().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_2.name());
        this.showHighlight = this.getIntent().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_3.name(), false);
        // field and showHighlight are set before presenter.start because applyColors and
        // showSummary read them.
        this.readFieldParam();
        this.presenter = new DosageSettingsPresenter(this.resources);
        // recyclerView and the toolbar are also ready by now, since showSummary and applyColors
        // use them.
        this.presenter.start(dimensions, dosages, this);
        this.setupActionRunner();
        String text = this.getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_4.name());
        TextView header = (TextView)this.findViewById(R.id.header_3);
        // With no header text the header is hidden; otherwise the text is placed into a formatted
        // string.
        if (text != null) {
            header.setText(this.resources.getFormattedString(R.string.select_prescription_administration_hours_activity_header, text));
        } else {
            header.setVisibility(View.GONE);
        }

    }

    /* return the dosages as the result */
    @Override
    public void showDosages(List hintHours) {
        Intent data = new Intent();
        // The list goes back under the same key used to pass in the form field; the cast requires
        // the presenter to hand over an ArrayList.
        data.putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_5.name(), (ArrayList)hintHours);
        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving runs for the title or home item, and the event still goes on to super afterwards.
        if (item.getItemId() == android.R.id.title || item.getItemId() == android.R.id.home) {
            this.presenter.saveDosages();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.sessionManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 0 means applyColors has not run, so there is no color yet.
        if (this.selectedIndex != 0) {
            this.sessionManager.showUpload(this, this.field, this.selectedIndex);
        }

    }
}
