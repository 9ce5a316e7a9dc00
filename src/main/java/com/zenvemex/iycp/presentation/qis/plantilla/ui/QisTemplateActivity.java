/*
 * Lists the documents of an episode, filters them by search text and sends the ones the user
 * selects through the DocumentSendPresenter. onCreate reads the episode and patient values from
 * the intent, asks the presenter to sign so that onSignatureReady can fill the patient header and
 * toolbar, then sets up the list, loads documents and wires the listeners. The presenter answers
 * through the DocumentSendView callbacks: onDocumentsLoaded and onLoadError switch between the
 * list and the empty title. Sending with nothing selected opens a confirmation whose onConfirm
 * loads a certificate, and onCertificateLoaded hands over to the imputation navigation. Picking a
 * template opens QisTemplateArticleActivity with the template's details and stats packed as
 * parcels.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.binding.RecentSearchesBinding;

import app.consultation.ConsultationPresenter;

import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.list.SelectableListAdapter;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import app.templates.Digest;
import app.model.QisEpisode;
import app.templates.Stat;
import app.templates.Template;
import app.templates.TemplateListener;
import app.templates.Detail;

import androidx.core.content.ContextCompat;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.ui4.PatientNavigator;
import app.ui4.VisibilityToggleListener;

import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import imputation.ImputationNavigator;

import imputation.ui.ImputationIntentReader;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import parcel2.DetailParcel;
import parcel2.StatParcel;

import signing.flow.DocumentSendPresenter;

public class QisTemplateActivity extends InjectableQisTemplateActivity implements TemplateListener, DocumentSendPresenter.DocumentSendView {
    FormViewImpl formView;
    private QisEpisode episode;
    /**
     * Copied from the episode in readIntentExtras and passed to every loadDocuments call; it stays
     * null when the intent has no extras.
     */
    String episodeId;
    /**
     * templateId is filled from the surgery episode id that intentParser reads, while
     * surgeryEpisodeId comes from bundleParser; only surgeryEpisodeId is forwarded by
     * putPatientExtras.
     */
    private String patientId, surgeryEpisodeId, templateId, centerId;
    /**
     * When true, the card is shown and updateListVisibility leaves the list and title untouched.
     */
    private boolean isTemplateView;
    private SelectableListAdapter adapter;
    private RecentSearchesBinding binding;
    /**
     * Null until the first debounced text change runs and passed unchanged to loadDocuments, so
     * the first load in onCreate has no filter.
     */
    private String searchText;
    /**
     * Kept so that the next keystroke can cancel the search that is still waiting.
     */
    private Runnable pendingSearch;
    /**
     * Kept so that a repeated tap can cancel the send that is still waiting.
     */
    private Runnable pendingSend;
    /**
     * One handler serves both the send button and the search text watcher; each keeps its own
     * pending runnable, so posting one does not cancel the other.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    ToolbarController toolbar;
    PatientNavigator patientNavigator;
    PatientRowView patientRow, rowView;
    UploadViewImpl uploadView;
    ConsultationPresenter consultationPresenter;
    Navigator navigator;
    // Waits one second before sending the selected documents
    private void scheduleSearch(View view) {
        // Cancelling the waiting send first means several taps within one second lead to a single
        // sendSelected call, one second after the last tap.
        handler.removeCallbacks(pendingSend);
        pendingSend = () -> sendSelected();
        handler.postDelayed(pendingSend, 1000);
    }


    DocumentSendPresenter presenter;
    /**
     * Reloads at once on the keyboard's Done action or a hardware Enter key-down, returning true
     * to consume the event. It uses searchText as last set by the debounced watcher, so text typed
     * less than a second earlier is not yet part of the query.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            reloadDocuments();
            return true;
        }
        return false;
    }
    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without extras every field keeps its default, so episodeId is null for the first load.
        if (intent.getExtras() == null) return;
        episode = intentParser.getEpisode(intent);
        episodeId = episode.getId();
        patientId = intentParser.getPatientId(intent);
        templateId = intentParser.getSurgeryEpisodeId(intent);
        centerId = intentParser.getCenterId(intent);
        isTemplateView = intentParser.isTemplateView(intent);
    }
    private void updateCardVisibility() {
        binding.card.setVisibility(isTemplateView ? View.VISIBLE : View.GONE);
    }

    private void showEmptyConfirm() {
        presenter.showConfirmDialog();
    }
    private void closeScreen() {
        finish();
    }

    @Override
    public void onConfirm() {
        // The id read into templateId is written onto the episode before the certificate is
        // requested, so loadCertificate receives the episode with that value set.
        episode.setSurgeryEpisodeId(templateId);
        presenter.loadCertificate(episode);
    }
    ImputationNavigator intentParser;

    ImputationIntentReader intentReader;
    ImputationNavigator bundleParser;
    /**
     * onCreate passes the intent's extras here rather than savedInstanceState, so this runs on
     * every launch that carries extras. It reads the episode and patient values again through
     * bundleParser, replacing those set by readIntentExtras, and starts the signing request whose
     * result arrives in onSignatureReady.
     */
    private void restoreFromBundle(Bundle bundle) {
        if (bundle != null) {
            Intent intent = getIntent();
            episode =bundleParser.getEpisode(intent);
            patientId = bundleParser.getPatientId(intent);
            centerId = bundleParser.getCenterId(intent);
            surgeryEpisodeId = bundleParser.getSurgeryEpisodeId(intent);
            presenter.signDocument(centerId, patientId, surgeryEpisodeId);
        }
    }


    @Override
    public void onCertificateLoaded() {
        intentReader.navigateTo(episode, patientId, templateId, centerId, false,null);
    }

    @Override
    public void onTemplateSelected(Template kit) {
        Intent intent = new Intent(this, QisTemplateArticleActivity.class);
        List details = kit.getDetails();
        DetailParcel[] templatesKit = new DetailParcel[details.size()];
        for (int i = 0; i < details.size(); i++) {
            templatesKit[i] = new DetailParcel((Detail) details.get(i));
        }

        List stats = kit.getStats();
        StatParcel[] templateArticles = new StatParcel[stats.size()];
        for (int i = 0; i < stats.size(); i++) {
            templateArticles[i] = new StatParcel((Stat) stats.get(i));
        }
        intent.putExtra("templatesKit", templatesKit);
        intent.putExtra("templateArticles", templateArticles);
        intent.putExtra("isTemplateView", true);
        putPatientExtras(intent);
        startActivity(intent);
    }

    /**
     * An empty selection asks for confirmation instead of sending, which leads to onConfirm and
     * the certificate path.
     */
    private void sendSelected() {
        List selected = adapter.getSelectedItems();
        if (selected.isEmpty()) {
            showEmptyConfirm();
        } else {
            presenter.sendDocuments(selected,episode);
        }
    }

    public void reloadDocuments() {
        presenter.loadDocuments(episodeId, isTemplateView, searchText);
    }
    /**
     * These keys must match the getStringExtra calls in the article activities, which use them to
     * request the patient header.
     */
    public void putPatientExtras(Intent intent) {
        intent.putExtra("patientId", patientId);
        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
        intent.putExtra("centerId", centerId);
    }

    @Override
    public void onSignatureReady(Worker worker, FormField field, Booking booking) {
        patientRow.attachView(binding.filter.getRoot());
        patientRow.showForm(worker, field, booking, booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);
        toolbar.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbar.setTitle(booking.getFullName());
        toolbar.setColors(booking.getAppointment() != null ? booking.getAppointment().getColor() : getColor(R.color.color_filter), getColor(R.color.apply_card_color_2));
        toolbar.setEndIconListener(new VisibilityToggleListener(binding.filter.getRoot()));
        binding.searchBar.container.setVisibility(View.GONE);
    }


    /**
     * The button is wired to scheduleSearch, which sends the selected documents after the delay
     * rather than searching.
     */
    public void bindListeners() {
        binding.button.setOnClickListener(this::scheduleSearch);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the waiting search and restarts the one-second timer, so
                // typing "abc" quickly produces one update with "abc".
                handler.removeCallbacks(pendingSearch);
                pendingSearch = () -> updateQuery(s);
                handler.postDelayed(pendingSearch, 1000);
            }
            // An emptied field stores the empty string but does not reload, so the list keeps the
            // results of the last non-empty query until a new one is typed.
            private void updateQuery(CharSequence s) {
                searchText = s.toString();
                if (!searchText.isEmpty()) reloadDocuments();
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        binding.input.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void onDigestSelected(Digest digest) {
    }

    @Override
    public void onDocumentsLoaded(List digests) {
        // The adapter receives the list even when it is null; only the visibility check guards
        // against null and empty.
        adapter.updateItems(digests);
        updateListVisibility(digests != null && !digests.isEmpty());
    }

    @Override
    public void onLoadError() {
        updateListVisibility(false);
    }

    /**
     * With results the list replaces the title; without them the title shows, the list hides and
     * the button text changes to positive_button. The button text is not reset when results later
     * return.
     */
    public void updateListVisibility(boolean hasAssessments) {
        if(!isTemplateView){
            if (hasAssessments) {
                binding.list.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.GONE);
            } else {
                binding.button.setText(getResources().getText(R.string.positive_button));
                binding.list.setVisibility(View.GONE);
                binding.title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers this view with the presenter before any load so that the load callbacks have
     * somewhere to go; it must run before reloadDocuments. The decoration count check keeps
     * dividers from stacking if it runs again, and the adapter starts with an empty list.
     */
    public void setupRecycler() {
        presenter.setView(this);
        if (binding.list.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_e)));
            binding.list.addItemDecoration(decoration);
        }
        adapter = new SelectableListAdapter(new ArrayList<>(), this);
        binding.list.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before updateCardVisibility and setupRecycler use it, and
        // setupRecycler must come before reloadDocuments.
        super.onCreate(savedInstanceState);
        binding = RecentSearchesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        restoreFromBundle(getIntent().getExtras());
        updateCardVisibility();
        setupRecycler();
        reloadDocuments();
        bindListeners();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, though only home acts.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return true;
    }
}
