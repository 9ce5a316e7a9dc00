/*
 * Drives a long discharge form of spinners, radio pairs and two search fields as the passive view
 * of ListPresenter. onCreateView takes the shared SearchModel from the host activity, wires widget
 * listeners that forward each user choice to the presenter, and then hands the presenter this view
 * and the model and calls init. The presenter calls back through the ListView methods to fill,
 * show, hide or lock fields. Every spinner list gets a placeholder in slot 0, so selection
 * handlers turn position 0 into null and any code that selects by index adds one. A launched form
 * activity reports back through activityLauncher.
 */
package app.discharge;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.allergies.FilterableArrayAdapter;
import app.binding.ScrollFormBinding;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CodeLabel;
import app.model3.DischargeInfo;
import app.model3.InterceptorFactory;
import app.model3.Note;
import app.model3.SelectOption;
import app.model3.SelectableOption;
import app.model3.SurgeryCase;
import app.ui.LabelResolver;
import app.ui.widgets.SpinnerHelper;
import app.ui.widgets.ViewHelper;
import app.ui2.ActivityDestination;
import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalDischargeFormFragment extends HiltMedicalDischargeFormFragmentBase  implements ListPresenter.ListView {
   /**
    * These package-visible fields are set by MedicalDischargeFormFieldInjector before the view is
    * created.
    */
   SpinnerHelper spinnerHelper; // 注释：Inject
   ListPresenter presenter; // 注释：Inject
   ViewHelper visibilityHelper; // 注释：Inject
   private ScrollFormBinding binding;
   /**
    * Wraps the first search field. It is created in initAutoComplete and used by the suggestion
    * and progress callbacks.
    */
   private SuggestionField searchController;
   ResourceProvider formResources; // 注释：Inject
   /**
    * Set first in onCreateView, because presenter setup, the tint lookup and the yes/no handler
    * all read it.
    */
   private SearchModel dischargeState;
   SyncCallbacks submitter; // 注释：Inject
   /**
    * Registered as a field initializer because the AndroidX result API requires registration
    * before the fragment is created; the result goes to onActivityResult.
    */
   private final ActivityResultLauncher<android.content.Intent> activityLauncher = registerForActivityResult(
         new ActivityResultContracts.StartActivityForResult(), 
         result -> onActivityResult(result));

   /**
    * The label and spinner always change together, and hidden fields use GONE so they leave no
    * gap.
    */
   private void setFieldVisible(TextView label, Spinner spinner, boolean visible) {
      int visibility = visible ? View.VISIBLE : View.GONE;
      spinner.setVisibility(visibility);
      label.setVisibility(visibility);   }

   /**
    * Checking one button of a RadioGroup unchecks the other and fires the group's listener, so the
    * matching model or presenter update follows.
    */
   private void selectRadio(RadioButton left, RadioButton right, boolean selectLeft) {
      if (selectLeft) {
         left.setChecked(true);
      } else {
         right.setChecked(true);
      }
   }

   /**
    * Uses one color, resolved the same way EvaluationListFragment resolves its row tint, for the
    * first search field and all four radio buttons. The screen width is read again before each
    * button and passed as the size argument.
    */
   private void bindFormFields() {
      LabelResolver resolver = new LabelResolver(this.formResources);
      int tint = resolver.resolveLabel(this.dischargeState.getFilterSet(), this.dischargeState.getForm());
      ColorUtils.setEditTextTint(this.binding.autoCompleteFirst, tint);
      RadioButton dischargeChoice = this.binding.radioThird;
      int minSize = this.formResources.getScreenWidth();
      ColorUtils.setCompoundButtonTint(dischargeChoice, tint, minSize);
      RadioButton voidChoice = this.binding.radioFourth;
      minSize = this.formResources.getScreenWidth();
      ColorUtils.setCompoundButtonTint(voidChoice, tint, minSize);
      RadioButton yesChoice = this.binding.radioFirst;
      minSize = this.formResources.getScreenWidth();
      ColorUtils.setCompoundButtonTint(yesChoice, tint, minSize);
      RadioButton noChoice = this.binding.radioSecond;
      minSize = this.formResources.getScreenWidth();
      ColorUtils.setCompoundButtonTint(noChoice, tint, minSize);   }

   /**
    * Typing in the first field goes to onSearchTextChanged, and picking a suggestion passes the
    * chosen Note to onStatusLoaded.
    */
   private void initAutoComplete() {
      this.searchController = new SuggestionField(this.binding.autoCompleteFirst, this.binding.progressFirst, new SuggestionField.SuggestionListener() {
         public void onTextEdited(String query) {
            MedicalDischargeFormFragment.this.presenter.onSearchTextChanged(query);
         }
         public void onSuggestionSelected(Note patient) {
            MedicalDischargeFormFragment.this.presenter.onStatusLoaded(patient);
         }
      });
   }

   /**
    * A cleared group reports -1 and stores null; radioSecond stores true and radioFirst stores
    * false. setDetailFlag checks these buttons from code, so it also reaches here.
    */
   private void onYesNoChanged(RadioGroup group, int checkedId) {
      dischargeState.setSubscribed(checkedId == -1 ? null : Boolean.valueOf(checkedId == R.id.radioSecond));
   }

   private void onSecondYesNoChanged(RadioGroup group, int checkedId) {
      // Same three states: null when cleared, true only for radioFourth, the yes button.
      presenter.setFavorite(checkedId == -1 ? null : Boolean.valueOf(checkedId == R.id.radioFourth));
   }

   private void onNextClicked(View v) {
      presenter.showSummary();
   }

   private void onSkipClicked(View v) {
      presenter.showLoadError();
   }

   private void searchItem(String categoryName) {
      searchController.setText(categoryName);
   }

   /**
    * Like the other spinner handlers below, this maps the placeholder at position 0 to null, so
    * the presenter sees a cleared choice rather than the "-" option.
    */
   private void onTypeSelected(int position, SelectOption item) {
      presenter.setCategory(position == 0 ? null : item);
   }

   private void onStatusSelected(int position, SelectOption item) {
      presenter.openItem(position == 0 ? null : item);
   }

   private void onCodeSelected(int position, SelectOption item) {
      presenter.setPendingCategory(position == 0 ? null : item);
   }

   private void onReasonSelected(int position, SelectableOption item) {
      presenter.saveBookmark(position == 0 ? null : item);
   }

   private void onLocationSelected(int position, SelectOption item) {
      presenter.selectCategory(position == 0 ? null : item);
   }

   private void onDoctorSelected(int position, DischargeInfo item) {
      presenter.bindAssignment(position == 0 ? null : item);
   }

   private void onSuggestionClicked(List items, AdapterView parent, View view, int position, long id) {
      // The suggestion list must hold InterceptorFactory objects for this cast.
      presenter.loadHistory((InterceptorFactory) items.get(position));
      // Closes the keyboard from the second search field once the picked item has been handed to
      // the presenter.
      KeyboardUtils.hideKeyboard(this.requireActivity(), this.binding.autoCompleteSecond);
   }

   private void onActivityResult(ActivityResult result) {
      // Any other result code, such as a cancelled activity, is ignored.
      if (result.getResultCode() == Activity.RESULT_OK) {
         presenter.checkAvailability();
      }
   }

   /**
    * Unlike setItemsEnabled, this path also makes the label and spinner visible.
    */
   private void setupSpinner(TextView label, Spinner spinner, List items, SpinnerHelper.OnItemSelectedCallback callback) {
      spinnerHelper.setItemsWithOptionalCallback(spinner, items, callback);
      setFieldVisible(label, spinner, true);
   }

   // Position 0 holds the "-" placeholder, which the selection callbacks map to null.
   private List withEmptyOption(List categories) {
      // Copies the list, so the caller's list is left unchanged; an item at index 2 there ends up
      // at index 3 here. A null list makes the ArrayList copy throw.
      SelectOption emptyOption = new SelectOption("-", formResources.getString(R.string.stringselect_string));
      List items = new ArrayList(categories);
      items.add(0, emptyOption);
      return items;
   }

   /**
    * Same as withEmptyOption, but the placeholder is a SelectableOption to match the cast in the
    * reason spinner's handler.
    */
   private List withEmptyReasonOption(List categories) {
      SelectableOption emptyOption = new SelectableOption("-", this.formResources.getString(R.string.stringselect_string));
      ArrayList items = new ArrayList(categories);
      items.add(0, emptyOption);
      return items;
   }

   private List withEmptyDoctorOption(List doctors) {
      DischargeInfo emptyOption = new DischargeInfo(this.formResources.getString(R.string.stringselect_string));
      // Unlike the other helpers, a null doctor list is taken as empty, which gives a spinner
      // holding only the placeholder.
      ArrayList items = doctors == null ? new ArrayList() : new ArrayList(doctors);
      items.add(0, emptyOption);
      return items;
   }

   private void bindPrimaryRadio() {
      binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) ((group, checkedId) -> onYesNoChanged(group, checkedId)));
   }

   /**
    * Runs before initPresenter, so radio changes that presenter.init makes from code already reach
    * these handlers.
    */
   private void setupListeners() {
      bindNextButton();
      bindRemarksWatcher();
      bindCancelButton();
      bindSecondaryRadio();
      bindPrimaryRadio();
   }

   private void bindSecondaryRadio() {
      binding.radioGroupTwo.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) ((group, checkedId) -> onSecondYesNoChanged(group, checkedId)));
   }

   private void bindNextButton() {
      binding.iconImage.setOnClickListener((view) -> onNextClicked(view));
   }

   private void bindRemarksWatcher() {
      this.binding.autoCompleteSecond.addTextChangedListener(new TextWatcher() {
         // Each edit of the second field sends its full text to onSearchQueryChanged after the
         // change has been applied.
         public void afterTextChanged(Editable editable) {
            MedicalDischargeFormFragment.this.presenter.onSearchQueryChanged(editable.toString());
         }
         public void beforeTextChanged(CharSequence charSequence, int i, int i_1, int i_2) {
         }
         public void onTextChanged(CharSequence charSequence, int i, int i_1, int i_2) {
         }
      });
   }

   private void bindCancelButton() {
      binding.labelTen.setOnClickListener((view) -> onSkipClicked(view));
   }

   /**
    * The view, items and model are all given to the presenter before init, so init can read them
    * and call back into this fragment.
    */
   private void initPresenter() {
      presenter.setView(this);
      presenter.setItems(dischargeState.getFavorites());
      presenter.setModel(dischargeState);
      presenter.init();
   }

   private void setSectionVisible(boolean visible) {
      visibilityHelper.setVisibleIf(binding.labelFour, visible);
      visibilityHelper.setVisibleIf(binding.autoCompleteSecond, visible);
   }

   public void showRelated(List categories) {
      spinnerHelper.setItemsEnabled(binding.spinnerFirst, withEmptyOption(categories), ((position, item) -> onTypeSelected(position, (SelectOption)item)));
   }

   /**
    * Hides the history spinner and its label together.
    */
   public void clearResults() {
      setFieldVisible(binding.labelSix, binding.spinnerSecond, false);
   }

   public void showHistoryItems(List historyItems) {
      spinnerHelper.setItemsEnabled(binding.spinnerSecond, withEmptyOption(historyItems), ((position, item) -> onStatusSelected(position, (SelectOption)item)));
   }

   public void showLoading() {
      binding.progressSecond.setVisibility(View.VISIBLE);
   }

   /**
    * radioThird and radioFourth form the second pair; updateHeader enables them and showCompleted
    * disables them.
    */
   public void setButtonsEnabled(boolean evaluated) {
      this.binding.radioThird.setEnabled(evaluated);
      this.binding.radioFourth.setEnabled(evaluated);
   }

   public void selectItemAt(int index, SelectableOption category, boolean cancellable) {
      // Removing the listener when not cancellable keeps the selection below from reaching
      // onReasonSelected. The bookmark is then applied directly and the spinner is locked. For
      // example, index 0 with cancellable false selects slot 1, applies the category and disables
      // the spinner.
      if (!cancellable) {
         binding.spinnerSixth.setOnItemSelectedListener(null);
      }

      binding.spinnerSixth.setSelection(index + 1);
      presenter.applyBookmark(category);
      binding.spinnerSixth.setEnabled(cancellable);
   }

   public void showFavorited() {
      this.binding.radioGroup.setVisibility(View.VISIBLE);
   }

   public void displayQuery(String query) {
      binding.labelTwo.setText(query);
   }

   /**
    * Drops the suggestion adapter and closes any open list on the second field.
    */
   public void showEmptyState() {
      this.binding.autoCompleteSecond.setAdapter(null);
      this.binding.autoCompleteSecond.dismissDropDown();
   }

   public void hideError() {
      searchController.clearSuggestions();
   }

   public void showItemDetails(Booking form, Encounter reference, CodeLabel category) {
      // Passes activityLauncher, so the launched form's result comes back to onActivityResult. The
      // category code is wrapped in a SurgeryCase.
      this.submitter.onFileDownloaded(form.getKey2(), reference.getName(), form.getId(),
            reference.getCode(), new SurgeryCase(category.getCode()), null, ActivityDestination.CREATE_FORM_VIEW,
            this.activityLauncher);
   }

   public void clearSelection() {
      // Clearing fires onSecondYesNoChanged with -1, which sets the favorite to null.
      binding.radioGroupTwo.clearCheck();
   }

   public void showSaved(List savedItems) {
      spinnerHelper.setItemsWithOptionalCallback(binding.spinnerFourth, withEmptyOption(savedItems), ((position, item) -> onLocationSelected(position, (SelectOption)item)));
      setFieldVisible(binding.labelEight, binding.spinnerFourth, true);
   }

   public void hideProgress() {
      this.searchController.hideProgress();
   }

   public void showNoSelection() {
      // Hides cards three and four, the header card and title, and then cardTwo.
      setSectionsVisible(true, false);
      binding.cardTwo.setVisibility(View.GONE);
   }

   public void showCategoryName(String categoryName) {
      // post defers setting the text to a later pass of the UI thread's message queue instead of
      // doing it inside this call.
      this.binding.autoCompleteFirst.post(() -> {
         this.searchItem(categoryName);
      });
   }

   public void scrollTo(int index) {
      // Adds one to skip the placeholder; selectPosition does the same for the doctor spinner.
      this.binding.spinnerSixth.setSelection(index + 1);
   }

   public void hideDetail() {
      // Clearing fires onYesNoChanged with -1, which sets subscribed to null.
      this.binding.radioGroup.clearCheck();
   }

   public void clearFavorite() {
      this.binding.radioGroup.setVisibility(View.GONE);
   }

   public void showRelatedItems(List summaries) {
      setupSpinner(binding.labelSeven, binding.spinnerThird, withEmptyOption(summaries), ((position, item) -> onCodeSelected(position, (SelectOption)item)));
   }

   public void resetScroll() {
      // Hides the third spinner and its label.
      setFieldVisible(binding.labelSeven, binding.spinnerThird, false);
   }

   public void showProgress() {
      // Sets progressSecond to GONE; showLoading is the call that makes it visible.
      binding.progressSecond.setVisibility(View.GONE);
   }

   public void showList(List items) {
      // Items must be InterceptorFactory, because onSuggestionClicked casts the clicked one.
      binding.autoCompleteSecond.setAdapter(new FilterableArrayAdapter(this.requireActivity(), items));
      // Opens the list at once, without waiting for the user to type.
      this.binding.autoCompleteSecond.showDropDown();
      // The handler keeps the same list, so the clicked position indexes into it.
      binding.autoCompleteSecond.setOnItemClickListener((parent, view, position, id) -> onSuggestionClicked(items, parent, view, position, id));
   }

   public void updateHeader() {
      setButtonsEnabled(true);
   }

   public void showAssignmentHint() {
      setSectionVisible(true);
   }

   public void showItems(List items) {
      setupSpinner(binding.labelNine, binding.spinnerFifth, withEmptyDoctorOption(items), ((position, item) -> onDoctorSelected(position, (DischargeInfo)item)));
   }

   public void showLoadingIndicator() {
      this.binding.cardTwo.setVisibility(View.VISIBLE);
   }

   public void hideHistory() {
      // Acts only while spinnerSecond is enabled: it refills the spinner read-only with just the
      // placeholder and shows it. clearCategory does the same for spinnerFirst.
      if (binding.spinnerSecond.isEnabled()) {
         spinnerHelper.setItemsReadOnly(binding.spinnerSecond, withEmptyOption(new ArrayList()));
         setFieldVisible(binding.labelSix, binding.spinnerSecond, true);
      }
   }

   public void clearSuggestions() {
      setFieldVisible(binding.labelFive, binding.spinnerFirst, false);
   }

   public void setSelectionEnabled(boolean cancelable) {
      // true checks radioFourth, which sets the favorite to true through onSecondYesNoChanged;
      // false checks radioThird.
      selectRadio(binding.radioFourth, binding.radioThird, cancelable);
   }

   public void showNotFound() {
      setFieldVisible(binding.labelNine, binding.spinnerFifth, false);
   }

   public void resetFilters() {
      KeyboardUtils.hideKeyboard(requireActivity(), binding.autoCompleteFirst);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // The model must be taken first; the steps after it depend on it. initAutoComplete comes
      // before initPresenter so searchController exists when the presenter first calls back.
      this.dischargeState = ((DischargeHost)this.requireActivity()).getPresenter();
      this.binding = ScrollFormBinding.inflate(this.getLayoutInflater());
      this.initAutoComplete();
      this.setupListeners();
      this.initPresenter();
      this.bindFormFields();
      return this.binding.getRoot();
   }

   public void hideFilters() {
      this.setSectionVisible(false);
      // Clearing the text also fires the remarks watcher, so onSearchQueryChanged receives an
      // empty string.
      this.binding.autoCompleteSecond.setText("");
   }

   public void selectPosition(int index) {
      this.binding.spinnerFifth.setSelection(index + 1);
   }

   public void setDetailFlag(boolean enabled) {
      ScrollFormBinding formBinding = this.binding;
      RadioButton secondChoice = formBinding.radioSecond;
      RadioButton firstChoice = formBinding.radioFirst;
      // true checks radioSecond, which makes subscribed true through onYesNoChanged; false checks
      // radioFirst.
      this.selectRadio(secondChoice, firstChoice, enabled);
   }

   public void showCategories(List categories) {
      spinnerHelper.setItemsEnabled(binding.spinnerSixth, withEmptyReasonOption(categories), ((position, item) -> onReasonSelected(position, (SelectableOption)item)));
   }

   public void showCompleted() {
      this.setButtonsEnabled(false);
   }

   public void clearCategory() {
      if (binding.spinnerFirst.isEnabled()) {
         spinnerHelper.setItemsReadOnly(binding.spinnerFirst, withEmptyOption(new ArrayList()));
         setFieldVisible(binding.labelFive, binding.spinnerFirst, true);
      }
   }

   public void showSuggestions(List categories) {
      searchController.showSuggestions(categories);
   }

   public void showSearching() {
      searchController.showProgress();
   }

   public void disableLocation() {
      this.binding.spinnerSixth.setEnabled(false);
   }

   public void setFilterActive(boolean visible) {
      // Always shows cards three and four; visible only decides whether the header card and title
      // are shown too, and false leaves the header as it was.
      this.setSectionsVisible(visible, true);
   }

   public void hideBusy() {
      this.binding.cardTwo.setVisibility(View.GONE);
   }

   /**
    * cardThree and cardFour follow visible, while the header card and title change only when
    * header is true. For example, (true, false) hides all four and (false, true) shows only cards
    * three and four.
    */
   void setSectionsVisible(boolean header, boolean visible) {
      this.visibilityHelper.setVisibleIf(this.binding.cardThree, visible);
      this.visibilityHelper.setVisibleIf(this.binding.cardFour, visible);
      if (header) {
         this.visibilityHelper.setVisibleIf(this.binding.headerCard, visible);
         this.visibilityHelper.setVisibleIf(this.binding.headerTitle, visible);
      }

   }

}
