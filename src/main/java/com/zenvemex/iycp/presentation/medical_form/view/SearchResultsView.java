/*
 * Shows a search box with a results list and forwards queries to a FormView presenter. The
 * constructor only looks up the child views. initialize() must then be called to set the presenter
 * and attach the text, keyboard and voice listeners, because submissions use the presenter. Each
 * text change, keyboard Done and voice result sends the current text through submitSearchText. The
 * presenter calls back through the FormContentView methods to show loading, items or empty states,
 * and picking a row reports it back through showDocument.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checklist.FormView;
import app.android.AndroidEnvironment;
import app.util3.KeyboardUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.model3.LabeledNode;
import app.prescription2.Refreshable;
import com.zenvemex.iycp.R;
import speech.VoiceRecognizer;
import app.ui2.EpisodeActions;
import app.ui2.RowAdapter;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsView implements FormView.FormContentView {

    protected final Activity activity;

    protected final AndroidEnvironment searchConfig;

    /**
     * Null until initialize() runs; any submission before that would dereference null.
     */
    protected FormView presenter;

    protected EditText searchInput;

    protected View voiceButton;

    protected RecyclerView resultsList;

    private RowAdapter adapter;

    private ProgressBar progressBar;

    private TextView emptyMessage;

    /**
     * Handed to each VoiceRecognizer built in startVoiceSearch so its result can be delivered
     * back; onVoiceResult processes that result.
     */
    private final ActivityResultLauncher resultCallback;

    public SearchResultsView(Activity context,
                             View view,
                             AndroidEnvironment config,
                             ActivityResultLauncher callback) {
        this.activity = context;
        this.searchConfig = config;
        this.resultCallback = callback;
        // The view must contain all five ids, or the matching fields stay null and later
        // visibility calls fail.
        this.findViews(view);
    }

    private void setupSearchInput() {
        searchInput.setOnEditorActionListener(this::onEditorAction);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every change, including programmatic setText, so each keystroke sends a
            // fresh query.
            @Override
            public void afterTextChanged(Editable s) {
                submitSearchText();
            }
        });
    }

    private void setupVoiceButton() {
        voiceButton.setOnClickListener(this::onVoiceClick);
    }

    private void findViews(View view) {
        this.searchInput = view.findViewById(R.id.search_input_2);
        this.progressBar = view.findViewById(R.id.progress_bar_4);
        this.resultsList = view.findViewById(R.id.results_list);
        this.emptyMessage = view.findViewById(R.id.empty_message);
        this.voiceButton = view.findViewById(R.id.voice_button);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done is consumed; returning false for other actions leaves them to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitSearchText();
            hideKeyboard();
            return true;
        }
        return false;
    }

    private void onVoiceClick(View view) {
        startVoiceSearch();
    }

    private void startVoiceSearch() {
        try {
            VoiceRecognizer voiceRecognizer = new VoiceRecognizer(activity, searchConfig);
            voiceRecognizer.setResultHandler(resultCallback);
        } catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    private void submitSearchText() {
        // The full current text is sent each time, not just the latest change.
        String searchQuery = searchInput.getText().toString();
        presenter.showError(searchQuery);
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List items) {
        // A non-empty list replaces the empty message with the list; otherwise the reverse.
        if (!CollectionUtils.isEmptyList(items)) {
            resultsList.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
            // The items are copied into a new list, and a fresh adapter replaces the previous one
            // on every call.
            RowAdapter adapter = createAdapter(new ArrayList<LabeledNode>(items));
            resultsList.setAdapter(adapter);
        } else {
            emptyMessage.setVisibility(View.VISIBLE);
            resultsList.setVisibility(View.GONE);
        }
    }

    protected RowAdapter createAdapter(List items) {
        // Kept in a field so ItemSelectionListener calls restoreItems on the adapter most recently
        // created.
        adapter = new RowAdapter(items, searchConfig);
        adapter.setSelectionEnabled(true);
        adapter.setUseIcons(false);
        adapter.setSelectable(false);

        adapter.setActions(new ItemSelectionListener());
        return adapter;
    }

    @Override
    public void showEmptyState() {
        // Only the list is hidden; the empty message keeps whatever visibility it had.
        resultsList.setVisibility(View.GONE);
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity, searchInput);
    }

    protected void initialize(String label, FormView listener) {
        this.presenter = listener;
        this.searchInput.setHint(label);
        this.setupSearchInput();
        this.setupVoiceButton();
    }

    @Override
    public void showNetworkError() {
        // Shows the list with an empty adapter and hides the empty message, so the screen is blank
        // rather than showing the message.
        resultsList.setVisibility(View.VISIBLE);
        emptyMessage.setVisibility(View.GONE);
        RowAdapter adapter = createAdapter(new ArrayList<LabeledNode>());
        resultsList.setAdapter(adapter);
    }

    public void onVoiceResult(int resultCode, Intent data) {
        // Cancelled or failed recognition, or a missing intent, leaves the search box untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<String> detectedWords = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (detectedWords != null && !detectedWords.isEmpty()) {
                // Only the first candidate is used; for results "fever", "fever test" the box gets
                // "fever".
                String query = detectedWords.get(0);
                searchInput.setText(query);
                submitSearchText();
            }
        }
    }

    /**
     * Only onSave acts: it reports the chosen row to the presenter and restores the adapter's
     * items; the other callbacks do nothing or return false.
     */
    private class ItemSelectionListener implements EpisodeActions {

        @Override
        public void onDelete(LabeledNode selectedItem) {
        }

        @Override
        public void onSave(LabeledNode selectedItem, Refreshable refreshable) {
            presenter.showDocument(selectedItem);
            adapter.restoreItems();
        }

        @Override
        public boolean canEdit(LabeledNode selectedItem) {
            return false;
        }

        @Override
        public boolean canStart(LabeledNode selectedItem) {
            return false;
        }

        @Override
        public void onRefresh() {
        }
    }

    @Override
    public void showRetry() {
        // Only hides the progress bar; the list and empty message are left as they were.
        progressBar.setVisibility(View.GONE);
    }
}
