/*
 * Shows the lines of a template or of a kit parent item and, in kit mode, returns the edited lines
 * to the caller. initFromIntent chooses the mode from the extras: "isTemplateView" lists the
 * template details and stats read-only, "lineDetailKitParent" lists the kit's children with swipe,
 * price, discount and imputation editing, and "finalizeImputation" lists summary lines that can be
 * opened to their children and confirmed. currentItem is shared between the dialogs and their
 * callbacks: showItemOptions and showPriceInput set it, and onSelectionConfirmed and
 * onValueConfirmed write to it. The patient header arrives through uploadPresenter.signDocument
 * and onSignatureReady.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.android.AndroidEnvironment;

import app.binding.ListScreenBinding4;

import app.cart2.CartPresenter;

import app.dialog2.AdapterListDialog;
import app.dialog2.NumberInputDialog;

import app.form.ui.PatientRowView;

import app.lines.adapters.IconItemAdapter;
import app.lines.adapters.SelectableItemAdapter;
import app.lines.adapters.StatusAdapter;

import app.list.ServiceListAdapter;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import app.templates.Detail;
import app.templates.Digest;
import app.model.DetailActionListener;
import app.model.IconActionListener;
import app.model.Item;
import app.model.ItemActionListener;
import app.model.LineSelectionListener;
import app.model.PriceInputError;
import app.model.SelectableLine;
import app.templates.Template;
import app.templates.TemplateListener;

import androidx.core.content.ContextCompat;

import app.sync.ItemUtils;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import app.util3.ValueUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsController;

import imputation.navigation.ChildItemFilter;
import imputation.navigation.ItemResetter;
import imputation.navigation.SelectionApplier;
import imputation.navigation.SwipeEnabledPredicate;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import parcel2.DetailParcel;
import parcel2.PageParcel;
import parcel2.ProductParcel;
import parcel2.StatParcel;

import signing.flow.UploadPresenter;

import ui.dialog.DialogHelper;

public class QisTemplateArticleActivity extends InjectableQisTemplateArticleActivity implements TemplateListener, DetailActionListener, ItemActionListener, LineSelectionListener, IconActionListener, UploadPresenter.UploadResultListener {
    PatientRowView patientRow;
    ToolbarController toolbar;
    private ListScreenBinding4 binding;
    private LinearLayoutManager layoutManager;
    CartPresenter cartPresenter;
    /**
     * Only created in kit mode by setupLineAdapter; the price, discount and threshold paths call
     * refreshItem on it.
     */
    private StatusAdapter statusAdapter;

    private List templateItems;
    private List lineDetails;
    /**
     * currentItem is the line the last price or discount action targets; kitParent is set only in
     * kit mode and is returned by returnResult.
     */
    private Item currentItem, kitParent;
    private SelectableItemAdapter selectionAdapter;
    private SelectableLine selectedLine;
    /**
     * discounts is refilled from cartPresenter each time the options open; configParams is set
     * only in kit mode and feeds the threshold checks.
     */
    private List discounts, configParams;
    private Dialog dialog;
    AndroidEnvironment environment;
    /**
     * Created in onCreate before initFromIntent adds the finalize lines to it, and reshown when
     * back leaves a child list.
     */
    private List resumeLines;
    UploadPresenter uploadPresenter;

    /**
     * finalizeMode switches the action button to the confirmation dialog; childrenLoaded records
     * that a child list replaced the summary.
     */
    private boolean finalizeMode = false;
    private boolean childrenLoaded = false;
    private String patientId, surgeryEpisodeId;
    private String centerId;

    /**
     * In finalize mode the button asks for confirmation; otherwise it returns the edited lines at
     * once.
     */
    private  void onActionButtonClick(View view) {
        if (finalizeMode) {
            showAcceptDialog();
        } else {
            returnResult();
        }
    }
    /**
     * Recomputes the threshold flag against configParams and redraws the row; it runs as the
     * callback of the imputation search started in openImputation.
     */
    private void applyThreshold(Item item) {
        item.setExceedsThreshold(
                ItemUtils.exceedsThresholdForList(item,configParams)
        );
        statusAdapter.refreshItem(item);
    }
    private void openImputation(Item item) {
        new QisImputationsController(cartPresenter, item, this, () -> applyThreshold(item)).startSearch();
    }

    private static boolean isPositiveAmount(Item item) {
        // Strictly positive, so an amount of 0.0 gives false.
        return item.getAmount() > 0.0;
    }

    /**
     * The count is passed as a string into the resource format, so 5 lines fill the placeholder
     * with "5".
     */
    private void showCountLabel(int count, int resId) {
        binding.messageText.setVisibility(View.VISIBLE);
        binding.messageText.setText(getResources().getString(resId, String.valueOf(count)));
    }

    private void bindActions() {
        binding.retryButton.setOnClickListener(this::onActionButtonClick);
    }

    private void setupTemplateAdapter() {
        ServiceListAdapter adapter = new ServiceListAdapter(templateItems, this, environment);
        adapter.setItems(templateItems);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Swipe is attached only if at least one line passes SwipeEnabledPredicate; otherwise no row
     * can be swiped.
     */
    private void setupLineAdapter() {
        statusAdapter = new StatusAdapter(lineDetails, this, this::openImputation, environment);
        binding.recyclerView.setAdapter(statusAdapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        if (lineDetails.stream().anyMatch(new SwipeEnabledPredicate())) {
            enableSwipe();
        }
    }

    /**
     * Every mode reuses the same layoutManager on the same RecyclerView, so initState must have
     * created it first.
     */
    private void showSelectionList(List items) {
        IconItemAdapter adapter = new IconItemAdapter(items, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Must run after the binding is inflated and before initFromIntent, which needs the lists,
     * currentItem and layoutManager created here; the count check keeps dividers from stacking.
     */
    private void initState() {
        templateItems = new ArrayList<>();
        lineDetails = new ArrayList<>();
        currentItem = new Item();
        layoutManager = new LinearLayoutManager(this);
        selectedLine = new SelectableLine();
        discounts = new ArrayList<>();
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_e)));
            binding.recyclerView.addItemDecoration(decoration);
        }
        uploadPresenter.setListener(this);
    }


    /**
     * Only discountable items react. A discount already applied, with an id above 0, is removed at
     * once; otherwise a dialog lists the discounts to choose from. For example discountId 3 is
     * cleared, while null or 0 opens the dialog.
     */
    public void showItemOptions(Item item) {
        // Clearing the previous selection means confirming the dialog without picking a line
        // changes nothing.
        selectedLine.setSelected(false);
        if (item.isDiscountable()) {
            currentItem = item;
            discounts.clear();
            discounts.addAll(cartPresenter.getDiscounts());
            if (currentItem.getDiscountId() != null && currentItem.getDiscountId() > 0) {
                currentItem.setEditing(false);
                currentItem.setDiscountId(null);
                currentItem.setDiscountApplied(false);
                statusAdapter.refreshItem(currentItem);
            } else {
                selectionAdapter = new SelectableItemAdapter(discounts, this);
                new AdapterListDialog().show(this, selectionAdapter);
            }
        }
    }


    /**
     * The dialog is kept in a field so the listener can dismiss it; the positive choice ends the
     * screen with RESULT_OK and "confirmAcceptOK" set to true.
     */
    private void showAcceptDialog() {
        dialog = cartPresenter.createDialog(R.string.qis_template_article_activity_dialog, new DialogHelper.PositiveNegativeListener() {
            @Override
            public void onNegative() {
                dialog.dismiss();
            }

            @Override
            public void onPositive() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("confirmAcceptOK", true);
                QisTemplateArticleActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show();
    }
    private void enableSwipe() {
        SwipeCallback swipeHandler = new SwipeCallback();
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Details come before stats in the returned list; a missing array adds nothing.
     */
    private List collectTemplateItems() {
        List list = new ArrayList<>();
        Parcelable[] details = getIntent().getParcelableArrayExtra("templatesKit");
        if (details != null) {
            for (Parcelable parcelable : details) {
                list.add(((DetailParcel) parcelable).getData());
            }
        }
        Parcelable[] stats = getIntent().getParcelableArrayExtra("templateArticles");
        if (stats != null) {
            for (Parcelable parcelable : stats) {
                list.add(((StatParcel) parcelable).getData());
            }
        }
        return list;
    }

    private List filterChildren(Item item) {
        return (List) (item.getChildren()).stream()
                .filter(new ChildItemFilter())
                .collect(Collectors.toList());
    }

    /**
     * Only recomputes the flag; callers redraw the row themselves.
     */
    private void refreshCurrent() {
        currentItem.setExceedsThreshold(
                ItemUtils.exceedsThresholdForList(currentItem, configParams)
        );
    }
    /**
     * These static helpers give code outside the class access to the private selection, amount and
     * editing helpers.
     */
    public static void updateSelection(QisTemplateArticleActivity activity, SelectableLine selected, SelectableLine target) {
        activity.applyLineSelection(selected, target);
    }
    public static boolean checkPositiveAmount(Item item) {
        return isPositiveAmount(item);
    }
    public static void clearEditingFor(Item item) {
        clearEditing(item);
    }

    @Override
    public void showItem(Object object) {
        showItemOptions((Item)object);
    }

    @Override
    public void showDetails(Object object) {
        showPriceInput((Item)object);
    }
    @Override
    public void onLineSelected(SelectableLine selectableLine) {
        selectedLine = selectableLine;
        // Runs SelectionApplier over every discount with the new choice.
        discounts.forEach(new SelectionApplier(this, selectableLine));
    }

    @Override
    public void onSelectionConfirmed() {
        // Only a selected line is applied; the id is stored, ItemResetter runs over every line
        // detail, and then the current row is redrawn.
        if (selectedLine.isSelected()) {
            currentItem.setDiscountId(selectedLine.getId());
            currentItem.setDiscountApplied(true);
            lineDetails.forEach(new ItemResetter());
            statusAdapter.refreshItem(currentItem);
        }
    }

    /**
     * Wraps every line and the kit parent in ProductParcel and returns them with the success flag
     * under the keys the caller reads. Because lineDetails is the parent's own child list, edits
     * appear in both extras.
     */
    public void returnResult() {
        Intent intent = new Intent();
        ProductParcel kitParentParcelable = new ProductParcel(kitParent);
        ProductParcel[] lineDetailsKits = new ProductParcel[lineDetails.size()];
        for (int i = 0; i < lineDetails.size(); i++) {
            lineDetailsKits[i] = new ProductParcel((Item) lineDetails.get(i));
        }
        intent.putExtra("upsertedImputationsSuccesfully", true);
        intent.putExtra("lineDetails", lineDetailsKits);
        intent.putExtra("lineDetailKitParent", kitParentParcelable);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onValueConfirmed(String amount) {
        currentItem.setPrice(Double.parseDouble(amount));
        currentItem.setAmount(Double.parseDouble(amount));
        refreshCurrent();
        statusAdapter.refreshItem(currentItem);
    }

    private static void clearEditing(Item item) {
        item.setEditing(false);
    }

    /**
     * Stores the target line so onValueConfirmed knows which item to update, and prefills the
     * keypad with the normalized current price.
     */
    public void showPriceInput(Item item) {
        currentItem = item;
        new NumberInputDialog(
                this,
                new ValueUtils().createKeypadKeys(),
                this,
                ValueUtils.normalizeNumberString(String.valueOf(item.getPrice()))
        ).show();
    }

    /**
     * Works like a radio group: a line is selected only if it has the chosen id and the choice is
     * selected, so picking id 5 among ids 2 and 5 leaves only 5 selected.
     */
    private void applyLineSelection(SelectableLine selected, SelectableLine target) {
        target.setSelected(target.getId() == selected.getId() && selected.isSelected());
        selectionAdapter.notifyItemUpdated(target);
    }



    @Override
    public void onIconSelected(Item item) {
        // Items without children do nothing; otherwise the filtered children replace the list and
        // back will return to the summary.
        if (item.getChildren() != null) {
            List children = filterChildren(item);
            childrenLoaded = true;
            showSelectionList(children);
        }
    }

    @Override
    public void onItemSelected(PriceInputError error) {
    }


    /**
     * Receives the intent's extras, not savedInstanceState, so it runs on every launch with
     * extras; the keys match putPatientExtras in the calling activities.
     */
    private void restoreFromBundle(Bundle bundle) {
        if (bundle != null) {
            Intent intent = getIntent();
            patientId = intent.getStringExtra("patientId");
            centerId = intent.getStringExtra("centerId");
            surgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");
            uploadPresenter.signDocument(centerId, patientId, surgeryEpisodeId);
        }
    }

    /**
     * The modes are not exclusive: each extra present applies in turn, so the last adapter set
     * wins. Any exception while reading ends the screen without a message.
     */
    private void initFromIntent() {
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        try {
            if (getIntent().hasExtra("isTemplateView")) {
                templateItems = collectTemplateItems();
                setupTemplateAdapter();
                showCountLabel(templateItems.size(), R.string.qis_template_article_activity_size);
                binding.retryButton.setVisibility(View.GONE);
            }
            if (getIntent().hasExtra("lineDetailKitParent")) {
                Parcelable parcelable = getIntent().getParcelableExtra("lineDetailKitParent");
                if (parcelable != null) {
                    kitParent = ((ProductParcel) parcelable).getData();
                }
                if (kitParent != null) {
                    // A null child list becomes an empty list, so the count label shows 0 and
                    // returnResult sends an empty array.
                    lineDetails = kitParent.getChildren() != null ? kitParent.getChildren() : new ArrayList<>();
                    configParams = getIntent().getParcelableArrayListExtra("qisConfigParam");
                    setupLineAdapter();
                    showCountLabel(lineDetails.size(), R.string.qis_template_article_activity_size_2);
                    binding.retryButton.setVisibility(View.VISIBLE);
                }
            }
            if (getIntent().hasExtra("finalizeImputation")) {
                finalizeMode = true;
                // Each parcel is unwrapped into resumeLines, which onCreate must have created
                // first.
                Parcelable[] resumeParcels = getIntent().getParcelableArrayExtra("lineDetailsResume");
                if (resumeParcels != null) {
                    for (Parcelable parcelable : resumeParcels) {
                        resumeLines.add(((ProductParcel) parcelable).getData());
                    }
                }
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.retryButton.setText(getResources().getText(R.string.qis_template_article_activity_text));
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(getResources().getString(R.string.qis_template_article_activity));
                showSelectionList(resumeLines);
            }
        } catch (Exception exception) {
            finish();
        }
    }

    /**
     * Dragging is off (no drag flags and onMove returns false); a swipe hands the row's adapter
     * position and direction to statusAdapter.
     */
    private class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        public SwipeCallback() {
            // 12 = swipe left and right
            super(0, 12);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            statusAdapter.updateItemStatus(viewHolder.getBindingAdapterPosition(), direction);
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (finalizeMode && childrenLoaded) {
            childrenLoaded = false;
            showSelectionList(resumeLines);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because initFromIntent and onBackPressed add to and read this list.
        resumeLines = new ArrayList();
        binding = ListScreenBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        restoreFromBundle(getIntent().getExtras());
        // initState has to come before initFromIntent, and bindActions last, after the action
        // button is configured.
        initState();
        initFromIntent();
        bindActions();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onSignatureReady(Worker worker, FormField field, Booking booking) {
        patientRow.attachView(binding.emptyView.getRoot());
        patientRow.showForm(worker, field, booking, booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);
        toolbar.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbar.setTitle(booking.getFullName());
        toolbar.setColors(booking.getAppointment() != null ? booking.getAppointment().getColor() : getColor(R.color.color_filter), getColor(R.color.apply_card_color_2));
        toolbar.setEndIconListener(new VisibilityToggleListener(binding.emptyView.getRoot()));
        binding.loadingView.container.setVisibility(View.GONE);
    }

    @Override
    public void onTemplateSelected(Template template) {
    }

    public void putPatientExtras(Intent intent) {
        intent.putExtra("patientId", patientId);
        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
        intent.putExtra("centerId", centerId);
    }
    @Override
    public void onDigestSelected(Digest digest) {
        if (digest instanceof Detail) {
            Detail detail = (Detail) digest;
            Intent intent = new Intent(this, QisTemplateArticleKitActivity.class);
            List articles = detail.getArticles();
            PageParcel[] detailsKit = new PageParcel[articles.size()];
            for (int i = 0; i < articles.size(); i++) {
                detailsKit[i] = (PageParcel) articles.get(i);
            }
            intent.putExtra("articlesKit", detailsKit);
            putPatientExtras(intent);
            startActivity(intent);
        }
    }



}
