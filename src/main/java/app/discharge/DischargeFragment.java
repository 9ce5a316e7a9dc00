/*
 * Builds a discharge form of six spinners, a note search field with suggestions, a date field, a
 * time field and a free-text box, and acts as the view for DischargePresenter. onCreateView wires
 * the suggestion field first. It then binds the presenter to the activity's model and to this
 * fragment, and starts the presenter's load. The presenter calls back the DischargeView methods to
 * fill, select or disable spinners, and spinner choices flow back through the apply* helpers. The
 * date field, time field and text box write straight to the object returned by the hosting
 * MedicalDischargeActivity's getPresenter().
 */
package app.discharge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FormBinding2;
import app.model3.DisplayItem;
import app.model3.Note;
import app.model3.SelectOption;
import app.model3.Slot;
import app.ui.widgets.SpinnerHelper;
import app.ui2.DateTimeField;
import app.util3.KeyboardUtils;

import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ui.dialog.DateTimePicker;

public class DischargeFragment extends BaseHiltFragment implements DischargePresenter.DischargeView {
    /**
     * Injected fields stay package-private so DischargeFragmentBinder can assign them directly.
     */
    @Inject
    DischargePresenter presenter;

    @Inject
    SpinnerHelper spinnerHelper;

    @Inject
    DateTimePicker dateTimePicker;

    /**
     * Wraps the autocomplete input and its progress bar; it must exist before bindPresenter, since
     * presenter callbacks such as setSearchText, showSuggestions and hideProgress go through it.
     */
    private SuggestionField suggestionField;
    private FormBinding2 binding;

