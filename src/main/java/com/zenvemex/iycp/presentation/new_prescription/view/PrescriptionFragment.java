/*
 * Runs a prescription editing form: a choice spinner or single selected row, a list of chosen
 * items, three numeric inputs, a note, a comment dropdown and a dispensable checkbox. All user
 * input is forwarded to a PrescriptionFormPresenter, and the form redraws itself when the
 * presenter calls back through the PrescriptionFormView methods. onCreateView inflates the binding
 * and takes the host activity as a PrescriptionViewState before initPresenter and applyStyles run,
 * because both read host. Dose and quantity dialogs are built on demand and kept in fields so
 * later callbacks can hide them. When the presenter writes numbers back into inputs, the matching
 * watcher is detached so the value does not bounce back to the presenter.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.binding.EditorFormBinding;
import app.binding.LoginFormBinding2;

import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.MixtureTreatment;
import app.model3.TreeNode;

import app.prescription.presenter.AmbulantPrescriptionForm;
import app.prescription.presenter.PrescriptionViewState;

import app.prescription2.PrescriptionFormPresenter;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import app.util3.ColorUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ui.dialog.ActionCallback;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public class PrescriptionFragment extends PrescriptionFragmentBase implements PrescriptionFormPresenter.PrescriptionFormView {
    /**
     * Wraps the inflated dose and quantity dialog layouts into Dialogs in editItem and
     * showItemAndDetail.
     */
    DialogHelper dialogFactory;
    /**
     * Used only by showIssues to build the history dialog.
     */
    DialogFactory alertHelper;
    private EditorFormBinding binding;
    /**
     * The host activity cast in onCreateView; null before that, so every method reading it must
     * run after the view is created.
     */
    private PrescriptionViewState host;
    /**
     * Dialog opened by editItem; refreshTotals hides it when it is showing.
     */
    private Dialog detailDialog;
    /**
     * Dialog opened by showItemAndDetail; resetForm hides it without a null check, so resetForm
     * expects showItemAndDetail to have run first.
     */
    private Dialog editDialog;
    /**
     * Registered in a field initializer so registration happens during construction, as the
     * activity result API requires before the fragment is created. showForm hands the launcher to
     * the host's type info, and results come back through handleResult.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> PrescriptionFragment.handleActivityResult(this, result));
    PrescriptionFormPresenter presenter;
    DateTimePicker unitHelper;
    AndroidEnvironment imageLoader;
    /**
     * Kept so the show methods can remove and re-add exactly these instances around programmatic
     * setText calls.
     */
    private TextWatcher firstWatcher;
    private TextWatcher secondWatcher;
    private TextWatcher thirdWatcher;
    /**
     * Comment spinner entries with "-" at index 0, set by showWarnings and read by showComment and
     * DropdownSelectionListener.
     */
    private List dropdownItems;

    public static void handleActivityResult(PrescriptionFragment fragment, ActivityResult activityResult) {
        fragment.handleResult(activityResult);
    }

    /**
     * Returns a copy with "-" in front, so spinner position i matches list index i and position 0
     * means no comment.
     */
    private List withDashItem(List list) {
        List arrayList = new ArrayList(list);
        arrayList.add(0, "-");
        return arrayList;
    }

    private void bindListeners() {
        // saveButton triggers presenter.saveForm via onAddClicked, while addFab later triggers
        // presenter.submit via onSaveClicked.
        this.binding.saveButton.setOnClickListener(this::onAddClicked);
        this.binding.actionButton.setOnClickListener(this::toggleExpanded);
        this.binding.checkBox.setOnCheckedChangeListener(new SwitchCheckedListener());
        // inputFive feeds setTotalFromQuantity, inputThree feeds setQuantityFromTotal and inputSix
        // feeds setUnitPrice. The presenter writes them back through showUnitPrice, showTotalPrice
        // and showQuantity respectively.
        this.binding.inputFive.addTextChangedListener(this.firstWatcher = new FirstDecimalWatcher());
        this.binding.inputThree.addTextChangedListener(this.secondWatcher = new SecondDecimalWatcher());
        this.binding.inputSix.addTextChangedListener(this.thirdWatcher = new ThirdDecimalWatcher());
        // One filter instance is shared by all three inputs, which works because
        // DecimalInputFilter keeps no state.
        DecimalInputFilter[] filters = {new DecimalInputFilter()};
        this.binding.inputFive.setFilters(filters);
        this.binding.inputThree.setFilters(filters);
        this.binding.inputSix.setFilters(filters);
        this.binding.addFab.setOnClickListener(this::onSaveClicked);
        // This note watcher is anonymous and never removed, so showNote's setText also sends the
        // same text back through setNote.
        this.binding.inputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PrescriptionFragment.this.presenter.setNote(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    /**
     * Prepends a placeholder Choice so that real items sit at spinner position p+1, which the
     * listener in showDrugs undoes.
     */
    private List withPlaceholderItem(List list) {
        List arrayList = new ArrayList(list);
        arrayList.add(0, new Choice("some_id", "-", "-", "mg"));
        return arrayList;
    }

    /**
     * Order matters: the view range, the listener and the Dimensions built from count and
     * frequency index are all in place before load starts the presenter. The MixtureTreatment cast
     * throws if the host's selected prescription is another type.
     */
    private void initPresenter() {
        this.presenter.setView(this.host.getDateRange());
        this.presenter.setListener(this);
        this.presenter.setPrescription(new Dimensions(this.host.getCount(), this.host.getFrequencyIndex()));
        this.presenter.load(this.host.getPatient(), this.host.getState(), this.host.isEditable(), (MixtureTreatment) this.host.getSelectedPrescription());
    }

    private void onAddClicked(View view) {
        this.presenter.saveForm();
    }

    private void toggleExpanded(View view) {
        // Collapses only when a tag exists and is not "collapsed"; a null tag counts as collapsed.
        // Example: with tag null, the first click shows the panel and sets "expanded", and the
        // next click hides it and sets "collapsed".
        if (this.binding.actionButton.getTag() != null && !this.binding.actionButton.getTag().equals("collapsed")) {
            this.binding.leftPanel.setVisibility(View.GONE);
            this.binding.actionButton.setTag("collapsed");
            this.binding.actionButton.setTag("collapsed");
            this.binding.actionButton.setText(R.string.desc_expand);
            return;
        }
        this.binding.leftPanel.setVisibility(View.VISIBLE);
        this.binding.actionButton.setTag("expanded");
        this.binding.actionButton.setText(R.string.desc_collapse);
    }

    private void onSaveClicked(View view) {
        this.presenter.submit();
    }

    private void onDismissClicked(View view) {
        this.presenter.resetView();
    }

    /**
     * Builds a Dosage from the field as a float, with the choice's note as unit and its
     * description as frequency. It then passes the row to addDetail so that row can be updated.
     * Unparsable text such as an empty field sends nothing and leaves the dialog open.
     */
    private void onConfirmDoseClicked(LoginFormBinding2 dialogBinding, Choice choice, RowCallbacks.RowView row, View view) {
        try {
            Choice.Dosage dosage = new Choice.Dosage();
            dosage.setAmount(Float.parseFloat(dialogBinding.inputField.getText().toString()));
            dosage.setUnit(choice.getNote());
            dosage.setFrequency(choice.getDescription());
            this.presenter.addDetail(row, choice, dosage);
        } catch (NumberFormatException unused) {
        }
    }

    /**
     * Cancel handler of the quantity dialog: with no existing dosage, as on a fresh pick through
     * highlightItem, it calls refreshAll; otherwise it calls refreshList.
     */
    private void onDoseDialogClicked(Choice.Dosage dosage, View view) {
        if (dosage == null) {
            this.presenter.refreshAll();
        } else {
            this.presenter.refreshList();
        }
    }

    /**
     * Parses a whole number, so "2.5" or an empty field lands in the catch and nothing is
     * selected. No unit is set, unlike in the dose dialog.
     */
    private void onConfirmQuantityClicked(LoginFormBinding2 dialogBinding, Choice choice, View view) {
        try {
            Choice.Dosage dosage = new Choice.Dosage();
            dosage.setAmount(Integer.parseInt(dialogBinding.inputField.getText().toString()));
            dosage.setFrequency(choice.getDescription());
            this.presenter.selectItem(choice, dosage);
        } catch (NumberFormatException unused) {
        }
    }

    private void handleResult(ActivityResult activityResult) {
        // Only RESULT_OK (-1) with data is handled; a cancelled result leaves the presenter
        // untouched.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            List parcelableArrayListExtra = activityResult.getData().getParcelableArrayListExtra(Choice.class.getCanonicalName());
            List parcelableArrayListExtra2 = activityResult.getData().getParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName());
            // A TreeMap orders keys by comparison, so Choice must be Comparable or put throws
            // ClassCastException. A duplicate Choice keeps the last dosage.
            Map treeMap = new TreeMap();
            // The two lists pair by index, Choice i with Dosage i. If either extra is missing, the
            // presenter still gets an empty map.
            if (!(parcelableArrayListExtra == null || parcelableArrayListExtra2 == null)) {
                for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                    treeMap.put((Choice) parcelableArrayListExtra.get(i), (Choice.Dosage) parcelableArrayListExtra2.get(i));
                }
            }
            this.presenter.updateItems(treeMap);
        }
    }

    @Override
    public void showNote(String str) {
        this.binding.inputTwo.setText(str);
    }

    @Override
    public void refreshTotals() {
        Dialog dialog = this.detailDialog;
        // Before the first editItem call, detailDialog is null and this does nothing.
        if (dialog != null && dialog.isShowing()) {
            this.detailDialog.hide();
        }
    }

    @Override
    public void showTotalPrice(float totalPrice) {
        // secondWatcher is off during the write so setQuantityFromTotal is not called with the
        // value the presenter just produced. Zero clears the field; any other value is shown
        // through formatFloat.
        this.binding.inputThree.removeTextChangedListener(this.secondWatcher);
        if (totalPrice == 0.0f) {
            this.binding.inputThree.setText("");
        } else {
            this.binding.inputThree.setText(NumberFormatUtil.formatFloat(totalPrice));
        }
        this.binding.inputThree.addTextChangedListener(this.secondWatcher);
    }

    @Override
    public void showSelectedItems(List items) {
        // A new adapter is built on each call. Unchecking or removing a row calls removeItem,
        // editing calls editSelectedItem, and amounts come from findDetail. hasDosage is always
        // true, so every row shows its amount.
        this.binding.listOne.setAdapter(new PrescriptionListAdapter(requireActivity(), items, new RowCallbacks() {
            @Override
            public boolean isChecked(RowCallbacks.RowView row, Choice choice) {
                return false;
            }

            @Override
            public void deselect(RowCallbacks.RowView row, Choice choice) {
                PrescriptionFragment.this.presenter.removeItem(choice);
            }

            @Override
            public boolean hasDosage(Choice choice) {
                return true;
            }

            @Override
            public Choice.Dosage findDosage(Choice choice) {
                return PrescriptionFragment.this.presenter.findDetail(choice);
            }

            @Override
            public void edit(RowCallbacks.RowView row, Choice choice) {
                PrescriptionFragment.this.presenter.editSelectedItem(row, choice);
            }
        }, new Dimensions(this.host.getCount(), this.host.getFrequencyIndex()), this.imageLoader, !this.host.isEditable()));
        // In editable mode the saveButton is hidden once items are shown.
        if (this.host.isEditable()) {
            this.binding.saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearInputs() {
        // Back to picking mode: the spinner returns to the placeholder at position 0, which the
        // showDrugs listener ignores, and the single-item list is hidden.
        this.binding.spinnerTwo.setVisibility(View.VISIBLE);
        this.binding.spinnerTwo.setSelection(0);
        this.binding.listTwo.setVisibility(View.GONE);
    }

    @Override
    public void showPrescriptionDetails(TreeNode node) {
        this.host.showPrescription(node);
    }

    @Override
    public void editItem(RowCallbacks.RowView row, Choice choice, Choice.Dosage dosage) {
        // Dose dialog for an item already listed. It is prefilled with the current amount when one
        // exists and made non-cancellable, so the user has to press a button. Cancel calls
        // resetView.
        LoginFormBinding2 dialogBinding = LoginFormBinding2.inflate(LayoutInflater.from(requireActivity()));
        dialogBinding.titleText.setText(choice.getName());
        if (dosage != null) {
            dialogBinding.inputField.setText(NumberFormatUtil.formatFloat(dosage.getAmount()));
        }
        dialogBinding.messageText.setText(choice.getNote());
        dialogBinding.cancelButton.setOnClickListener(this::onDismissClicked);
        ColorUtils.setButtonTextColor(dialogBinding.confirmButton, this.host.getCount());
        dialogBinding.confirmButton.setOnClickListener(view -> PrescriptionFragment.this.onConfirmDoseClicked(dialogBinding, choice, row, view));
        this.detailDialog = this.dialogFactory.wrapView(dialogBinding.getRoot());
        this.detailDialog.setCancelable(false);
        this.detailDialog.show();
    }

    @Override
    public void showComment(String str) {
        // A comment not in dropdownItems makes indexOf return -1. dropdownItems is only set by
        // showWarnings, so this throws if called before showWarnings.
        this.binding.spinnerFour.setSelection(this.dropdownItems.indexOf(str));
    }

    @Override
    public void showDetails(MixtureTreatment treatment) {
        // Only the constructor call matters here; the created form is not kept in any field.
        new AmbulantPrescriptionForm(requireActivity(), this.binding.cardTwo, this.imageLoader, false, treatment, this.unitHelper);
    }

    @Override
    public void showSelectedDetail(Choice.Dosage dosage, boolean fillAmount) {
        // Example: with a formatted amount of "2.5" and unit "mg", the label reads "2.5 mg". With
        // fillAmount, inputSix is written while thirdWatcher stays attached, so setUnitPrice also
        // fires.
        String formattedQuantity = NumberFormatUtil.formatFloat(dosage.getAmount());
        this.binding.labelSeven.setText(String.format("%s %s", formattedQuantity, dosage.getUnit()));
        if (fillAmount) {
            this.binding.inputSix.setText(formattedQuantity);
        }
    }

    @Override
    public void showWarnings(List list) {
        // Replaces the comment entries and adapter; picking index 0, the "-" entry, sets the
        // comment to null.
        this.dropdownItems = withDashItem(list);
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(), R.layout.spinner_item, this.dropdownItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerFour.setAdapter(arrayAdapter);
        this.binding.spinnerFour.setOnItemSelectedListener(new DropdownSelectionListener());
    }

    @Override
    public void showSelectedItem(Choice choice) {
        // Swaps the spinner for a one-row list showing the chosen item. Unchecking it calls
        // clearSelection, editing it calls refreshSummary, and its amount comes from
        // getSelectedDetail.
        this.binding.spinnerTwo.setVisibility(View.GONE);
        this.binding.listTwo.setVisibility(View.VISIBLE);
        this.binding.listTwo.setAdapter(new PrescriptionListAdapter(requireActivity(), Collections.singletonList(choice), new RowCallbacks() {
            @Override
            public boolean isChecked(RowCallbacks.RowView row, Choice choice) {
                return false;
            }

            @Override
            public void deselect(RowCallbacks.RowView row, Choice choice) {
                PrescriptionFragment.this.presenter.clearSelection();
            }

            @Override
            public boolean hasDosage(Choice choice) {
                return true;
            }

            @Override
            public Choice.Dosage findDosage(Choice choice) {
                return PrescriptionFragment.this.presenter.getSelectedDetail();
            }

            @Override
            public void edit(RowCallbacks.RowView row, Choice choice) {
                PrescriptionFragment.this.presenter.refreshSummary();
            }
        }, new Dimensions(this.host.getCount(), this.host.getFrequencyIndex()), this.imageLoader, !this.host.isEditable()));
    }

    @Override
    public void showDrugs(List list) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(), R.layout.spinner_item, withPlaceholderItem(list));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerTwo.setAdapter(arrayAdapter);
        this.binding.spinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
                // Position 0 is the placeholder, and position p maps to list.get(p - 1). For
                // example, the third entry (position 2) highlights list.get(1) of the original
                // list without the placeholder.
                if (position != 0) {
                    PrescriptionFragment.this.presenter.highlightItem((Choice) list.get(position - 1));
                }
            }
        });
    }

    @Override
    public void showItemAndDetail(Choice choice, Choice.Dosage dosage) {
        // Quantity dialog for a newly picked item, using the same layout as editItem but stored in
        // editDialog. Confirm goes to onConfirmQuantityClicked, which accepts only whole numbers.
        LoginFormBinding2 dialogBinding = LoginFormBinding2.inflate(LayoutInflater.from(requireActivity()));
        dialogBinding.titleText.setText(choice.getName());
        if (dosage != null) {
            dialogBinding.inputField.setText(NumberFormatUtil.formatFloat(dosage.getAmount()));
        }
        dialogBinding.messageText.setText(choice.getNote());
        dialogBinding.cancelButton.setOnClickListener(view -> PrescriptionFragment.this.onDoseDialogClicked(dosage, view));
        ColorUtils.setButtonTextColor(dialogBinding.confirmButton, this.host.getCount());
        dialogBinding.confirmButton.setOnClickListener(view -> PrescriptionFragment.this.onConfirmQuantityClicked(dialogBinding, choice, view));
        this.editDialog = this.dialogFactory.wrapView(dialogBinding.getRoot());
        this.editDialog.setCancelable(false);
        this.editDialog.show();
    }

    @Override
    public void showForm(Dimensions dimensions, List list, MixtureTreatment treatment, FormField formField) {
        // Passes resultLauncher on, so whatever the type info starts reports back through
        // handleResult.
        this.host.getTypeInfo().onListLoaded(dimensions, list, treatment.getComponents(), this.resultLauncher, formField);
    }

    @Override
    public void resetForm() {
        this.editDialog.hide();
    }

    @Override
    public void highlightItem(Choice choice) {
        // A null dosage leaves the field empty and makes cancel call refreshAll.
        showItemAndDetail(choice, null);
    }

    @Override
    public void showUnitPrice(float unitPrice) {
        // firstWatcher is off during the write so setTotalFromQuantity is not re-triggered; zero
        // clears the field.
        this.binding.inputFive.removeTextChangedListener(this.firstWatcher);
        if (unitPrice == 0.0f) {
            this.binding.inputFive.setText("");
        } else {
            this.binding.inputFive.setText(NumberFormatUtil.formatFloat(unitPrice));
        }
        this.binding.inputFive.addTextChangedListener(this.firstWatcher);
    }

    public void applyStyles() {
        // Colours come from the host's count, and the edit-text tint width comes from imageLoader.
        // inputTwo is the one input left untinted.
        ColorUtils.setButtonTextColor(this.binding.actionButton, this.host.getCount());
        ColorUtils.setButtonTextColor(this.binding.saveButton, this.host.getCount());
        ColorUtils.setEditTextFocusTint(this.binding.inputOne, this.host.getCount(), this.imageLoader.dimenToPx(R.dimen.edit_text_tint_width));
        ColorUtils.setEditTextFocusTint(this.binding.inputFour, this.host.getCount(), this.imageLoader.dimenToPx(R.dimen.edit_text_tint_width));
        ColorUtils.setEditTextFocusTint(this.binding.inputThree, this.host.getCount(), this.imageLoader.dimenToPx(R.dimen.edit_text_tint_width));
        ColorUtils.setEditTextFocusTint(this.binding.inputFive, this.host.getCount(), this.imageLoader.dimenToPx(R.dimen.edit_text_tint_width));
        ColorUtils.setEditTextFocusTint(this.binding.inputSix, this.host.getCount(), this.imageLoader.dimenToPx(R.dimen.edit_text_tint_width));
        ColorUtils.setCompoundButtonTint(this.binding.checkBox, this.host.getCount(), this.imageLoader.getScreenWidth());
        ColorUtils.setFabTint(this.binding.addFab, this.host.getCount());
        ColorUtils.setImageButtonTint(this.binding.addFab, -1);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = EditorFormBinding.inflate(layoutInflater, viewGroup, false);
        // Throws ClassCastException if the host activity does not implement PrescriptionViewState.
        this.host = (PrescriptionViewState) requireActivity();
        initPresenter();
        bindListeners();
        applyStyles();
        return this.binding.getRoot();
    }

    @Override
    public void showItems(List list) {
        // Updates the existing list adapter in place; before showSelectedItems has set an adapter,
        // the call does nothing.
        if (this.binding.listOne.getAdapter() != null) {
            ((PrescriptionListAdapter) this.binding.listOne.getAdapter()).setItems(list);
        }
    }

    @Override
    public void showQuantity(float quantity) {
        // Unlike the other two numeric setters, zero is written as formatted text rather than an
        // empty field.
        this.binding.inputSix.removeTextChangedListener(this.thirdWatcher);
        this.binding.inputSix.setText(NumberFormatUtil.formatFloat(quantity));
        this.binding.inputSix.addTextChangedListener(this.thirdWatcher);
    }

    @Override
    public void showIssues(List list) {
        // The first argument is null. The first button does nothing, and the second asks the
        // presenter to showPrescription.
        this.alertHelper.createHistoryDialog(null, list, new ActionCallback() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                PrescriptionFragment.this.presenter.showPrescription();
            }
        }).show();
    }

    @Override
    public void showDispensable(boolean dispensable) {
        // The listener is removed around setChecked so a presenter-driven change does not call
        // setDispensable back; a fresh SwitchCheckedListener is attached afterwards.
        this.binding.checkBox.setOnCheckedChangeListener(null);
        this.binding.checkBox.setChecked(dispensable);
        this.binding.checkBox.setOnCheckedChangeListener(new SwitchCheckedListener());
    }

    private class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
        private DropdownSelectionListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
            // Spinner index and dropdownItems index match because "-" occupies index 0 in both, so
            // index 0 maps to null and any other index reads the list directly.
            PrescriptionFragment.this.presenter.setComment(i == 0 ? null : (String) dropdownItems.get(i));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private class SecondDecimalWatcher implements TextWatcher {
        private SecondDecimalWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text counts as 0. Text that fails to parse, such as "." alone, is ignored and
            // the presenter keeps its previous value.
            if (!StringUtils.isEmpty(editable.toString())) {
                try {
                    PrescriptionFragment.this.presenter.setQuantityFromTotal(Float.parseFloat(editable.toString()));
                } catch (NumberFormatException unused) {
                }
            } else {
                PrescriptionFragment.this.presenter.setQuantityFromTotal(0.0f);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    private class ThirdDecimalWatcher implements TextWatcher {
        private ThirdDecimalWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same empty and invalid handling as SecondDecimalWatcher, applied to inputSix and
            // sent to setUnitPrice.
            if (!StringUtils.isEmpty(editable.toString())) {
                try {
                    PrescriptionFragment.this.presenter.setUnitPrice(Float.parseFloat(editable.toString()));
                } catch (NumberFormatException unused) {
                }
            } else {
                PrescriptionFragment.this.presenter.setUnitPrice(0.0f);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    // Rejects input that would give more than two decimal places
    private static class DecimalInputFilter implements InputFilter {
        private DecimalInputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            BigDecimal bigDecimal = null;
            try {
                // The candidate value is the current text with the whole new source appended at
                // the end, regardless of the edit range.
                bigDecimal = new BigDecimal(spanned.toString() + charSequence);
            } catch (Exception unused) {
            }
            // ulp is one unit of the last digit: "1.2" gives 0.1, "1.25" gives 0.01 (kept), and
            // "1.255" gives 0.001 (dropped by returning ""). Returning null keeps the input, so
            // unparsable partial text such as "." or "-" is let through.
            if (bigDecimal == null || bigDecimal.ulp().floatValue() >= 0.01f) {
                return null;
            }
            return "";
        }
    }

    private class FirstDecimalWatcher implements TextWatcher {
        private FirstDecimalWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Watcher for inputFive, using the same empty-as-zero rule to feed
            // setTotalFromQuantity.
            if (!StringUtils.isEmpty(editable.toString())) {
                try {
                    PrescriptionFragment.this.presenter.setTotalFromQuantity(Float.parseFloat(editable.toString()));
                } catch (NumberFormatException unused) {
                }
            } else {
                PrescriptionFragment.this.presenter.setTotalFromQuantity(0.0f);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    private class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private SwitchCheckedListener() {
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Forwards user toggles of checkBox; showDispensable replaces this listener while it
            // sets the box from code.
            PrescriptionFragment.this.presenter.setDispensable(checked);
        }
    }
}
