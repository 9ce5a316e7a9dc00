/*
 * Shows a list of episodes read from the launching intent and starts certificate work for the one
 * the user taps. After injection, onCreate registers the activity as listener of the
 * CertificateSigningPresenter and inflates the layout. When the intent has extras, it either shows
 * the OCR text in the toolbar or asks the presenter to sign. It then reads the episodes and paging
 * values and binds them to the RecyclerView. A tapped line loads its certificate;
 * onCertificateLoaded navigates on success or opens a search on failure, and onSignatureReady
 * fills the patient form and toolbar.
 */
package com.zenvemex.iycp.presentation.qis.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.binding.EpisodeChargedBinding;

import app.form.ui.PatientRowView;

import app.lines.adapters.LineListAdapter;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import imputation.ui.ImputationIntentReader;

import java.util.ArrayList;
import java.util.List;

import imputation.ImputationNavigator;

import app.episode.EpisodeIntentReader;

import app.model.QisEpisode;

import signing.flow.CertificateSigningPresenter;

public class QisEpisodeChargedActivity extends InjectableQisEpisodeChargedActivity implements
        LineListAdapter.LineClickListener, CertificateSigningPresenter.CertificateSigningListener {

    CertificateSigningPresenter pageController;
    EpisodeIntentReader dataProvider;
    ImputationIntentReader reader;
    ToolbarController toolbarHelper;
    PatientRowView navigator;
    ImputationNavigator logger;

    private String patientId;
    private String centerId;
    /**
     * When true, restoreState shows ocrText instead of signing, and onCertificateLoaded takes
     * surgeryEpisodeId from the loaded episode and forwards both values.
     */
    Boolean isRecording = false;
    String ocrText = "";
    private EpisodeChargedBinding binding;
    /**
     * Raw list; showEpisodes casts each element to QisEpisode, so anything else in it throws
     * ClassCastException there.
     */
    private List episodes = new ArrayList<QisEpisode>();
    private int pageCount;
    private int pageIndex;
    private String surgeryEpisodeId;

    private void loadIntentData() {
        readIntentExtras();
    }

    /**
     * onCreate passes the intent's extras here, so this runs whenever the intent has extras, and
     * every value is read from the intent through dataProvider.
     */
    private void restoreState(Bundle savedInstanceState) {
        if  (savedInstanceState != null) {
            String savePatientId= dataProvider.readPatientId(getIntent());
            centerId = dataProvider.readCenterId(getIntent());
            // This local shadows the field, so the field is only set by readIntentExtras, which
            // runs next in onCreate.
            String surgeryEpisodeId = dataProvider.readSurgeryEpisodeId(getIntent());

            this.isRecording = dataProvider.readIsRecording(getIntent());
            this.ocrText = dataProvider.readOcrText(getIntent());

            if(this.isRecording) {
                showOcrResult(ocrText);
            }else {
                pageController.signWithCertificate(centerId, savePatientId, surgeryEpisodeId);
            }
        }
    }

    /**
     * Runs after restoreState and reads the same intent, so patientId, centerId and
     * surgeryEpisodeId end up with the intent values.
     */
    private void readIntentExtras() {
        episodes = dataProvider.readEpisodes(getIntent());
        patientId = dataProvider.readPatientId(getIntent());
        surgeryEpisodeId = dataProvider.readSurgeryEpisodeId(getIntent());
        pageCount = dataProvider.readPageCount(getIntent());
        pageIndex = dataProvider.readPageIndex(getIntent());
        centerId = dataProvider.readCenterId(getIntent());
    }

    private void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is caught and reported through the presenter, and the screen
        // may be left partly built.
        try {
            // Registered before restoreState may call signWithCertificate, so any callback from
            // the presenter reaches this activity.
            pageController.setListener(this);
            this.binding = EpisodeChargedBinding.inflate(getLayoutInflater());
            setContentView(this.binding.getRoot());
            restoreState(getIntent().getExtras());
            loadIntentData();
            showEpisodes(episodes);
        } catch (Exception e) {
            pageController.showMessage(R.string.page_controller, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so items other than home are reported as handled without
        // doing anything.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of using the default back handling.
        closeScreen();
    }

    @Override
    public void onSignatureReady(Worker worker, FormField form, Booking booking) {
        navigator.attachView(this.binding.contentBinding.getRoot());
        // The appointment is read without a null check, so the booking must carry one; false, -1
        // and null are fixed arguments.
        navigator.showForm(worker, form, booking, booking.getAppointment(), false, -1, null);

        toolbarHelper.attachToolbar(findViewById(R.id.activity_my_toolbar));
        toolbarHelper.setTitle(booking.getFullName());
        toolbarHelper.setColors(booking.getAppointment().getColor(), getColor(R.color.white));
        toolbarHelper.setEndIconListener(new VisibilityToggleListener(this.binding.contentBinding.getRoot()));

        // The progress view is hidden only once the form and toolbar are set.
        this.binding.progressSection.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onCertificateLoaded(QisEpisode episode, boolean succeeded) {
        if(this.isRecording) {
            surgeryEpisodeId = episode.getSurgeryEpisodeId();
        }

        if(succeeded) {
            reader.navigateTo(episode, this.patientId, this.surgeryEpisodeId, this.centerId, this.isRecording, this.ocrText);
        }else {
            // On failure, false is passed where the success path passes isRecording, whatever its
            // value.
            logger.openSearch(episode, this.patientId, this.surgeryEpisodeId, this.centerId, false);
        }
    }

    public void showEpisodes(List episodes) {
        for(QisEpisode ep : (List<QisEpisode>) episodes) {
            // Every episode gets R.drawable.ic_ep before it reaches the adapter.
            ep.setLayoutRes(R.drawable.ic_ep);
        }

        RecyclerView episodeRecyclerView = findViewById(R.id.recyclerview);
        episodeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call adds one more divider decoration to the same RecyclerView.
        episodeRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets its context from pageController rather than this activity, together
        // with the paging values read from the intent.
        LineListAdapter episodeAdapter = new LineListAdapter(episodes, this.pageCount, this.pageIndex, pageController.getContext());
        episodeRecyclerView.setAdapter(episodeAdapter);
        episodeAdapter.setClickListener(this);
    }

    public void showOcrResult(String ocrText) {
        navigator.attachView(this.binding.contentBinding.getRoot());

        toolbarHelper.attachToolbar(findViewById(R.id.activity_my_toolbar));
        toolbarHelper.setTitle(ocrText);
        toolbarHelper.setColors(getColor(R.color.construction_gray), getColor(R.color.white));
    }

    @Override
    public void onLineClicked(QisEpisode episode) {
        try {
            // Failures while starting the load are reported with R.string.page_controller_2 and
            // true, whereas onCreate's handler passes false.
            pageController.loadCertificate(episode);

        } catch (Exception e) {
            pageController.showMessage(R.string.page_controller_2, true);
        }
    }
}
