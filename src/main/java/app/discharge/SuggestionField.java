/*
 * Joins an AutoCompleteTextView and a progress bar into a suggestion input. Text edits are
 * reported to the listener. Callers can show or hide progress, install a fresh list of Note
 * suggestions with its dropdown, or clear them. A tapped suggestion is looked up by position in
 * the list given to the latest showSuggestions call and handed to the listener.
 */
package app.discharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import app.allergies.FilterableArrayAdapter;
import app.model3.Note;

import java.util.List;

public class SuggestionField {
    private final AutoCompleteTextView textField;
    private final ProgressBar progressBar;
    private final SuggestionListener listener;
    public SuggestionField(
            AutoCompleteTextView textField,
            ProgressBar progressBar,
            SuggestionListener listener
    ) {
        this.textField = textField;
        this.progressBar = progressBar;
        this.listener = listener;
    }

    public void showSuggestions(List<Note> suggestions) {
        textField.setAdapter(new FilterableArrayAdapter(textField.getContext(), suggestions));
        textField.showDropDown();
        // Replaces any earlier click listener, so clicks resolve against the list captured by this
        // call.
        textField.setOnItemClickListener((parent, view, position, id) -> onItemSelected(suggestions,
                parent,
                view,
                position,
                id));
    }

    private void onItemSelected(List<Note> suggestions,
                                AdapterView<?> parent,
                                View view,
                                int position,
                                long id
    ) {
        listener.onSuggestionSelected(suggestions.get(position));
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void clearSuggestions() {
        textField.setAdapter(null);
        textField.dismissDropDown();
    }

    public void setText(String problem) {
        // A null argument leaves the current text. The watcher is added after the text is set, so
        // the initial text is not reported as an edit; each call adds one more watcher.
        if (problem != null)textField.setText(problem);
        textField.addTextChangedListener(new TextChangeWatcher());
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires after every change, including programmatic ones made once the watcher is
            // attached.
            listener.onTextEdited(editable.toString());
        }
    }

    public interface SuggestionListener {
        void onTextEdited(String text);

        void onSuggestionSelected(Note suggestion);
    }
}
