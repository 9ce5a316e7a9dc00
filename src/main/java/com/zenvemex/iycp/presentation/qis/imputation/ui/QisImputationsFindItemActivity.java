/*
 * Article search screen for a QIS episode that returns either a kit or an item to its caller.
 * Filter cards set filterType, with kitMode for the kit card. Card clicks and the debounced search
 * box both feed runSearch, which sends either a kit query or a typed search to
 * DocumentListPresenter. Results arrive through onDocumentsLoaded and are shown in a
 * DetailAdapter. Tapping a row either returns the kit at once or opens the add-item screen, whose
 * OK result is relayed as this activity's own. Episode, patient and center values come from the
 * launching intent, and onSignatureReady fills the patient header and toolbar.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.lines.adapters.DetailAdapter;
import app.binding.CardListBinding;
import app.cart2.CartPresenter;
import com.zenvemex.iycp.R;
import app.model.Article;
import app.model.DetailActionListener;
import app.model.Item;
import app.model2.KitSearchKey;
import app.model.QisEpisode;
import app.form.ui.PatientRowView;
import imputation.ui.ImputationIntentReader;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import parcel2.ContactParcel;
import parcel2.ProductParcel;
import parcel2.ReportParcel;
import app.android.AndroidEnvironment;
import signing.flow.DocumentListPresenter;
import app.sync.ItemUtils;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QisImputationsFindItemActivity extends QisImputationsFindItemActivityBase implements DetailActionListener, DocumentListPresenter.DocumentListView {

    private String episodeId;
    /**
     * The seven filter cards in a fixed order, which selectFilter walks to reset their colours.
     */
    private ArrayList cardViews;
    private ArrayList items;
    /**
     * Empty means no filter has been chosen yet, and runSearch does nothing until a card sets one.
     */
    private String filterType = "";
    /**
     * Main-thread handler that holds the pending debounced search.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Updated only by the debounced text watcher. afterTextChanged also clears it immediately when
     * the field becomes empty.
     */
    private String searchText;
    private String patientId;
    private String centerId;
    private String surgeryEpisodeId;
    /**
     * The last scheduled debounce runnable, removed before each new one is posted.
     */
    private Runnable pendingSearch;
    /**
     * True only after the kit card. The kit card and cardThree share filter "B" and differ only by
     * this flag.
     */
    private boolean kitMode = false;

    private CardListBinding binding;
    private ActivityResultLauncher<Intent> itemLauncher;
    private QisEpisode episode;

    /**
     * QisImputationsFindItemActivityInjector writes these fields directly, so they must stay
     * non-private.
     */
    AndroidEnvironment imageLoader;
    ImputationIntentReader navigator;
    DocumentListPresenter presenter;
    CartPresenter repository;
    PatientRowView screenHelper;
    ToolbarController toolbarController;

    private void returnKitResult(Article selected) {
        // Kit picks go back under "qisItemKitU", while items relayed from the add-item screen use
        // "qisItemU", so the caller can tell the two apart.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("qisItemKitU", new ContactParcel(selected));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void returnItemResult(Item selectedItem) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("qisItemU", new ProductParcel(selectedItem));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void readIntentExtras(Bundle savedInstanceState) {
        // The argument is only tested for null. onCreate passes the intent's extras, so this block
        // runs whenever the launching intent has extras, and every value is then read from
        // getIntent().
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            Object qisEpisode = intent.getParcelableExtra("QIS_EPISODE");
            if (qisEpisode != null)
                episode = ((ReportParcel) qisEpisode).getData();
            // The patient, center and surgery episode ids are kept for putSearchExtras, which
            // forwards them to the add-item screen.
            patientId = intent.getStringExtra("patientId");
            centerId = intent.getStringExtra("centerId");
            surgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");
            presenter.signDocument(centerId, patientId, surgeryEpisodeId);
        }
    }

    private void showNoResultsMessage() {
        Article noResult = new Article();
        // Fed through the normal list path, so the placeholder appears as a single row in the same
        // adapter.
        noResult.setName(getResources().getString(R.string.no_results));
        onDocumentsLoaded(Collections.singletonList(noResult));
    }

    private void runSearch() {
        // Nothing is sent while no filter is chosen or the text is blank. For example, with filter
        // "CA", "abc" stays idle and "abcd" sends a query.
        if (filterType.isEmpty() || searchText.trim().isEmpty())
            return;
        // Searches start from a minimum of four characters.
        if (searchText.length() >= Integer.parseInt("4")) {
            if (kitMode) {
                // Kit queries always ask for the first page of 20 active, non-expanded results of
                // any family, with the episode's QIS center.
                KitSearchKey query = new KitSearchKey();
                query.setCenter(episodeId);
                query.setQuery(searchText);
                query.setFamily(null);
                query.setPage(0);
                query.setIncludeInactive(false);
                query.setExpanded(false);
                query.setPageSize(20);
                presenter.loadDocumentsByFilter(query);
            } else {
                // Non-kit filters send the episode's center, the filter code and the search text
                // as typed.
                presenter.loadDocuments(episodeId, filterType, searchText);
            }
        }
    }

    /**
     * Finishes when launched with no extras. Without QIS_EPISODE the episode field is left as it
     * was and episodeId follows it (the episode's QIS center, column23, which the searches
     * and the add-item screen take as the center), null if no episode.
     */
    private void readEpisode(Intent intent) {
        if (intent.getExtras() == null) {
            finish();
            return;
        }
        Object qisEpisode = intent.getParcelableExtra("QIS_EPISODE");
        if (qisEpisode != null)
            episode = ((ReportParcel) qisEpisode).getData();
        episodeId = episode != null ? episode.getCenterId() : null;
    }

    private void onItemResult(ActivityResult result) {
        // Only an OK result carrying both closeActivity and qisItemU is relayed. Any other result
        // leaves this screen open for another search.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.hasExtra("closeActivity") && data.hasExtra("qisItemU")) {
                Object qisItem = data.getParcelableExtra("qisItemU");
                // The item is unwrapped from its ProductParcel and returned under the same key,
                // which also finishes this screen.
                returnItemResult(qisItem != null ? ((ProductParcel) qisItem).getData() : null);
            }
        }
    }

    private void onAllFilterClick(View view) {
        // Every card click sets kitMode before selectFilter, because selectFilter runs the search
        // at once and runSearch branches on that flag.
        kitMode = false;
        selectFilter(binding.cardOne, "A");
    }

    private void onCaFilterClick(View view) {
        kitMode = false;
        selectFilter(binding.cardTwo, "CA");
    }

    private void onRFilterClick(View view) {
        kitMode = false;
        selectFilter(binding.cardSix, "R");
    }

    private void onLFilterClick(View view) {
        kitMode = false;
        selectFilter(binding.cardFive, "L");
    }

    private void onSFilterClick(View view) {
        kitMode = false;
        selectFilter(binding.cardSeven, "S");
    }

    private void onKitFilterClick(View view) {
        // The kit card shares code "B" with cardThree. Setting kitMode here is what makes
        // runSearch build a KitSearchKey instead.
        kitMode = true;
        selectFilter(binding.cardFour, "B");
    }

    private void onBFilterClick(View view) {
        kitMode = false;
        selectFilter(binding.cardThree, "B");
    }

    /**
     * Runs the search on the IME done action or an Enter key-down event. Returning true marks the
     * event as handled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Uses searchText as last set by the debounce or cleared by afterTextChanged, not the
        // field's current text.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            runSearch();
            return true;
        }
        return false;
    }

    private void selectFilter(CardView view, String filter) {
        filterType = filter;
        // Every card is reset to the surface colour, and the one matching by identity gets the
        // background colour, so only the chosen card stands out.
        for (int i = 0; i < cardViews.size(); i++) {
            setCardColor(R.color.design_default_color_surface, (CardView) cardViews.get(i));
            if (cardViews.get(i) == view)
                setCardColor(R.color.design_default_color_background, view);
        }
        // Changing the filter re-runs the current text immediately, without waiting for the
        // debounce.
        runSearch();
    }

    private void registerResultLauncher() {
        // Called from onCreate, so registration happens before the activity starts, as
        // registerForActivityResult requires.
        itemLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onItemResult);
    }

    private void setCardColor(int colorId, CardView card) {
        card.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), colorId));
    }

    private void bindListeners() {
        binding.cardOne.setOnClickListener(this::onAllFilterClick);
        binding.cardTwo.setOnClickListener(this::onCaFilterClick);
        binding.cardSix.setOnClickListener(this::onRFilterClick);
        binding.cardFive.setOnClickListener(this::onLFilterClick);
        binding.cardSeven.setOnClickListener(this::onSFilterClick);
        binding.cardFour.setOnClickListener(this::onKitFilterClick);
        binding.cardThree.setOnClickListener(this::onBFilterClick);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            private void applySearch(CharSequence s) {
                // Runs on the main looper after the delay and reads s at that moment.
                searchText = s.toString();
                runSearch();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: search only after a second without typing.
                handler.removeCallbacks(pendingSearch);

                pendingSearch = () -> applySearch(s);

                handler.postDelayed(pendingSearch, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field empties searchText at once, so an IME search or filter click
                // right after clearing does nothing. The pending debounced search still fires but
                // stops at the blank check.
                if (binding.searchInput.getText() == null || binding.searchInput.getText().toString().isEmpty())
                    searchText = "";
            }

        });
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    private void initViews() {
        cardViews = new ArrayList<>();
        items = new ArrayList<>();
        filterType = "";        // no filter by default.
        episodeId = "";        // no episode id.
        searchText = "";
        kitMode = false;
        // The list order fixes which card selectFilter compares against. Every card passed to
        // selectFilter must be in this list.
        cardViews.addAll(Arrays.asList(binding.cardOne, binding.cardTwo, binding.cardSix, binding.cardFive, binding.cardSeven, binding.cardFour, binding.cardThree));
        // The divider is added only when the list has no decoration yet, so running this again
        // does not stack dividers. If the drawable is missing, no divider is added.
        if (binding.itemList.getItemDecorationCount() == 0) {
            DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.divider, getTheme());
            if (drawable != null) {
                divider.setDrawable(drawable);
                binding.itemList.addItemDecoration(divider);
            }
        }
        // The presenter gets this view before readEpisode, which finishes the screen when the
        // intent has no extras.
        presenter.attachView(this);
        // Overwrites the empty episodeId set above with the episode's center, or with null.
        readEpisode(getIntent());
    }


    private void finishActivity() {
        finish();
    }

    public void putSearchExtras(Intent intent) {
        // Forwards the ids read by readIntentExtras. Each one is null when that method's block did
        // not run.
        intent.putExtra("patientId", patientId);
        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
        intent.putExtra("centerId", centerId);
    }

    @Override
    public void onDocumentsLoaded(List items1) {
        // Results are copied into the activity's own list for the adapter. A new adapter and
        // layout manager are set on every load.
        this.items.clear();
        this.items.addAll(items1);
        binding.itemList.setAdapter(new DetailAdapter(this.items, this, imageLoader));
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showDetails(Object row) {
        onKitHighlighted((Article) row);
    }

    public void handleKitSelection(Article selected) {
        // Rows with an id of zero or below are ignored.
        if (selected.getId() <= 0)
            return;
        if (kitMode) {
            returnKitResult(selected);
            return;
        }
        // Non-kit path. It builds an Item from the article and the episode code, so episode must
        // be non-null here. It then opens the add-item screen with the center and search extras,
        // and the outcome returns through onItemResult.
        Intent addItemIntent = new Intent(this, QisImputationsAddItemActivity.class);
        addItemIntent.putExtra("qisItemU", new ProductParcel(ItemUtils.createItem(selected, episode.getCode())));
        addItemIntent.putExtra("center", episodeId);
        putSearchExtras(addItemIntent);
        itemLauncher.launch(addItemIntent);
    }

    public void onKitHighlighted(Article selected) {
    }

    @Override
    public void onSignatureReady(Worker worker, FormField formField, Booking booking) {
        // Binds the patient form into the itemInfo header.
        screenHelper.attachView(binding.itemInfo.getRoot());
        screenHelper.showForm(worker, formField, booking, booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.menuEprBar));
        toolbarController.setTitle(booking.getFullName());
        // The toolbar uses the appointment's tint when there is an appointment, and the default
        // booking tint otherwise.
        toolbarController.setColors(booking.getAppointment() != null ? booking.getAppointment().getTintColor() : getColor(R.color.bookingTint), getColor(R.color.color_300));
        // The toolbar's end icon shows and hides the patient header, and the footer action is
        // hidden on this screen.
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.itemInfo.getRoot()));
        binding.footerBinding.footerAction.setVisibility(View.GONE);
    }

    @Override
    public void showItem(Object row) {
        handleKitSelection((Article) row);
    }

    @Override
    public void onLoadError() {
        // A failed load shows the same single placeholder row as a search with no results.
        showNoResultsMessage();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The base onCreate has already injected presenter, which readIntentExtras and initViews
        // use. initViews must also create cardViews and searchText before bindListeners lets any
        // card or text event reach runSearch.
        readIntentExtras(getIntent().getExtras());
        initViews();
        bindListeners();
        registerResultLauncher();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only home acts, closing the screen like the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void applyColors(int color, int secondaryColor) {
        toolbarController.setColors(color, secondaryColor);
    }
}
