/*
 * Edits one imputation item: it shows the item's description, reference and amount, and lets the
 * user pick a code, then a person from a list loaded for that code. The user can also change the
 * amount with a keypad dialog and, for PROT01 items, take a picture. onCreate calls createOrder
 * from the intent extras, registers the camera launcher, creates an empty person list and binds
 * the clicks. loadItem then reads the parceled item and attaches this activity as the presenter's
 * view, and refreshDetails searches codes for the item's category. showSearchResults stores the
 * code list and asks for persons of the current code, and showItems stores that person list. The
 * item field is the shared state: the pickers and the amount dialog change it, and showExportDone
 * returns it to the caller.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.form.ui.PatientRowView;

import app.login.AuthFlow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;

import app.binding.CardGridBinding;

import app.dialog2.RadioItemDialog;
import app.dialog2.RadioOptionDialog;
import app.dialog2.NumberInputDialog;

import imputation.ui.ImputationIntentReader;
import imputation.ui.SelectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.model3.FormField;
import app.model3.Booking;
import app.model3.Worker;

import app.model.Image2;
import app.model.Item;
import app.model.PersonInfo;
import app.model.PriceInputError;
import app.model.ItemActionListener;

import app.ui4.VisibilityToggleListener;

import app.ui3.ToolbarController;

import app.events.ResourceProvider;

import app.util3.ValueUtils;

import parcel2.ProductParcel;

import app.cart2.DocumentPresenter;

public class QisImputationsAddItemActivity extends QisImputationsAddItemActivityBase
        implements DocumentPresenter.DocumentView, ItemActionListener {

    ResourceProvider resources;
    AuthFlow authFlow;
    DocumentPresenter presenter;
    ImputationIntentReader intentReader;
    PatientRowView rowView;
    ToolbarController toolbarController;
    private CardGridBinding binding;
    /**
     * Read from the "qisItemU" parcel, changed by the pickers and the amount dialog, and sent back
     * under the same key when the export is done.
     */
    private Item item;
    private String centerId;
    /**
     * Set only by showSearchResults; while it is null or empty, pickCode shows no_codes instead of
     * a dialog.
     */
    private List codeItems;
    /**
     * Starts as an empty list from initPersonItems and is replaced by each showItems call.
     */
    private List personItems;
    private ActivityResultLauncher resultLauncher;
    // The picture kept before a retake, given back when the camera is cancelled.
    private java.io.File previousExportFile;

    // Keeps the item's current person selectable even when the loaded list lacks it
    private void addPersonIfMissing(List people) {
        if (item.getPersonId() != null) {
            PersonInfo existing = (PersonInfo) people.stream()
                    .filter(person -> matchesPatientId((PersonInfo) person))
                    .findFirst()
                    .orElse(null);

            if (existing == null) {
                // The placeholder is built only from what the item stores: its person id, name and
                // surname.
                PersonInfo person = new PersonInfo();
                person.setName(item.getPersonName());
                person.setSurname(item.getPersonSurname());
                person.setId(item.getPersonId());
                people.add(person);
            }
        }
    }

    private void closeScreen() {
        finish();
    }

    private void loadIntentArgs(Bundle savedInstanceState) {
        // The argument is the intent's extras bundle, so createOrder runs only when the intent has
        // extras.
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            String patientId = intent.getStringExtra("patientId");
            // This local value is used only for createOrder; the centerId field is set in loadItem
            // from the "center" extra.
            String centerId = intent.getStringExtra("centerId");
            String surgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");

            presenter.createOrder(centerId, patientId, surgeryEpisodeId);
        }
    }

    /**
     * Empties the person on the item and its three display fields. A new code or a load error
     * means the current person no longer applies.
     */
    private void clearSelection() {
        item.setPersonId(null);
        item.setPersonName(null);
        item.setPersonSurname(null);
        binding.valueFirst.setText("");
        binding.labelThird.setText("");
        binding.labelSecond.setText("");
    }

    private void loadItem(Intent intent) {
        // Without extras the screen finishes and the item stays unset.
        if (intent.getExtras() == null) {
            finish();
            return;
        }

        Parcelable itemParcel = intent.getParcelableExtra("qisItemU");
        item = itemParcel != null ? ((ProductParcel) itemParcel).getData() : null;
        centerId = intent.getStringExtra("center");

        binding.labelFirst.setText(item.getDescription());
        binding.labelFourth.setText(item.getReference());
        binding.labelFifth.setText(String.valueOf(item.getAmount()));

        // The view is attached here, after loadIntentArgs has already called createOrder.
        presenter.setView(this);
        refreshDetails();
    }

    private boolean matchesPatientId(PersonInfo input) {
        return input.getId() == item.getPersonId();
    }

    private boolean matchesPersonId(PersonInfo input) {
        return input.getId() == item.getPersonId();
    }

    private void fillPersonFields(PersonInfo input) {
        binding.valueFirst.setText(input.getName());
        binding.labelThird.setText(input.getSurname());
        // The person's date is shown with the pattern yyyy-MM-dd HH:mm:ss.
        binding.labelSecond.setText(
                ValueUtils.formatDate(input.getDate(), "yyyy-MM-dd HH:mm:ss")
        );
    }

    private boolean matchesCode(Image2 input) {
        return input.getId() == item.getCodeId();
    }

    private void fillCodeFields(Image2 input) {
        binding.valueSecond.setText(input.getName());
        binding.valueFourth.setText(input.getDescription());
    }

    /**
     * These static wrappers expose the private match and fill helpers to callers that pass the
     * activity explicitly.
     */
    public static boolean isSelectablePersonInfo(QisImputationsAddItemActivity activity, PersonInfo input) {
        return activity.matchesPatientId(input);
    }

    public static boolean isEligiblePersonInfo(QisImputationsAddItemActivity activity, PersonInfo input) {
        return activity.matchesPersonId(input);
    }

    public static void onPersonInfoSelected(QisImputationsAddItemActivity activity, PersonInfo input) {
        activity.fillPersonFields(input);
    }

    public static boolean isEligibleImage(QisImputationsAddItemActivity activity, Image2 input) {
        return activity.matchesCode(input);
    }

    public static void onImageSelected(QisImputationsAddItemActivity activity, Image2 input) {
        activity.fillCodeFields(input);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onCameraClick(View view) {
        launchCamera();
    }

    private void onSaveClick(View view) {
        saveItem();
    }

    private void onPickCodeClick(View view) {
        pickCode();
    }

    // A person can only be picked once a code has been chosen
    private void onPickPersonClick(View view) {
        // Whether a code has been chosen is judged by the code name text shown in valueSecond.
        if (TextUtils.isEmpty(binding.valueSecond.getText().toString())) {
            authFlow.getView().showMessage(resources.getString(R.string.select_code), false);
            return;
        }

        pickPerson();
    }

    private void onAmountClick(View view) {
        showAmountDialog();
    }

    private void applySelectedPerson(PersonInfo selected) {
        // A null selection leaves both the item and the screen unchanged.
        if (selected != null) {
            item.setPersonId(selected.getId());
            item.setPersonName(selected.getName());
            item.setPersonSurname(selected.getSurname());

            // This refills the name, surname and date from the loaded person with the same id. The
            // next lines then set the surname and date directly from the selection.
            applyDefaultPerson(personItems);
            binding.labelThird.setText(selected.getSurname());
            binding.labelSecond.setText(
                    ValueUtils.formatDate(selected.getDate(), "yyyy-MM-dd HH:mm:ss")
            );
        }
    }

    private void applySelectedCode(Image2 current, Image2 selected) {
        if (selected != null) {
            item.setCodeId(selected.getId());
            item.setCodeName(selected.getName());

            // The same object that seeded the dialog is updated, so the presenter loads persons
            // for the new code.
            current.setId(selected.getId());
            current.setName(selected.getName());

            presenter.loadItems(current);
            applyDefaultCode(codeItems);
            binding.valueFourth.setText(selected.getDescription());
            // Clearing runs last, so any person chosen under the previous code is dropped after
            // the new code's fields are shown.
            clearSelection();
        }
    }

    private void showAmountDialog() {
        new NumberInputDialog(
                this,
                new ValueUtils().createKeypadKeys(),
                this,
                ValueUtils.normalizeNumberString(binding.labelFifth.getText().toString())
        ).show();
    }

    private void refreshDetails() {
        // The search uses the center and the item's category, and its results arrive in
        // showSearchResults.
        presenter.search(centerId, item.getCategory());
        updateProtocolVisibility();
    }

    // The camera button is only offered for PROT01 items
    private void updateProtocolVisibility() {
        binding.iconFirst.setVisibility(
                "PROT01".equals(item.getFamilyCode()) ? View.VISIBLE : View.GONE
        );
    }

    private void onImageResult(ActivityResult result) {
        // For example, a first capture leaves file A. A retake creates file B; if the user cancels
        // it, the export file goes back to A and the preview still shows A.
        if (result.getResultCode() == RESULT_OK) {
            Uri imageUri = Uri.fromFile(presenter.getExportFile());
            binding.iconFifth.setImageURI(imageUri);
            binding.iconFifth.setVisibility(View.VISIBLE);
        } else {
            presenter.setExportFile(previousExportFile);
        }
    }

    private void registerResults() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onImageResult(result)
        );

        initPersonItems();
        bindClicks();
    }

    private void applyDefaultPerson(List items) {
        // Runs only when the item has a person name and a list exists. The first entry with the
        // item's person id fills the fields, and no match leaves them as they are.
        if (item.getPersonName() != null && items != null) {
            items.stream()
                    .filter(person -> matchesPersonId((PersonInfo) person))
                    .findFirst()
                    .ifPresent(person -> fillPersonFields((PersonInfo) person));
        }
    }

    private void applyDefaultCode(List items) {
        // A null or empty code name skips the lookup; otherwise the first code with the item's
        // code id fills the code fields.
        if (item.getCodeName() != null && !item.getCodeName().isEmpty()) {
            items.stream()
                    .filter(code -> matchesCode((Image2) code))
                    .findFirst()
                    .ifPresent(code -> fillCodeFields((Image2) code));
        }
    }

    private void bindClicks() {
        binding.cardSecond.setOnClickListener(this::onBackClick);
        binding.cardThird.setOnClickListener(this::onCancelClick);
        binding.iconFirst.setOnClickListener(this::onCameraClick);
        binding.cardFirst.setOnClickListener(this::onSaveClick);
        binding.iconThird.setOnClickListener(this::onPickCodeClick);
        binding.iconSecond.setOnClickListener(this::onPickPersonClick);
        binding.iconFourth.setOnClickListener(this::onAmountClick);
    }

    private void initPersonItems() {
        // Until showItems replaces this empty list, pickPerson reports no_patients.
        personItems = new ArrayList();
    }

    private void pickPerson() {
        if (personItems == null || personItems.isEmpty()) {
            authFlow.getView().showMessage(resources.getString(R.string.no_patients), false);
            return;
        }

        PersonInfo current = new PersonInfo();
        // A missing person id becomes 0 for the dialog's current-selection marker.
        current.setId((int) Optional.ofNullable(item.getPersonId())
                .orElse(0));
        current.setName(item.getPersonName());
        current.setSurname(item.getPersonSurname());

        new RadioItemDialog(
                this,
                personItems,
                selected -> applySelectedPerson((PersonInfo) selected),
                current
        );
    }

    private void pickCode() {
        if (codeItems == null || codeItems.isEmpty()) {
            authFlow.getView().showMessage(resources.getString(R.string.no_codes), false);
            return;
        }

        Image2 current = new Image2();
        // This object seeds the dialog and is later updated in place by applySelectedCode.
        current.setId(item.getCodeId());
        current.setName(item.getCodeName());

        new RadioOptionDialog(
                this,
                codeItems,
                selected -> applySelectedCode(current, (Image2) selected),
                current
        );
    }

    private void launchCamera() {
        try {
            // The camera writes its picture into the file prepared by the presenter
            previousExportFile = presenter.getExportFile();
            presenter.setExportFile(presenter.getRepository().createTempFile());
            CameraActionsActivity.launchCamera(
                    this,
                    resultLauncher,
                    presenter.getExportFile().getCanonicalPath()
            );
        } catch (IOException e) {
            // If the temp file cannot be created, the export file keeps its old value and the
            // camera is not opened.
            e.printStackTrace();
        }
    }

    @Override
    public void onValueConfirmed(String value) {
        binding.labelFifth.setText(value);
        // The label is updated first, and Double.parseDouble throws NumberFormatException for text
        // it cannot parse.
        item.setAmount(Double.parseDouble(value));
    }

    @Override
    public void showLoadError() {
        clearSelection();
    }

    @Override
    public void showSearchResults(List list) {
        if (list == null) {
            return;
        }

        this.codeItems = list;
        Image2 current = new Image2();
        // A missing code id becomes 0 and a missing name becomes "", so the person lookup still
        // gets a code object.
        current.setId(item.getCodeId() != null ? item.getCodeId() : 0);
        current.setName(item.getCodeName() != null ? item.getCodeName() : "");

        // This asks for the persons of the current code. applyDefaultCode then fills the code
        // fields if the item already names a code.
        presenter.loadItems(current);
        applyDefaultCode(list);
    }

    /**
     * The checks apply only to items that SelectionUtils marks as protected. Such items must
     * be valid and have either an existing attachment or a picture taken on this screen. Other
     * items are exported directly.
     */
    public void saveItem() {
        if (SelectionUtils.isProtected(item)) {
            if (!SelectionUtils.hasQuantity(item)) {
                presenter.showError(R.string.save_err, false);
                return;
            }

            // Either an existing attachment or a new capture satisfies this check. For example, a
            // protected item with no attachment and no capture shows add_desc and is not exported.
            if (item.getAttachment() == null && presenter.getExportFile() == null) {
                presenter.showError(R.string.add_desc, false);
                return;
            }
        }

        presenter.exportDocument(item);
    }

    @Override
    public void showExportDone() {
        Intent result = new Intent();
        // The edited item goes back under the key it arrived with, together with the closeActivity
        // flag.
        result.putExtra("qisItemU", new ProductParcel(item));
        result.putExtra("closeActivity", true);
        setResult(RESULT_OK, result);

        finish();
    }

    @Override
    public void showExportError() {
        presenter.showToast(this, R.string.save_err);
    }

    @Override
    public void showPaymentResult(Worker worker, FormField formField, Booking value) {
        // The patient row is drawn into the itemInfo layout, and the toolbar's end icon toggles
        // that same area.
        rowView.attachView(binding.itemInfo.getRoot());
        rowView.showForm(
                worker,
                formField,
                value,
                value.getAppointment() != null ? value.getAppointment() : null,
                false,
                -1,
                null
        );

        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        toolbarController.setTitle(value.getFullName());
        toolbarController.setColors(
                value.getAppointment() != null
                        ? value.getAppointment().getStatusColor()
                        : getColor(R.color.quenash_primary_light),
                getColor(R.color.quenash_text_light)
        );
        toolbarController.setEndIconListener(
                new VisibilityToggleListener(binding.itemInfo.getRoot())
        );
        binding.statusInfo.actionIcon.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List list) {
        if (list == null) {
            return;
        }

        // The placeholder is added before the list is stored, so the item's current person stays
        // selectable.
        addPersonIfMissing(list);
        this.personItems = list;
        applyDefaultPerson(list);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadIntentArgs(getIntent().getExtras());
        // This runs before loadItem, so the person list and the click listeners exist even if
        // loadItem finishes the screen early.
        registerResults();
        loadItem(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu selection is consumed, but only the home item acts.
        return true;
    }

    @Override
    public void onItemSelected(PriceInputError binding) {
    }
}
