/*
 * Shows a list of allergy rows that the presenter fills through showAllergies, and sends menu,
 * swipe and long-press input back to AllergyListPresenter. onCreate inflates the layout and gives
 * the intent extras to the presenter before asking it to submit. It then passes the two result
 * launchers to AllergiesScreen, which receives every launched result tagged with 1001 or 1002. The
 * upload view is shown on resume and from applyColors, and released on pause. The injected fields
 * must be set before onCreate, since it uses them straight away.
 */
package com.zenvemex.iycp.presentation.allergies;

import androidx.activity.result.contract.ActivityResultContracts;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.android.AndroidEnvironment;
import app.binding.ListBinding2;
import app.login.ActionRunner;
import app.model3.Encounter;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.SelectableItem;
import app.ui2.ItemListAdapter;
import app.ui2.SwipeActionCallback;
import app.ui2.TextRowViewHolder;
import app.ui3.ToolbarController;
import app.util2.ActivityParam;
import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists allergies. AllergyListPresenter drives it through PresenterView, and the screen
 * controller handles the details flow and launched results.
 */
public class AllergiesActivity extends BaseInjectableActivity implements AllergyListPresenter.PresenterView {

    /**
     * Injected collaborators, written by AllergiesActivityInjector; each is read in onCreate or in
     * later callbacks, so none may be null by then.
     */
    AndroidEnvironment resourceHelper;
    AllergyListPresenter presenter;
    ActionRunner taskRunner;
    ToolbarController messageHelper;
    AllergiesScreen controller;
    UploadViewImpl navigator;

    /**
     * Set by setupLayout in onCreate; the list view inside it is shared by showAllergies and the
     * swipe callback.
     */
    private ListBinding2 binding;