    public DischargeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the fragment's own inflater; container is not used, so the root is
        // returned unattached.
        binding = FormBinding2.inflate(getLayoutInflater());
        // Order matters: the binding must exist before the suggestion field, and the suggestion
        // field before bindPresenter starts loading.
        setupSuggestionField();
        bindPresenter();
        binding.editText.addTextChangedListener(new DischargeTextWatcher());
        return binding.getRoot();
    }

    /**
     * Copies the list into a new ArrayList and inserts the item at index 0, leaving the caller's
     * list unchanged. Example: [A, B] becomes [placeholder, A, B], so spinner position 0 is the
     * placeholder and positions 1 and 2 are A and B.
     */
    private List prependItem(List list, Object item) {
        List mutable = new ArrayList(list);
        mutable.add(0, item);
        return mutable;
    }

    private List prependDashOption(List list) {
        return prependItem(list, SelectOption.dashOption());
    }

    private List prependEmptySlot(List list) {
        return prependItem(list, Slot.empty());
    }

    private List prependPlaceholder(List list) {
        return prependItem(list, DisplayItem.placeholder());
    }

    /**
     * Single-element immutable lists given to a disabled spinner, so it shows only the dash, empty
     * slot or placeholder.
     */
    private List dashOptionList() {
        return Collections.singletonList(SelectOption.dashOption());
    }

    private List emptySlotList() {
        return Collections.singletonList(Slot.empty());
    }

    private List placeholderList() {
        return Collections.singletonList(DisplayItem.placeholder());
    }

    /**
     * Forwards typed text and picked notes from the suggestion field to the presenter, which
     * debounces searches and stores the chosen note.
     */
    private void setupSuggestionField() {
        suggestionField = new SuggestionField(binding.autoCompleteInput, binding.progressBar,
                new SuggestionField.SuggestionListener() {
                    @Override
                    public void onTextEdited(String text) {
                        presenter.onTextEdited(text);
                    }

                    @Override
                    public void onSuggestionSelected(Note selection) {
                        presenter.onNoteSelected(selection);
                    }
                });
    }

    /**
     * The activity's presenter object serves as the SearchModel this presenter reads and writes;
     * bindModel and bindView must come before load, which dereferences both.
     */
    private void bindPresenter() {
        presenter.bindModel(((MedicalDischargeActivity) requireActivity()).getPresenter());
        presenter.bindView(this);
        presenter.load();
    }

    /**
     * Each apply helper turns spinner position 0 into null, meaning no choice, and otherwise
     * passes the picked item on; e.g. picking position 2 of [empty, S1, S2] calls setSlot(S2).
     */
    private void applySlot(int i, Slot s) {
        presenter.setSlot(i == 0 ? null : s);
    }

    private void applyFirstOption(int i, SelectOption o) {
        presenter.setOption(i == 0 ? null : o);
    }

    private void applySecondOption(int i, SelectOption o) {
        presenter.setSecondOption(i == 0 ? null : o);
    }

    private void applyItem(int i, DisplayItem o) {
        presenter.selectItem(i == 0 ? null : o);
    }

    private void applyFifthOption(int i, SelectOption o) {
        presenter.selectOption(i == 0 ? null : o);
    }

    private void applySixthOption(int i, SelectOption o) {
        presenter.setCurrentOption(i == 0 ? null : o);
    }

    @Override
    public void disableSecondOption() {
        // Spinner2 holds the second options; disabling leaves only the dash.
        spinnerHelper.setItemsDisabled(binding.spinner2, dashOptionList());
    }

    @Override
    public void showFirstOptions() {
        // Spinner1 gets the yes/no list as is, with nothing prepended; its choices reach
        // presenter.setOption through applyFirstOption.
        spinnerHelper.setItemsWithOptionalCallback(binding.spinner1, SelectOption.yesNoOptions(), (position, item) -> applyFirstOption(position, (SelectOption) item));
    }

    @Override
    public void clearSuggestions() {
        suggestionField.clearSuggestions();
    }

    @Override
    public void hideProgress() {
        suggestionField.hideProgress();
    }

    @Override
    public void showSlots(List items) {
        // Slot choices in spinner3 reach presenter.setSlot, with an empty slot prepended as
        // position 0.
        spinnerHelper.setItemsEnabled(binding.spinner3, prependEmptySlot(items), (position, item) -> applySlot(position, (Slot) item));
    }

    @Override
    public void selectItem(DisplayItem item) {
        // Sets spinner4 to an item from the list already shown by showItems.
        spinnerHelper.selectItem(binding.spinner4, item);
    }

    @Override
    public void showSixthOptions() {
        // Spinner6 also takes the yes/no list unchanged; choices reach presenter.setCurrentOption.
        spinnerHelper.setItemsWithOptionalCallback(binding.spinner6, SelectOption.yesNoOptions(), (position, item) -> applySixthOption(position, (SelectOption) item));
    }

    @Override
    public void showSecondOptions(List items) {
        spinnerHelper.setItemsWithOptionalCallback(binding.spinner2, prependDashOption(items), (position, item) -> applySecondOption(position, (SelectOption) item));
    }

    @Override
    public void setSearchText(String text) {
        suggestionField.setText(text);
    }

    @Override
    public void showItems(List items) {
        // Item choices in spinner4 go to presenter.selectItem, which loads the slot list for the
        // chosen item.
        spinnerHelper.setItemsEnabled(binding.spinner4, prependPlaceholder(items), (position, item) -> applyItem(position, (DisplayItem) item));
    }

    @Override
    public void hideKeyboard() {
        // The autocomplete input is the view whose window the keyboard is hidden from.
        KeyboardUtils.hideKeyboard(requireActivity(), binding.autoCompleteInput);
    }

    @Override
    public void disableFifthOption() {
        spinnerHelper.setItemsDisabled(binding.spinner5, dashOptionList());
    }

    @Override
    public void selectSlot(Slot slot) {
        spinnerHelper.selectItem(binding.spinner3, slot);
    }

    @Override
    public void disableItems() {
        spinnerHelper.setItemsDisabled(binding.spinner4, placeholderList());
    }

    @Override
    public void showSuggestions(List suggestions) {
        suggestionField.showSuggestions(suggestions);
    }

    @Override
    public void showSuggestionProgress() {
        suggestionField.showProgress();
    }

    @Override
    public void selectSecondOption(SelectOption option) {
        spinnerHelper.selectItem(binding.spinner2, option);
    }

    @Override
    public void disableSlots() {
        spinnerHelper.setItemsDisabled(binding.spinner3, emptySlotList());
    }

    @Override
    public void showFifthOptions(List items) {
        spinnerHelper.setItemsWithOptionalCallback(binding.spinner5, prependDashOption(items), (position, item) -> applyFifthOption(position, (SelectOption) item));
        // Pickers are set up here, once the presenter has delivered the loaded lists, not in
        // onCreateView; each call builds fresh DateTimeField helpers for section1 and section2.
        setupPickers();
    }

    private void setupPickers() {
        setupDatePicker();
        setupTimePicker();
    }

    /**
     * Picker callbacks write to the activity's presenter directly, bypassing DischargePresenter.
     */
    private void setDateFromPicker(Calendar time) {
        ((MedicalDischargeActivity) requireActivity()).getPresenter().setDate(time);
    }

    private void setTimeRange(Integer first, Integer second) {
        ((MedicalDischargeActivity) requireActivity()).getPresenter().setRange(first, second);
    }

    /**
     * Shows today's date, forbids earlier dates, and pushes the current date to the activity
     * presenter so it holds a value even if the user never opens the picker; each
     * Calendar.getInstance() call yields a separate instance.
     */
    private void setupDatePicker() {
        DateTimeField pickerHelper = new DateTimeField(binding.section1.getRoot(), dateTimePicker);
        pickerHelper.bindDateListener(this::setDateFromPicker);
        pickerHelper.setDate(Calendar.getInstance());
        pickerHelper.setMinDate(Calendar.getInstance());
        ((MedicalDischargeActivity) requireActivity()).getPresenter().setDate(Calendar.getInstance());
    }

    private void setupTimePicker() {
        DateTimeField pickerHelper = new DateTimeField(binding.section2.getRoot(), dateTimePicker);
        pickerHelper.bindTimeListener(this::setTimeRange);
        // One Calendar feeds both the display and the initial value so they match; e.g. at 14:05
        // the field shows that time and setRange(14, 5) is sent, the hour in 24-hour form.
        Calendar now = Calendar.getInstance();
        pickerHelper.setTime(now);
        ((MedicalDischargeActivity) requireActivity()).getPresenter().setRange(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /**
     * After every edit of binding.editText, sends its full text to the activity presenter's
     * setCategoryName; the other two callbacks have nothing to do.
     */
    private class DischargeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            ((MedicalDischargeActivity) requireActivity()).getPresenter().setCategoryName(s.toString());
        }
    }
}
