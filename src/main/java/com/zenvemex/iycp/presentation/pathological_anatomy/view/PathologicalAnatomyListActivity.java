/*
 * Screen that shows one pathology report. onCreate inflates the layout, attaches the form renderer
 * to the footer, clears the toolbar title and asks the presenter to search with parameters read
 * from the intent, passing itself as listener. onResults fills the text views by report key and
 * joins the SNOMED codes into a single line. onActionSelected, applyColors and onResume show the
 * upload tracker with presenter data, and onPause releases it. The collaborator fields are
 * package-visible so that ActivityFieldInjector can assign them.
 */
package com.zenvemex.iycp.presentation.pathological_anatomy.view;

import app.android.AndroidEnvironment;

import app.binding.DetailPanelBinding;

import app.form.ui.FormViewImpl;

import app.login.AuthFlowController;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ReportItem;
import app.model3.Worker;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import upload.UploadViewImpl;

import search.loader.SearchLoader;

import search.loader.SearchResultListener;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;

import java.util.List;

public class PathologicalAnatomyListActivity extends InjectableActivity
    implements SearchResultListener {
  /**
   * Created in onCreate; every view access goes through this binding.
   */
  private DetailPanelBinding binding;
  ToolbarController toolbar;
  SearchLoader presenter;
  AndroidEnvironment resources;
  AuthFlowController dataProvider;
  FormViewImpl detailRenderer;
  Navigator extrasReader;
  UploadViewImpl tracker;

  private void loadData() {
    // The list must hold at least six entries: index 0 a Boolean and indexes 1 to 5 Strings.
    // Anything else throws on the casts or on get.
    List<?> params = this.extrasReader.extractParams(getIntent());
    // The Boolean is passed near the end even though it is read from index 0.
    this.presenter.search(
        (String) params.get(1), (String) params.get(2), (String) params.get(3),
        (String) params.get(4), (String) params.get(5), this.dataProvider,
        (Boolean) params.get(0), this);
  }

  private void setupContent() {
    this.detailRenderer.attachView(this.binding.footer.getRoot());
  }

  private void setupToolbar() {
    this.toolbar.attachToolbar((Toolbar) findViewById(R.id.toolbar));
    // Starts empty; onActionSelected later puts the patient's full name here.
    this.toolbar.setTitle("");
  }

  @Override
  public void onActionSelected(FormField formData, Booking patient,
      Encounter action, Worker attendant) {
    // The upload view is shown on every selection, whether or not the action is accepted.
    this.tracker.showUploadWithMedia(this, formData, patient, action);
    this.toolbar.setTitle(patient.getFullName());
    // The form and the footer toggle are set up only for actions the presenter accepts; otherwise
    // only the upload and the title change.
    if (this.presenter.isAccepted(action)) {
      // The -1 and null are passed unchanged to bindForm.
      this.detailRenderer.bindForm(attendant, formData, patient, action, -1, null);
      // The end icon toggles the visibility of the same footer view that setupContent attached to
      // the renderer.
      this.toolbar.setEndIconListener(new VisibilityToggleListener(this.binding.footer.getRoot()));
    }
  }

  @Override
  public void applyColors(int primaryColor, int accentColor) {
    // Uses the presenter's current session, meta and result, not arguments of this callback.
    this.tracker.showUploadWithMedia(this, this.presenter.getSession(), this.presenter.getMeta(), this.presenter.getResult());
    this.toolbar.setColors(primaryColor, accentColor);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = DetailPanelBinding.inflate(getLayoutInflater());
    setContentView(this.binding.getRoot());
    setupContent();
    setupToolbar();
    loadData();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // The home button closes the screen; all other items go to the default handling.
    if (item.getItemId() == android.R.id.home) {
      finish();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onPause() {
    super.onPause();
    this.tracker.release();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both meta and result must be present; before a search has produced them, resuming does not
    // show the tracker.
    if (this.presenter.getMeta() != null && this.presenter.getResult() != null) {
      this.tracker.showUploadWithMedia(this, this.presenter.getSession(), this.presenter.getMeta(), this.presenter.getResult());
    }
  }

  @Override
  public void onResults(List response) {
    // Collects values across the whole list, so codes from several items end up together.
    StringBuilder snomedBuilder = new StringBuilder();
    for (ReportItem item : (List<ReportItem>) response) {
      String key = item.getKey();
      key.hashCode();
      // Keys must match exactly as written, accents included; an unmatched key leaves every view
      // unchanged. A null key throws, because switching on a null string fails.
      switch (key) {
        case "Descripici\u00f3n macrosc\u00f3pica":
          this.binding.subtitleText.setText(item.getValue());
          break;
        case "Diagn\u00f3stico":
          this.binding.titleText.setText(item.getValue());
          break;
        case "Pat\u00f3logo":
          // Header string and value are joined with no separator; a header H and value V give
          // "HV".
          this.binding.labelText.setText(String.format("%s%s", new Object[]{this.resources.getString(R.string.pendiente_header), item.getValue()}));
          break;
        case "Descripici\u00f3n microsc\u00f3pica":
          this.binding.valueText.setText(item.getValue());
          break;
      }
      // All SNOMED codes are joined into a single comma-separated line
      if (item.getKey().contains("SNOMED")) {
        if (snomedBuilder.length() != 0) {
          snomedBuilder.append(", ");
        }
        snomedBuilder.append(item.getValue());
      }
    }
    // With codes "A" and "B" the result is "SNOMED: A, B". With no SNOMED keys it is "SNOMED: "
    // with nothing after it.
    this.binding.noteText.setText(String.format("SNOMED: %s", new Object[]{snomedBuilder}));
  }
}
