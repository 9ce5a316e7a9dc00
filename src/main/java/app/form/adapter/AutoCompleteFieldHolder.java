/*
 * Binds an autocomplete text field to a form question and keeps it in step with the
 * SurgeryCheckListView listener. Typing at least three characters schedules a search after a 500
 * ms pause. The listener answers through onItems, which fills the dropdown, and a tap on a
 * suggestion is recorded through SuggestionClickListener. In single-value mode the field text
 * itself is the answer; in list mode the field is cleared after each pick and the chosen items
 * pile up in a RecyclerView below it. The handler, the pending search runnable and the text
 * watcher are shared by the holder and both inner classes.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.ItemsCallback;
import app.checklist.SurgeryCheckListView;

import app.ui2.EpisodeAdapter;

import app.ui.widgets.TextHelper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model3.ActionResponse;
import app.model3.Describable;
import app.model3.Question;
import app.model3.ResponseWrapper;
import app.model3.QuestionFieldType;
import app.model3.SelectOption;
import app.model3.CatalogProvider;

import app.util3.ColorUtils;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

/**
 * Binds a text field with type-ahead autocompletion.
 *
 * As the user types, results are fetched after a short debounce and offered
 * as suggestions.  In list mode, each chosen suggestion is added to a result
 * list instead of replacing the field value.
 */
class AutoCompleteFieldHolder extends BaseFieldView implements ItemsCallback {

    private final SurgeryCheckListView formListener;
    /**
     * When true, picks are collected as a list of entries shown in resultsView instead of being
     * held as the field's text.
     */
    private final boolean listMode;

    private AutoCompleteTextView inputView;
    private ProgressBar progressView;
    private RecyclerView resultsView;
    /**
     * Created afresh in resetWatcher; it must exist before the first text change, because the
     * watcher posts and cancels searches on it.
     */
    private Handler handler;
    /**
     * The one search waiting to run; it is cancelled and replaced on each qualifying keystroke, so
     * only the latest text is searched.
     */
    private Runnable pendingSearch;
    private SearchTextWatcher textWatcher;

    AutoCompleteFieldHolder(AndroidEnvironment resources,
                            SurgeryCheckListView listener,
                            boolean listMode,
                            TextHelper helper) {
        super(resources, listener, helper);
        this.formListener = listener;
        this.listMode = listMode;
    }

    private void bindViews(ViewGroup view) {
        inputView = (AutoCompleteTextView) view.findViewById(R.id.edit_field_edittext);
        progressView = (ProgressBar) view.findViewById(R.id.progress);
        resultsView = (RecyclerView) view.findViewById(R.id.items_list);
        inputView.setTag(NumberFormatUtil.randomInt(400));
    }

