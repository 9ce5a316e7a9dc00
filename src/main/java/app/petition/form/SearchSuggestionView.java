/*
 * Ties an AutoCompleteTextView and a ProgressBar to a DebouncedSearchController. The watcher feeds
 * every edit to onQueryChanged, and the controller calls back through showLoading, hideLoading,
 * showItems and clearItems. A tapped suggestion is passed to the controller's onSelect, and
 * setQueryText changes the text without counting as a query.
 */
package app.petition.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import java.util.List;

import app.allergies.FilterableArrayAdapter;
import app.util3.KeyboardUtils;

/**
 * Adaptador que conecta un {@link DebouncedSearchController} con la lista de sugerencias.
 */
public class SearchSuggestionView implements DebouncedSearchController.SearchResultView {
    private final DebouncedSearchController controller;
    private final AutoCompleteTextView input;
    private final ProgressBar progress;
    private final SearchTextWatcher watcher;

    public SearchSuggestionView(AutoCompleteTextView input, ProgressBar progress, DebouncedSearchController controller) {
        this.input = input;
        this.progress = progress;
        this.controller = controller;
        this.watcher = new SearchTextWatcher();
        // The view is registered before the watcher is attached, so the first edit finds the
        // controller already able to call back.
        controller.setView(this);
        input.addTextChangedListener(watcher);
    }

    private void onItemClicked(final List items, AdapterView<?> list, View view, int position, long long1) {
        // Cancelling first stops any pending search and clears the dropdown before the chosen item
        // is reported.
        controller.cancel();
        controller.onSelect(items.get(position));
        KeyboardUtils.hideKeyboard(input.getContext(), input);
    }

    @Override
    public void showItems(final List items) {
        input.setAdapter(new FilterableArrayAdapter(
                input.getContext(), items));
        input.showDropDown();
        // The click listener captures this result list, so the tapped position indexes the same
        // items the adapter shows.
        input.setOnItemClickListener((parent, anyView, position, longId) -> onItemClicked(items, parent, anyView, position, longId));
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void clearItems() {
        input.setAdapter(null);
        input.dismissDropDown();
    }

    public void setQueryText(String text) {
        // Detaching the watcher keeps this write away from onQueryChanged. Otherwise the write
        // would clear the current pick through onSelect(null) and might schedule a search.
        input.removeTextChangedListener(watcher);
        input.setText(text);
        input.addTextChangedListener(watcher);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            controller.onQueryChanged(s.toString());
        }
    }
}
