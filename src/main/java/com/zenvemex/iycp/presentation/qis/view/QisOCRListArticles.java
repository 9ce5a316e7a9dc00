/*
 * Shows articles passed in the launching intent, filters them as the user types, and returns the
 * one picked to the caller. onCreate requires extras and reads the image file and ids, asking the
 * UploadPresenter to sign. It fills the adapter from the ITEMS_RESULT parcel array and registers
 * for activity results. A tap opens QisOCRSelectedItem with the image, that article, the episode
 * parcel and the ids. When that screen returns RESULT_OK with both closeActivity and
 * qisItemExtraOCRBR, the article goes back to this activity's caller and this activity finishes.
 */
package com.zenvemex.iycp.presentation.qis.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SearchListBinding;

import app.form.ui.PatientRowView;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItem;

import app.articles.ArticleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.Article;

import parcel2.ContactParcel;

import signing.flow.UploadPresenter;

public class QisOCRListArticles extends InjectableQisOCRListArticles implements
        UploadPresenter.UploadResultListener {

    private SearchListBinding binding;
    private ArticleAdapter adapter;
    /**
     * Raw list; filterArticles casts every element to Article, so it must hold only articles.
     */
    private List articles;
    private ActivityResultLauncher resultLauncher;
    private String surgeryEpisodeId;
    private String patientId;
    private String centerId;
    private File imageFile;
    /**
     * Tied to the main looper, so delayed searches run on the UI thread, where updating the
     * adapter is allowed.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * The search queued by the latest keystroke; null before the first one.
     */
    private Runnable pendingSearch;
    UploadPresenter logger;
    ToolbarController toolbarHelper;
    PatientRowView navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException before any view is set if the intent has no extras; the
        // later getExtras() calls rely on this check.
        Objects.requireNonNull(getIntent().getExtras());
        // The value must be a File or the cast throws ClassCastException; null passes through and
        // is forwarded to the next screen.
        this.imageFile = (File) getIntent().getExtras().get("imageFile");

        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are known to be non-null here, so the check inside readIntentIds always passes
        // and signDocument always runs.
        readIntentIds(getIntent().getExtras());

        setupList();
        registerResultLauncher();
        bindSearchField();
        styleSearchField();
    }

    private void readIntentIds(Bundle savedInstanceState) {
        if  (savedInstanceState != null) {
            Intent intent = getIntent();
            patientId = intent.getStringExtra("patientId");
            centerId = intent.getStringExtra("centerId");
            surgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");

            // Ids missing from the intent reach signDocument as null.
            logger.signDocument(centerId,patientId,surgeryEpisodeId);
        }
    }

    private void setupList() {
        articles = new ArrayList<>();

        // A missing array leaves the list empty; each element must be a ContactParcel or the cast
        // throws.
        var p = getIntent().getParcelableArrayExtra("ITEMS_RESULT");
        if (p != null) {
            for (Parcelable listaParcelable : p) {
                ContactParcel almacen = (ContactParcel) listaParcelable;
                articles.add(almacen.getData());
            }
        }

        // Read once and captured by the click lambda, so every tap forwards this same parcel,
        // which may be null.
        Parcelable episode = getIntent().getParcelableExtra("QIS_EPISODE");

        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ArticleAdapter(articles, itemAlm -> {
            openSelectedItem(episode, itemAlm);
        });

        binding.resultsList.setAdapter(adapter);

        logger.setListener(this);
    }

    private void registerResultLauncher() {
        // Called from onCreate because the activity result API needs registration before the
        // activity starts.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleSelectionResult(result);
                }
        );
    }

    private void bindSearchField() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Filter only once typing has paused for a second.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the search queued by the previous keystroke. If "ab" is typed quickly,
                // only one filter runs, for "ab", a second after the last key.
                searchHandler.removeCallbacks(pendingSearch);
                pendingSearch = () -> {
                    var filtered = filterArticles(s.toString());
                    adapter.updateItems(filtered);
                };
                searchHandler.postDelayed(pendingSearch, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private List filterArticles(String query) {
        List filtered = new ArrayList();

        for (Article article : (List<Article>) articles) {

            var name =
                    article.getPrimaryDetail() != null ? article.getPrimaryDetail().getName() :
                            null;

            var info =
                    article.getSecondaryDetail() != null ? article.getSecondaryDetail().getLabel() :
                            null;

            // Name and label match ignoring case, but keywords are checked with the query as
            // typed. For example, query "Tape" becomes "tape" and matches the name "Adhesive
            // tape". An empty query matches every article that has a primary or secondary detail.
            if ((article.getPrimaryDetail() != null && matchesText(name, query)) || (article.getSecondaryDetail() != null && matchesText(info, query)) || article.getKeywords().contains(query)) {
                filtered.add(article);
            }
        }

        return filtered;
    }

    private boolean matchesText(String value, String query) {
        // A null value becomes "", so it matches only an empty query.
        return toLowerOrEmpty(value).contains(toLowerOrEmpty(query));
    }

    private String toLowerOrEmpty(String value) {
        // toLowerCase() here uses the default locale.
        return value != null ? value.toLowerCase() : "";
    }

    private void openSelectedItem(Parcelable episode, Article itemAlm) {
        Intent intent = new Intent(this, QisOCRSelectedItem.class);
        intent.putExtra("imageFile", imageFile);
        intent.putExtra("ITEMS_RESULT", new ContactParcel(itemAlm));
        intent.putExtra("QIS_EPISODE", episode);

        putIdExtras(intent);
        // Launched through resultLauncher so the chosen article comes back to
        // handleSelectionResult.
        resultLauncher.launch(intent);
    }

    private void handleSelectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            // Only the presence of closeActivity is checked, not its value; any other result code,
            // or a missing extra, leaves this activity open.
            if (data != null &&
                    data.hasExtra("closeActivity") &&
                    data.hasExtra("qisItemExtraOCRBR")) {

                Parcelable p = data.getParcelableExtra("qisItemExtraOCRBR");

                if (p != null) {
                    ContactParcel almacen = (ContactParcel) p;
                    Article allItems = almacen.getData();
                    returnSelectedItem(allItems);
                }
            }
        }
    }

    private void returnSelectedItem(Article article) {
        Intent result = new Intent();
        // Uses the same two keys that handleSelectionResult looks for, so a caller built the same
        // way can pass the article on again.
        result.putExtra("qisItemExtraOCRBR", new ContactParcel(article));
        result.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public void putIdExtras(Intent intent) {
        // Ids that were absent from the launching intent are put as null extras.
        intent.putExtra("patientId", patientId);
        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
        intent.putExtra("centerId", centerId);
    }

    private void styleSearchField() {
        binding.searchInput.setBackgroundResource(R.color.white);
    }

    @Override
    public void onSignatureReady(Worker worker, FormField form, Booking booking) {
        navigator.attachView(this.binding.filterSection.getRoot());
        // Passes the appointment, or null when there is none; false, -1 and null are fixed
        // arguments.
        navigator.showForm(worker, form, booking, booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);

        toolbarHelper.attachToolbar(findViewById(R.id.activity_my_toolbar));
        toolbarHelper.setTitle(booking.getFullName());
        // Without an appointment, the toolbar falls back to construction_gray as its color.
        toolbarHelper.setColors(booking.getAppointment() != null ? booking.getAppointment().getColor() : getColor(R.color.construction_gray), getColor(R.color.white));        toolbarHelper.setEndIconListener(new VisibilityToggleListener(this.binding.filterSection.getRoot()));

        // The search view is hidden once the form is shown.
        this.binding.searchSection.searchView.setVisibility(View.GONE);
    }
}
