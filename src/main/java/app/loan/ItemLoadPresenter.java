/*
 * Loads one case for the item list. configure stores the query, filter, sort and both views, then
 * shows loading and asks the auth flow to run the fetch after login. The fetch hands the stored
 * parameters and an ItemLoadCallback to the case loader, and that callback writes the result back
 * into this presenter's package-visible fields. The text listener hooks do nothing.
 */
package app.loan;

import app.android.AndroidEnvironment;
import app.login.AuthFlow;
import app.model3.FormField;
import app.ui3.TextListener;
import app.usecase.CaseLoader;

public class ItemLoadPresenter implements TextListener {
    final AndroidEnvironment context;
    private final CaseLoader service;
    private String sort;
    private String filter;
    AuthFlow baseView;
    ItemListView listView;
    private String queryType;
    private String query;
    /**
     * Null until ItemLoadCallback stores the loaded unit.
     */
    FormField item;

    public ItemLoadPresenter(AndroidEnvironment androidEnvironment, CaseLoader valueLoader) {
        this.service = valueLoader;
        this.context = androidEnvironment;
    }

    private void beginLoad() {
        baseView.getView().showLoading();
        ItemLoadPresenter presenter = this;
        // The fetch waits for the auth flow to confirm login.
        presenter.baseView.runAfterLogin(() -> { presenter.fetchItem(); });

    }

    private void fetchItem() {
        this.service.loadValue(this.query, this.queryType, this.filter, sort, new ItemLoadCallback(this));
    }

    @Override
    public void onPrimaryText(String text) {
    }

    /** System back and the toolbar's home arrow: the screen closes. */
    public void hideLoading() {
        baseView.getView().close();
    }

    @Override
    public void onSecondaryText(String text) {
    }

    @Override
    public void onTertiaryText(String s) {

    }

    /**
     * Must be called before anything else here, because beginLoad reads baseView right away.
     */
    public void configure(String queryType, String query, String filter, String sort, AuthFlow authFlow, ItemListView itemListView) {
        this.queryType = queryType;
        this.query = query;
        this.filter = filter;
        this.sort = sort;
        listView = itemListView;
        baseView = authFlow;
        // Runs last so every field the fetch reads is already set.
        beginLoad();
    }
}