    // Results are forwarded to the screen controller with their request codes
    private final ActivityResultLauncher createResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> controller.handleSpeechResult(1001, result.getResultCode(), result.getData())
    );

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the activity is started. This one tags its results 1002 through
     * onUpdateResult, and controller is only read when a result arrives.
     */
    private final ActivityResultLauncher updateResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onUpdateResult(result)
    );

    // Swiping a row removes it from the list and hands the item to the presenter
    private class SwipeCallback extends SwipeActionCallback {

        /**
         * Uses resourceHelper, so an instance can only be built after injection; setupRecyclerView
         * is where it is created.
         */
        private SwipeCallback() {
            super(AllergiesActivity.this, resourceHelper, R.drawable.icon_check);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            ItemListAdapter adapter = (ItemListAdapter) binding.list.getAdapter();
            if (adapter == null)
                return;

            // The row is already gone from the adapter's list here, so the presenter receives an
            // item that is no longer shown.
            SelectableItem item = takeItemAt(viewHolder, adapter);
            presenter.selectAllergy(item);
        }

        private SelectableItem takeItemAt(RecyclerView.ViewHolder viewHolder, ItemListAdapter adapter) {

            int pos = viewHolder.getBindingAdapterPosition();
            // The item is read before removeAt, because removing shifts the later rows and the
            // same position would then point at the next item.
            SelectableItem item = (SelectableItem) adapter.getItem(pos);
            adapter.removeAt(pos);

            return item;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Dragging is allowed upward only, and swiping in both horizontal directions; both
            // swipe directions end in the same onSwiped handling.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
    }

    /**
     * A plain tap does nothing; a long press asks the presenter to delete the row, casting it to
     * SelectableItem.
     */
    private class SelectionListener implements TextRowViewHolder.RowListener {

        @Override
        public void onItemClick(Describable item) {
        }

        @Override
        public void onItemLongClick(Describable item) {
            presenter.requestDelete((SelectableItem) item);
        }
    }

    private DividerItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    private ItemListAdapter createAdapter(List items) {

        // The items are copied into a new ArrayList, so removals made by swipes change only the
        // adapter's list and not the list the presenter passed in.
        ItemListAdapter adapter = new ItemListAdapter(new ArrayList(items), resourceHelper, new SelectionListener());
        adapter.setPadding(resourceHelper.dpToPx(10.0F));

        return adapter;
    }

    private void setupLayout() {
        binding = ListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private String readParam3() {
        return readIntentExtra(ActivityParam.ACTIVITY_PARAM_3.name());
    }

    private String readParam1() {
        return readIntentExtra(ActivityParam.ACTIVITY_PARAM_1.name());
    }

    private void setupRecyclerView(List items) {

        // Runs only on the first showAllergies call, so the divider and the swipe helper are
        // attached once; later lists go through updateItems instead.
        binding.list.setAdapter(createAdapter(items));
        binding.list.addItemDecoration(createItemDecoration());

        SwipeCallback callback = new SwipeCallback();
        new ItemTouchHelper(callback).attachToRecyclerView(binding.list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupLayout();

        // The toolbar lives in the inflated layout, so setupLayout must run first.
        messageHelper.attachToolbar(findViewById(R.id.toolbar));

        initPresenter();
        setupNavigation();

        // The update launcher fills the gallery slot and the create launcher the camera slot,
        // matching request codes 1002 and 1001.
        controller.setGalleryLauncher(updateResultLauncher);
        controller.setCameraLauncher(createResultLauncher);
    }

    private void initPresenter() {
        // Parameters are passed in the order 1, 3, 2, then 4, and all of them are set before
        // requestSubmit so the presenter starts with them; any missing extra arrives as null.
        presenter.setParams(readParam1(), readParam3(), readParam2());
        presenter.setFourthParam(readParam4());
        presenter.requestSubmit();
    }

    private String readParam4() {
        return readIntentExtra(ActivityParam.ACTIVITY_PARAM_4.name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results delivered this way reach the controller too; only those it reports as unhandled
        // fall through to the default handling.
        if (!controller.handleSpeechResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_detail, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for the two handled items, otherwise whatever the default handler returns.
        boolean status = true;
        if (item.getItemId() == android.R.id.home)
            presenter.goBack();
        else if (item.getItemId() == R.id.menu_details)
            presenter.openDetails();
        else
            status = super.onOptionsItemSelected(item);

        return status;
    }

    private void onUpdateResult(ActivityResult result) {
        controller.handleSpeechResult(1002, result.getResultCode(), result.getData());
    }

    private String readParam2() {
        return readIntentExtra(ActivityParam.ACTIVITY_PARAM_2.name());
    }

    private String readIntentExtra(String param3) {
        // getStringExtra returns null when the extra is absent.
        return getIntent().getStringExtra(param3);
    }

    private void setupNavigation() {

        taskRunner.run(this, presenter::goBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which shows the upload view again only once the presenter holds a
        // record and a details type.
        navigator.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until both values are set, resuming shows nothing; applyColors shows the view without
        // this check.
        if ((presenter.getRecord() != null) && (presenter.getDetailsType() != null))
            navigator.showUploadWithMedia(this, presenter.getProfile(), presenter.getRecord(), presenter.getDetailsType());
    }

    private void reloadAllergies() {
        presenter.fetchAllergies();
    }

    @Override
    public void showDetails(Booking record, Encounter detailsType, FormField profile, Assignment details, List allergies) {
        // reloadAllergies is passed as the callback, so the details flow can make the presenter
        // fetch the list again.
        controller.show5(record, detailsType, profile, details, allergies, this::reloadAllergies);
    }

    @Override
    public void showAllergies(List items) {

        // A null adapter means the list has not been built yet, as on the first call.
        ItemListAdapter adapter = (ItemListAdapter) binding.list.getAdapter();
        if (adapter == null)
            setupRecyclerView(items);
        else
            adapter.updateItems(new ArrayList(items));
    }

    @Override
    public void applyColors(int text, int ignored) {

        // Shows the upload view first, then sets the title and the colors the presenter passed in.
        navigator.showUploadWithMedia(this, presenter.getProfile(), presenter.getRecord(), presenter.getDetailsType());
        messageHelper.setTitle(resourceHelper.getString(R.string.allergies));
        messageHelper.setColors(text, ignored);
    }
}
