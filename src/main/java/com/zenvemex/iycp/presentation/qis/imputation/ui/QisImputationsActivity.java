/*
 * Shows an episode's imputation lines (Item) in a swipe list, with floating buttons that open
 * capture, OCR, search, add-item, add-image and template screens. lineDetails is the working list;
 * each change is copied to the adapter with updateItems and sent to presenter28 through submitItem
 * or submitItems. Every launched screen reports back through the one resultLauncher, and
 * handleActivityResult routes each reply by the extras it carries. The presenter answers through
 * the CartView methods, such as showPrices, showItems, showOrder and showSubmitResult. onCreate
 * must read the intent before initViews, because initViews reads the episode.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.FabMenuBinding;
import app.cart2.CartPresenter;
import app.consultation.SurgeryPresenter;
import app.data.AppLauncher;
import app.dialog2.AdapterListDialog;
import app.dialog2.ButtonGridDialog;
import app.dialog2.NumberInputDialog;
import app.dialog2.ObservableDialog;
import app.form.ui.PatientRowView;
import app.lines.adapters.SelectableItemAdapter;
import app.lines.adapters.SwipeLineAdapter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.sync.ItemUtils;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import app.util2.ActivityParam;
import app.util3.ValueUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;
import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItem;
import com.zenvemex.iycp.presentation.qis.QisOCRView;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;
import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticles;

import imputation.ui.ImputationIntentReader;
import imputation.ui.KitLineMapper;
import imputation.ui.KitLineMatcher;
import imputation.ui.SelectedLinesFilter;
import imputation.ui.SelectionApplier;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import imputation.ImputationNavigator;

import parcel2.ContactParcel;
import parcel2.ProductParcel;
import parcel2.ReportParcel;

import app.model.Article;
import app.model2.ArticleInfo;
import app.model.Item;
import app.model.ItemActionListener;
import app.model.PriceEdit;
import app.model.PriceInputError;
import domain.QisActionListener;
import app.model.QisEpisode;
import app.model.ScanResultListener;
import app.model.SelectableLine;

import ui.dialog.PermissionHelper;

import androidx.core.content.ContextCompat;

public class QisImputationsActivity extends QisImputationsActivityBase implements ScanResultListener, CartPresenter.CartView, QisActionListener {

    private FabMenuBinding binding;

    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Local copy of the displayed lines, newest first. The adapter only sees a list passed to it
     * by updateItems, so each edit here must be followed by that call.
     */
    private List lineDetails;
    SwipeLineAdapter adapter;
    /**
     * Kept as a field because LineSelectionCallback calls notifyItemUpdated on it while the
     * faulty-line dialog is open. It is replaced each time that dialog opens.
     */
    SelectableItemAdapter selectionDialog;
    private QisEpisode episode;

    ToolbarController toolbarController;
    SurgeryPresenter stateManager;

    ActivityNavigatorImpl resourceProvider;

    AppLauncher analyticsTracker;

    ImputationNavigator navigator;
    CartPresenter presenter28;
    ImputationIntentReader intentReader;
    /**
     * Set from the kit-update result and read again later by showOrder, which the presenter calls
     * after createOrder.
     */
    private Article kitArticle;
    PermissionHelper permissionChecker;
    PatientRowView headerBinder;
    private boolean eyeFilterActive = false;
    private String patientId;
    private String surgeryEpisodeId;
    private String centerId;
    private Boolean finalizeImputation;
    private String sourceFlow;
    /**
     * True after the capture button and false after manual add. It is passed to ObservableDialog
     * and also picks which message showLoginError shows.
     */
    private boolean editMode;
    AndroidEnvironment imageLoader;

    private Toast toast;

    /**
     * Runs the delayed hide of the floating buttons. It uses a single Runnable instance so
     * removeCallbacks can cancel a pending hide.
     */
    private final Handler handler = new Handler();
    private final Runnable hideButtonsTask = this::hideFloatingButtons;

    private void onCaptureClick(View view) {
        binding.fabMenu.close(false);
        editMode = true;
        requestCameraPermission();
    }

    private void onOcrClick(View view) {
        Intent intent = new Intent(this, QisOCRView.class);
        intent.putExtra("QIS_EPISODE", new ReportParcel(episode));
        putEpisodeExtras(intent);
        resultLauncher.launch(intent);
    }

    private void onFindItemClick(View view) {
        Intent intent = new Intent(this, QisImputationsFindItemActivity.class);
        intent.putExtra("QIS_EPISODE", new ReportParcel(episode));
        putEpisodeExtras(intent);
        resultLauncher.launch(intent);
    }

    private void onAddImageClick(View view) {
        Intent intent = new Intent(this, QisImputationsAddImageActivity.class);
        intent.putExtra("QIS_EPISODE", new ReportParcel(episode));
        putEpisodeExtras(intent);
        resultLauncher.launch(intent);
    }

    /**
     * performClick keeps accessibility click handling working. Returning false leaves the touch
     * unconsumed, so the list still scrolls after the buttons reappear.
     */
    private boolean onListTouch(View view, MotionEvent event) {
        view.performClick();
        showFloatingButtons();
        resetHideTimer();
        return false;
    }

    private void showImageSourceDialog() {
        new ObservableDialog(this, this, editMode);
    }

    private void loadImputations() {
        presenter28.loadPrices(episode.getCode());
    }

    private void setupScrollListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                resetHideTimer();
            }
        };
        binding.resultsList.addOnScrollListener(scrollListener);
    }

    /**
     * The pending hide is removed before a new one is posted, so only one hide is queued. Without
     * this, a hide posted by an earlier touch would fire before the full 4000 ms have passed since
     * the latest touch or scroll.
     */
    private void resetHideTimer() {
        handler.removeCallbacks(hideButtonsTask);
        scheduleHideButtons();
    }

    /**
     * Before the dialog opens, the first selectable line that KitLineMatcher accepts for this item
     * gets SelectionApplier. Items with no article id skip this step.
     */
    private void linkParentKit(Item item, List selectables) {
        if (item.getArticleId() != null) {
            selectables.stream()
                .filter(new KitLineMatcher(item))
                .findFirst()
                .ifPresent(new SelectionApplier());
        }
    }

    /**
     * resolveMessage returns null when the item passes the price rules. That null becomes
     * validated = true and shows no message; any message id leaves the item unvalidated and is
     * shown to the user.
     */
    private void updateLineStatus(Item item) {
        Integer messageId = ItemUtils.resolveMessage(item, presenter28.getPriceRules());
        item.setValidated(messageId == null);
        showResourceMessage(messageId);
        adapter.notifyItemChanged(adapter.findPosition(item));
    }

    /**
     * A view's action comes only from the handler it is given here, not from its id; for example
     * fabDelete opens OCR and fabSort opens search.
     */
    private void setupListeners() {
        binding.rightIcon.setOnClickListener(v -> onTemplateClick(v));
        binding.leftIcon.setOnClickListener(v -> onRefreshClick(v));
        binding.fabSort.setOnClickListener(v -> onSearchClick(v));
        binding.fabFilter.setOnClickListener(v -> onManualAddClick(v));
        binding.fabEdit.setOnClickListener(v -> onCaptureClick(v));
        binding.fabDelete.setOnClickListener(v -> onOcrClick(v));
        binding.fabAdd.setOnClickListener(v -> onFindItemClick(v));
        binding.fabShare.setOnClickListener(v -> onAddImageClick(v));
        binding.resultsList.setOnTouchListener((v, event) -> onListTouch(v, event));
    }

    /**
     * The adapter starts empty and is filled when showPrices arrives. The placeholder Toast exists
     * so the first showToast has something to cancel. attachView comes before loadImputations so
     * the presenter can call back.
     */
    private void initViews() {
        lineDetails = new ArrayList();
        adapter = new SwipeLineAdapter(this, new ArrayList(), this, imageLoader);
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        toast = new Toast(this);

        setupScrollListener();
        presenter28.attachView(this);
        editMode = false;
        binding.emptyText.setText(episode.getLabel());
    }

    private void showFloatingButtons() {
        binding.fabAdd.setVisibility(View.VISIBLE);
        binding.fabMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The previous toast is cancelled first, so rapid messages replace each other instead of
     * queueing.
     */
    private void showToast(String message) {
        toast.cancel();
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Only lines passing SelectedLinesFilter are sent. For example, 2 selected of 5 gives a
     * ProductParcel array of length 2 under "lineDetailsResume", with finalizeImputation set to
     * true.
     */
    private void openFinalizeTemplate() {
        Intent intent = new Intent(this, QisTemplateArticleActivity.class);
        List selectedItems = getSelectedLines();
        ProductParcel[] parcelArray = new ProductParcel[selectedItems.size()];
        int index = 0;
        Iterator iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            Item item = (Item) iterator.next();
            parcelArray[index++] = new ProductParcel(item);
        }
        intent.putExtra("lineDetailsResume", parcelArray);
        intent.putExtra("finalizeImputation", true);
        putEpisodeExtras(intent);
        resultLauncher.launch(intent);
    }

    public static void checkItem(SelectableLine selectableLine) {
        setChecked(selectableLine);
    }

    private void scheduleHideButtons() {
        handler.postDelayed(hideButtonsTask, 4000L);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing SurgeryPatientActivity in the task forward and
     * clears the activities above it. finish() then removes this screen as well.
     */
    private void openSurgeryPatient() {
        Intent intent = new Intent(this, SurgeryPatientActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), surgeryEpisodeId);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), patientId);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), centerId);
        startActivity(intent);
        finish();
    }

    public static Item resolveSelection(Item item1, Item item2) {
        return pickEqualItem(item1, item2);
    }

    /**
     * A missing "lineDetails" array gives an empty child list, and a missing kit parent gives
     * null. ItemUtils.attachChildren merges them with lineDetails and returns the item that is
     * then revalidated and submitted. The whole list is refreshed afterwards, not only one row.
     */
    private void handleUpsertResult(Intent intent) {
        List items = new ArrayList();
        Parcelable[] parcelArray = intent.getParcelableArrayExtra("lineDetails");
        if (parcelArray != null) {
            int index = 0;
            while (index < parcelArray.length) {
                ProductParcel parcel = (ProductParcel) parcelArray[index];
                items.add(parcel.getData());
                ++index;
            }
        }
        Parcelable parentParcel = intent.getParcelableExtra("lineDetailKitParent");
        Item kitParent = parentParcel != null ? ((ProductParcel) parentParcel).getData() : null;
        Item updatedItem = ItemUtils.attachChildren(kitParent, lineDetails, items);
        updateLineStatus(updatedItem);
        presenter28.submitItem(updatedItem);
        adapter.updateItems(lineDetails);
    }

    public static boolean isItemMatch(Item item, SelectableLine selectableLine) {
        return matchesKitLine(item, selectableLine);
    }

    /**
     * The edited item is upserted before its status is computed, so updateLineStatus finds its row
     * in the adapter.
     */
    private void handleEditedItem(Intent intent) {
        Parcelable parcelable = intent.getParcelableExtra("qisItemU");
        Item editedItem = parcelable != null ? ((ProductParcel) parcelable).getData() : null;
        if (editedItem != null) {
            upsertLineDetail(editedItem);
            updateLineStatus(editedItem);
        }
    }

    /**
     * If the reply has no kit extra, the kitArticle kept from an earlier reply is ordered again.
     */
    private void handleKitUpdate(Intent intent) {
        Parcelable parcelable = intent.getParcelableExtra("qisItemKitU");
        if (parcelable != null) {
            kitArticle = ((ContactParcel) parcelable).getData();
        }
        if (kitArticle != null) {
            presenter28.createOrder(episode, kitArticle);
        }
    }

    /**
     * The scanned article is turned into a new line bound to the episode code, then upserted and
     * validated like an edited item.
     */
    private void handleOcrResult(Intent intent) {
        Parcelable parcelable = intent.getParcelableExtra("qisItemExtraOCRBR");
        if (parcelable != null) {
            Article article = ((ContactParcel) parcelable).getData();
            if (article != null) {
                Item newItem = ItemUtils.createItem(article, episode.getCode());
                upsertLineDetail(newItem);
                updateLineStatus(newItem);
            }
        }
    }

    /**
     * Kit articles go to the top of the list, and only the new line is submitted.
     */
    private void addKitItem(Article article) {
        Item newItem = ItemUtils.createItem(article, episode.getCode());
        lineDetails.add(0, newItem);
        adapter.updateItems(lineDetails);
        presenter28.submitItems(Collections.singletonList(newItem), false);
    }

    /**
     * The item is submitted before it is inserted at the top of the list.
     */
    private void addLineDetail(Item item) {
        presenter28.submitItem(item);
        lineDetails.add(0, item);
        adapter.updateItems(lineDetails);
    }

    private void upsertLineDetail(Item item) {
        // Line id 0 marks an item not yet in the list. Any other id is mapped over the list
        // through KitLineMapper, and the new list replaces lineDetails.
        if (item.getId() != 0) {
            // Item already exists, update it in place
            lineDetails = (List) lineDetails.stream()
                .map(new KitLineMapper(item))
                .collect(Collectors.toList());
        } else {
            lineDetails.add(0, item);
        }
        adapter.updateItems(lineDetails);
        // Only the changed item is sent, not the whole list.
        presenter28.submitItems(Collections.singletonList(item), false);
    }

    /**
     * The argument is the launch intent's extras and only gates the read: when it is null nothing
     * is read, and otherwise every value comes from getIntent() through intentReader. The ids and
     * finalize flag are then passed to presenter28.pay.
     */
    private void readIntentExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        Intent intent = getIntent();
        episode = intentReader.readEpisode(intent);
        patientId = intentReader.readPatientId(intent);
        centerId = intentReader.readCenterId(intent);
        surgeryEpisodeId = intentReader.readSurgeryEpisodeId(intent);
        finalizeImputation = intentReader.readFinalize(intent);
        sourceFlow = intentReader.readSourceFlow(intent);
        presenter28.pay(centerId, patientId, surgeryEpisodeId, finalizeImputation);
    }

    private void requestCameraPermission() {
        String cameraPermission = "android.permission.CAMERA";
        // When requestMissing returns false the dialog opens at once. Otherwise it opens from
        // onRequestPermissionsResult once the camera grant arrives.
        if (!permissionChecker.requestMissing(this, 0xfc, Collections.singletonList(cameraPermission))) {
            showImageSourceDialog();
        }
    }

    /**
     * One launcher serves every screen this activity opens, so replies are told apart only by
     * their extras.
     */
    private void registerResultLauncher() {
        binding.fabMenu.close(false);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));
    }

    private void refreshEpisode() {
        presenter28.showConfirmDialog(episode);
    }

    private void deleteLineDetail(Item item) {
        presenter28.submitWithChildren(item);
    }

    private void openEditItem(Item item) {
        Intent intent = new Intent(this, QisImputationsAddItemActivity.class);
        intent.putExtra("qisItemU", new ProductParcel(item));
        intent.putExtra("center", episode.getCenterId());
        putEpisodeExtras(intent);
        resultLauncher.launch(intent);
    }

    /**
     * The choices come from presenter28.getDiscounts. The same list is given to both the adapter
     * and the callback, so a check made in the dialog is seen on confirm.
     */
    private void openFaultyLineDialog(Item item) {
        List selectables = presenter28.getDiscounts();
        linkParentKit(item, selectables);
        selectionDialog = new SelectableItemAdapter(selectables, new LineSelectionCallback(this, selectables, item));
        new AdapterListDialog().show(this, selectionDialog);
    }

    /**
     * A null list yields an empty list. Otherwise a new filtered list is built, so callers can
     * change it without touching lineDetails.
     */
    private List getSelectedLines() {
        List items = lineDetails;
        if (items == null) {
            return new ArrayList();
        } else {
            return (List) items.stream()
                .filter(new SelectedLinesFilter())
                .collect(Collectors.toList());
        }
    }

    /**
     * The surgery episode id is copied onto the episode before checkout, so the presenter gets it
     * with the episode.
     */
    private void confirmAccept() {
        episode.setSurgeryEpisodeId(surgeryEpisodeId);
        presenter28.checkout(episode);
    }

    private void hideFloatingButtons() {
        binding.fabAdd.setVisibility(View.GONE);
        binding.fabMenu.setVisibility(View.GONE);
    }

    private static Item pickEqualItem(Item item1, Item item2) {
        // Returns item2 when the line ids differ and item1 when they are equal.
        return item2.getId() != item1.getId() ? item2 : item1;
    }

    /**
     * The checks do not exclude each other: a reply with several keys runs each matching handler
     * in this order. Cancelled results and replies with no data are ignored. The fab menu is
     * closed in both cases.
     */
    private void handleActivityResult(ActivityResult activityResult) {
        binding.fabMenu.close(false);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent == null) return;
            if (intent.hasExtra("qisItemU")) {
                handleEditedItem(intent);
            }
            if (intent.hasExtra("qisItemKitU")) {
                handleKitUpdate(intent);
            }
            if (intent.hasExtra("qisItemExtraOCRBR")) {
                handleOcrResult(intent);
            }
            if (intent.hasExtra("confirmAcceptOK")) {
                confirmAccept();
            }
            if (intent.hasExtra("upsertedImputationsSuccesfully")) {
                handleUpsertResult(intent);
            }
            if (intent.hasExtra("ImageSave")) {
                String imageSaved = getResources().getString(com.zenvemex.iycp.R.string.add_image_qis_save);
                showToast(imageSaved);
            }
        }
    }

    /**
     * A null result leaves the item and its row untouched. Otherwise the price and discount are
     * copied, submitted and the row redrawn.
     */
    private void applyEditedValues(Item item, PriceEdit priceEdit) {
        if (priceEdit != null) {
            item.setPrice(priceEdit.getPrice());
            item.setDiscount(priceEdit.getDiscount());
            presenter28.submitItem(item);
            adapter.notifyItemChanged(adapter.findPosition(item));
        }
    }

    /**
     * Validation needs both a positive total and a non-empty remark; a total of 0.0 leaves the
     * item as it was. The row is redrawn in every case.
     */
    private void markValidated(Item item) {
        if (item.getTotal() > 0.0 && !item.getRemark().isEmpty()) {
            item.setValidated(true);
            presenter28.submitItems(Collections.singletonList(item), false);
        }
        adapter.notifyItemChanged(adapter.findPosition(item));
    }

    /**
     * Compares the selectable line's id with the item's article id, which is unboxed here.
     */
    private static boolean matchesKitLine(Item item, SelectableLine selectableLine) {
        return selectableLine.getId() == item.getArticleId().intValue();
    }

    private static void setChecked(SelectableLine selectableLine) {
        selectableLine.setChecked(true);
    }

    private void onTemplateClick(View v) {
        openFinalizeTemplate();
    }

    private void onRefreshClick(View v) {
        refreshEpisode();
    }

    private void onSearchClick(View v) {
        navigator.openSearch(episode, patientId, surgeryEpisodeId, centerId, true);
        binding.fabMenu.close(false);
    }

    private void onManualAddClick(View v) {
        binding.fabMenu.close(false);
        editMode = false;
        requestCameraPermission();
    }

    /**
     * One article opens QisOCRSelectedItem with a single parcel; more open QisOCRListArticles with
     * an array, for example 3 articles give 3 ContactParcels. Their replies return through
     * handleActivityResult. A null or empty list shows error_operation instead.
     */
    @Override
    public void showItems(List articles) {
        if (articles != null && !articles.isEmpty()) {
            Intent intent = null;
            if (articles.size() == 1) {
                intent = new Intent(this, QisOCRSelectedItem.class);
                intent.putExtra("ITEMS_RESULT", new ContactParcel((Article) articles.get(0)));
                intent.putExtra("patientId", patientId);
                intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
                intent.putExtra("centerId", centerId);
            }
            if (articles.size() > 1) {
                intent = new Intent(this, QisOCRListArticles.class);
                ContactParcel[] parcelArray = new ContactParcel[articles.size()];
                int index = 0;
                while (index < articles.size()) {
                    Article article = (Article) articles.get(index);
                    parcelArray[index] = new ContactParcel(article);
                    ++index;
                }
                intent.putExtra("ITEMS_RESULT", parcelArray);
                intent.putExtra("patientId", patientId);
                intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
                intent.putExtra("centerId", centerId);
            }
            intent.putExtra("QIS_EPISODE", new ReportParcel(episode));
            resultLauncher.launch(intent);
        } else {
            presenter28.showMessage(com.zenvemex.iycp.R.string.error_operation, false);
        }
    }

    @Override
    public void onScanFailed(String message) {
        showToast(message);
    }

    /**
     * Appends rather than replaces, so each call adds to the lines already shown.
     */
    @Override
    public void showPrices(List items) {
        lineDetails.addAll(items);
        adapter.updateItems(lineDetails);
    }

    /**
     * The item must already be in lineDetails as judged by Item.equals; indexOf gives -1
     * otherwise, and List.set throws for that index.
     */
    public void replaceLineDetail(Item item) {
        int index = lineDetails.indexOf(item);
        lineDetails.set(index, item);
        presenter28.submitItem(item);
    }

    /**
     * The scanned text goes to presenter28.login together with the episode's center id.
     */
    @Override
    public void onCodeScanned(String remark) {
        presenter28.login(episode.getCenterId(), remark);
    }

    public void showResourceMessage(Integer messageResId) {
        if (messageResId == null) return;
        presenter28.showMessage(messageResId, false);
    }

    @Override
    public void showLoginError() {
        String message = editMode ? getResources().getString(com.zenvemex.iycp.R.string.messages_login_timeout) : getResources().getString(com.zenvemex.iycp.R.string.messages_login_load_restored);
        showToast(message);
    }

    @Override
    public void showConfirmDialog(Item item) {
        // The controller gets markValidated as its completion action, so a confirmed line passes
        // the total and remark check before it is marked validated.
        new QisImputationsController(presenter28, item, this, () -> markValidated(item)).startSearch();
    }

    /**
     * When setReportNull is true, the submitted items are removed from the local list before the
     * refresh; otherwise the list is only redrawn.
     */
    @Override
    public void showSubmitResult(List items, boolean setReportNull) {
        if (setReportNull) {
            lineDetails.removeAll(items);
        }
        adapter.updateItems(lineDetails);
    }

    /**
     * A validated line is simply unvalidated and stored. An unvalidated line becomes validated
     * only if resolveMessage finds no problem. When it finds one, the message is shown and nothing
     * is stored or redrawn.
     */
    @Override
    public void toggleLineValidation(Item item) {
        boolean status = item.isValidated();
        if (status) {
            item.setValidated(false);
            replaceLineDetail(item);
            adapter.notifyItemChanged(adapter.findPosition(item));
            return;
        }
        Integer messageId = ItemUtils.resolveMessage(item, presenter28.getPriceRules());
        if (messageId != null) {
            item.setValidated(false);
            showResourceMessage(messageId);
            return;
        }
        item.setValidated(true);
        replaceLineDetail(item);
        adapter.notifyItemChanged(adapter.findPosition(item));
    }

    /**
     * The toolbar takes the appointment's color when there is one, else primary_color_100. The end
     * icon gets a VisibilityToggleListener built on the header root view.
     */
    @Override
    public void showPaymentResult(Worker person, FormField paymentInfo, Booking booking) {
        headerBinder.attachView(binding.headerLayout.getRoot());
        headerBinder.showForm(person, paymentInfo, booking,
            booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);

        toolbarController.attachToolbar((Toolbar) findViewById(com.zenvemex.iycp.R.id.toolbar));
        toolbarController.setTitle(booking.getFullName());
        toolbarController.setColors(
            booking.getAppointment() != null ? booking.getAppointment().getColorValue() : getColor(com.zenvemex.iycp.R.color.primary_color_100),
            getColor(com.zenvemex.iycp.R.color.color_secondary_100));
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.headerLayout.getRoot()));
        binding.searchBarLayout.searchHint.setVisibility(View.GONE);
    }

    @Override
    public void showBooked() {
        openSurgeryPatient();
    }

    /**
     * The dialog opens pre-filled with the item's current price and discount, and its result is
     * handed to applyEditedValues.
     */
    @Override
    public void onEditLineDetail(Item item) {
        PriceEdit priceEdit = new PriceEdit();
        priceEdit.setPrice(item.getPrice());
        priceEdit.setDiscount(item.getDiscount());
        new ButtonGridDialog(this, presenter28.getCatalog(), result -> applyEditedValues(item, (PriceEdit) result), priceEdit);
    }

    @Override
    public void showCheckoutDone() {
        openSurgeryPatient();
    }

    /**
     * Only kits with at least one child open the template screen. getPriceRules is cast to
     * ArrayList here, so it must return one.
     */
    @Override
    public void onKitClicked(Item item) {
        if (item.getChildren() == null) return;
        if (item.getChildren().isEmpty()) return;
        Intent intent = new Intent(this, QisTemplateArticleActivity.class);
        intent.putExtra("lineDetailKitParent", new ProductParcel(item));
        intent.putParcelableArrayListExtra("qisConfigParam", (ArrayList) presenter28.getPriceRules());
        putEpisodeExtras(intent);
        this.resultLauncher.launch(intent);

    }

    /**
     * These three ids are added to every screen launched from here, except the OCR result screens,
     * which set them directly.
     */
    public void putEpisodeExtras(Intent intent) {
        intent.putExtra("patientId", patientId);
        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
        intent.putExtra("centerId", centerId);
    }

    /**
     * Unboxes finalizeImputation: when true this screen just closes, otherwise it returns to the
     * patient screen.
     */
    @Override
    public void onBackPressed() {
        if (finalizeImputation) {
            finish();
        } else {
            openSurgeryPatient();
        }
    }

    /**
     * The order matters: the extras must be read before initViews uses the episode, and initViews
     * must attach the view before loadImputations. registerForActivityResult has to run before the
     * activity is started, which onCreate satisfies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FabMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras(getIntent().getExtras());
        initViews();
        setupListeners();
        loadImputations();
        registerResultLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from stateManager so it keeps no reference to the destroyed activity.
        stateManager.setView(null);
    }

    /**
     * The view is cast to ImageButton, so only image buttons may use this handler. Each click
     * flips the tint on or off.
     */
    public void onEyeButtonClick(View view) {
        ImageView eyeButton = (ImageButton) view;
        if (this.eyeFilterActive) {
            eyeButton.clearColorFilter();
            this.eyeFilterActive = false;
        } else {
            int color = ContextCompat.getColor(this, R.color.bottom_navigation_controller_badge);
            eyeButton.setColorFilter(color);
            this.eyeFilterActive = true;
        }
    }

    /**
     * Home acts like back. The method returns true for every menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * The request code is not checked, and only the first permission is examined. Empty arrays, as
     * for an interrupted request, go to super. A result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String cameraPermission = "android.permission.CAMERA";
        if (permissions.length < 1 || grantResults.length < 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (permissions[0].equals(cameraPermission) && grantResults[0] == 0) {
            showImageSourceDialog();
        }
    }

    /**
     * Action names not listed here are ignored.
     */
    @Override
    public void onLineAction(Item item, String actionType) {
        switch (actionType) {
            case "deleteLineDetail":
                deleteLineDetail(item);
                break;
            case "editLineDetail":
                openEditItem(item);
                break;
            case "faultyLineDetail":
                openFaultyLineDialog(item);
                break;
        }
    }

    /**
     * kitArticle must have been set by handleKitUpdate. A kit is added from the article itself;
     * otherwise the given item's children are recalculated with the "VALUE_PRICES_ARTICLE" article
     * from the price rules.
     */
    @Override
    public void showOrder(Item item) {
        if (kitArticle.isKit()) {
            addKitItem(kitArticle);
        } else {
            ArticleInfo defaultArticle = ItemUtils.findArticle(presenter28.getPriceRules(), "VALUE_PRICES_ARTICLE");
            ItemUtils.recalculateChildren(item, defaultArticle);
            addLineDetail(item);
        }
    }

    /**
     * The keypad starts from the normalized total. The entered text sets both unit price and
     * total, so "12.5" gives 12.5 for each. The item is validated and submitted only when the
     * total is positive and the remark is non-empty.
     */
    @Override
    public void onEditPrice(Item item) {
        ValueUtils valueUtils = new ValueUtils();
        List keys = valueUtils.createKeypadKeys();
        new NumberInputDialog(this, keys, new ItemActionListener() {
            @Override
            public void onValueConfirmed(String price) {
                item.setUnitPrice(Double.parseDouble(price));
                item.setTotal(Double.parseDouble(price));
                if (item.getTotal() > 0 && !item.getRemark().isEmpty()) {
                    item.setValidated(true);
                    presenter28.submitItem(item);
                }
                adapter.notifyItemChanged(adapter.findPosition(item));
            }

            @Override
            public void onItemSelected(PriceInputError priceError) {}
        }, ValueUtils.normalizeNumberString(String.valueOf(item.getTotal()))).show();
    }

    /**
     * Passes the two colors straight to the toolbar.
     */
    @Override
    public void applyColors(int color, int secondaryColor) {
        toolbarController.setColors(color, secondaryColor);
    }
}