    /**
     * True shows the search icon and hides the spinner; false removes the icon and shows the
     * spinner while a search is pending. Drawable failures are swallowed so the spinner still
     * updates.
     */
    private void setLoading(boolean idle) {
        try {
            if (idle) {
                inputView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.search_accent, 0);
            } else {
                inputView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (Exception ignored) {
        }
        progressView.setVisibility(idle ? View.GONE : View.VISIBLE);
    }

    /**
     * Set as the results adapter's remove listener: it hands the wrapped item to addEntry for this
     * field, then drops its row from the list.
     */
    private void onOptionSelected(Describable item) {
        formListener.addEntry(field, ((ResponseWrapper) item).getItem());
        EpisodeAdapter adapter = (EpisodeAdapter) resultsView.getAdapter();
        if (adapter != null) {
            adapter.removeItem(item);
        }
    }

    /**
     * Replaces any existing results adapter, so the list shows exactly the given entries.
     */
    private void showResults(List results) {
        EpisodeAdapter adapter = new EpisodeAdapter(results, resources);
        adapter.setItemRemoveListener(this::onOptionSelected);
        resultsView.setAdapter(adapter);
        resultsView.setVisibility(View.VISIBLE);
    }

    private void applyQuestion(Question question) {
        // The watcher is detached while text is set in code, so restoring a stored answer neither
        // starts a search nor writes the title back.
        inputView.removeTextChangedListener(textWatcher);
        if (listMode) {
            inputView.setText("");
            // A null question, as passed after a pick, skips the lookup and leaves the shown
            // results as they are.
            List entries = question != null
                    ? formListener.getSectionEntries(question)
                    : null;
            if (entries != null && !entries.isEmpty()) {
                showResults(entries);
                // Only the first entry's success flag decides whether the card gets the accent
                // background.
                if (((ActionResponse) entries.get(0)).isSuccessful()) {
                    container.setBackgroundColor(
                            resources.dimenToPx(R.color.card_background_colorAccent));
                }
            }
        } else {
            ActionResponse current = question != null
                    ? formListener.getFirstItem(question)
                    : null;
            if (current != null) {
                inputView.setText(current.getMessage());
                if (current.isSuccessful()) {
                    container.setBackgroundColor(
                            resources.dimenToPx(R.color.card_background_colorAccent));
                }
            } else {
                inputView.setText("");
            }
        }
        // A fresh watcher is attached only now that the text is settled.
        resetWatcher();
    }

    /**
     * Removing the old watcher before adding the new one keeps a single watcher on the field; a
     * new Handler is created alongside it.
     */
    private void resetWatcher() {
        inputView.removeTextChangedListener(textWatcher);
        textWatcher = new SearchTextWatcher();
        inputView.addTextChangedListener(textWatcher);
        handler = new Handler();
    }

    /**
     * Order matters: initField sets up the shared field and container, bindViews looks up the
     * child views, and only then can bind fill them.
     */
    public void initView(Question question, ViewGroup container, boolean editable, int index) {
        super.initField(question, container, editable);
        bindViews(container);
        bind(question, editable, index);
    }

    @Override
    public void onIndexChanged(int index) {
        ColorUtils.setEditTextTint(inputView, index);
    }

    @Override
    public void onItems(final List items) {
        setLoading(true);
        ArrayAdapter adapter = new ArrayAdapter<>(inputView.getContext(),
                android.R.layout.simple_dropdown_item_1line, items);
        inputView.setAdapter(adapter);
        inputView.setOnItemClickListener(
                new SuggestionClickListener(getField(), items));
        inputView.showDropDown();
    }

    @Override
    public void bind(Question question, boolean readOnly, int index) {
        applyQuestion(question);
    }

    @Override
    public void selectOption(CatalogProvider option) {
        // With the watcher attached, clearing the text runs the short-text path, which cancels any
        // pending search and closes the dropdown.
        inputView.setText("");
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup parent, boolean editable, int index) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.autocomplete_field, parent, false);
        initView(question, root, editable, index);
        return root;
    }

    /**
     * Listens to typed characters and issues a search after a delay.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Outside list mode and contextual search the raw text is the answer, so every change
            // is stored at once, before any length check.
            if (!listMode && !QuestionFieldType.EDITABLE_CONTEXTUAL_SEARCH.equals(
                    field.getAnswerType())) {
                formListener.setSectionTitle(field, editable.toString());
            }
            // Empty text or fewer than three characters cancels the pending search and resets the
            // dropdown: typing "ab" does nothing more, while "abc" schedules a search.
            if (formListener == null
                    || StringUtils.isEmpty(editable.toString())
                    || editable.toString().length() < 3) {
                handler.removeCallbacks(pendingSearch);
                setLoading(true);
                inputView.dismissDropDown();
                inputView.setAdapter((ArrayAdapter) null);
                return;
            }
            // Each qualifying change restarts the 500 ms wait: typing "abc" and then "abcd" within
            // half a second drops the first runnable, so only one search runs.
            setLoading(false);
            handler.removeCallbacks(pendingSearch);
            // The runnable holds the live Editable, so the search uses whatever text is there when
            // it fires.
            pendingSearch = () -> scheduleSearch(editable);
            handler.postDelayed(pendingSearch, 500L);
        }

        private void scheduleSearch(Editable editable) {
            // Passes the field's format along with the text; results come back to onItems on the
            // holder.
            formListener.searchItems(
                    editable.toString(),
                    field.getFormat(),
                    AutoCompleteFieldHolder.this);
        }

    }

    /**
     * Handles a click on a suggestion row.
     */
    public class SuggestionClickListener implements AdapterView.OnItemClickListener {

        /**
         * The exact list given to the dropdown adapter, so a click position maps straight to the
         * chosen option.
         */
        private final List options;
        private final Question formField;

        public SuggestionClickListener(Question field, List options) {
            super();
            this.formField = field;
            this.options = options;
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // A pick ends the search: the pending one is cancelled and the spinner is hidden.
            setLoading(true);
            handler.removeCallbacks(pendingSearch);
            SelectOption chosen = (SelectOption) options.get(position);
            // List mode stores the pick as an entry, appends it to the results and clears the
            // field for the next search. Contextual search stores the option itself. Any other
            // type keeps only the label as the answer text.
            if (listMode) {
                formListener.updateEntry(formField, chosen);
                addOrUpdateResult(new ResponseWrapper(formField, (SelectOption) options.get(position)));
                applyQuestion(null);
            } else if (formField.getAnswerType().equals(QuestionFieldType.EDITABLE_CONTEXTUAL_SEARCH)) {
                formListener.updateEntry(formField, chosen);
            } else {
                formListener.setSectionTitle(formField, chosen.getLabel());
            }
        }

        /**
         * Creates the results list on the first pick; after that it appends and scrolls to
         * itemCount minus one so the newest entry is in view.
         */
        private void addOrUpdateResult(final ActionResponse response) {
            if (resultsView.getAdapter() == null) {
                List<ActionResponse> list = new ArrayList<>();
                list.add(response);
                showResults(list);
            } else {
                ((EpisodeAdapter) resultsView.getAdapter()).addItem(response);
                resultsView.scrollToPosition(resultsView.getAdapter().getItemCount() - 1);
            }
        }

    }

}
