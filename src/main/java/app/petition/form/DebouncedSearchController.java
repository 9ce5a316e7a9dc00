/*
 * Debounces queries on a Handler tied to the creating thread. Each text change cancels any pending
 * run and clears the current pick through onSelect(null). For three or more characters it also
 * schedules search 600 ms later. Results return through showResults to the attached
 * SearchResultView. setView must be called before the other methods, since they all call the view.
 */
package app.petition.form;

import android.os.Handler;

import java.util.List;

/**
 * Controla búsquedas con retardo para evitar llamadas innecesarias mientras el usuario escribe.
 */
public abstract class DebouncedSearchController {
    private final Handler handler = new Handler();
    private Runnable pendingSearch;
    private SearchResultView listener;
    private String query;

    private Runnable searchRunnable() {
        if (pendingSearch == null) {
            pendingSearch = this::runSearch;
        }
        return pendingSearch;
    }

    private void runSearch() {
        listener.showLoading();
        search(query, this);
    }

    public void cancel() {
        handler.removeCallbacks(searchRunnable());
        listener.hideLoading();
        listener.clearItems();
    }

    abstract public void search(String query, DebouncedSearchController searchView);

    abstract public void onSelect(Object object);

    void onQueryChanged(String text) {
        if (query != null && query.equals(text)) return;
        query = text;
        handler.removeCallbacks(searchRunnable());
        onSelect(null);
        if (text.length() > 2) {
            // Nulling the runnable makes searchRunnable build a fresh one, so this post is what
            // the next removeCallbacks targets. runSearch reads query when it fires, so typing
            // "abc" then "abcd" within 600 ms searches only "abcd".
            pendingSearch = null;
            listener.showLoading();
            handler.postDelayed(searchRunnable(), 600);
        } else {
            listener.hideLoading();
            listener.clearItems();
        }
    }

    public void showResults(List object) {
        listener.hideLoading();

        if (object != null) listener.showItems(object);
        else listener.clearItems();
    }

    public void setView(SearchResultView resultView) {
        listener = resultView;
    }

    public interface SearchResultView {
        void showItems(List items);

        void showLoading();

        void hideLoading();

        void clearItems();
    }
}
