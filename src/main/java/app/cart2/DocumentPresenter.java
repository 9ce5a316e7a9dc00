/*
 * Connects a DocumentView to remote loaders: it loads items by an id, searches articles with a
 * query and a limit, creates an order through the value or checklist loader, and exports a file by
 * resolving a URL that is stored on an item. Loading is shown and hidden through AuthFlow's view,
 * and payment errors go through its login presenter. exportFile is shared state: setExportFile
 * fills it, and exportDocument reads it to decide whether the resolver is called. setView must run
 * before callbacks arrive, because they use view without a null check.
 */
package app.cart2;

import app.android.AndroidEnvironment;

import app.events.FileManager;

import app.login.AuthFlow;

import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.remote.IdLoader;
import app.remote.QueryLoader;
import app.remote.UrlResolver;

import app.usecase.ChecklistLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import android.content.Context;
import android.widget.Toast;

import app.util3.ValueUtils;

import java.io.File;
import java.util.List;

import kit.datasource.ProviderArticleQuery;

import app.model.Image2;
import app.model.Item;

public class DocumentPresenter {
    private final QueryLoader queryLoader;
    private final IdLoader idLoader;
    private final AuthFlow authFlow;
    private final FileManager fileManager;
    private final AndroidEnvironment environment;
    private final UrlResolver urlResolver;
    private final ChecklistLoader checklistLoader;
    private final CaseLoader valueLoader;
    private DocumentView view;
    private File exportFile;

    public DocumentPresenter(QueryLoader query_loader, AuthFlow login_presenter, IdLoader callbacks_enc, FileManager file_manager, AndroidEnvironment android_environment, UrlResolver url_resolver, ChecklistLoader checklist_loader, CaseLoader value_loader) {
        this.queryLoader = query_loader;
        this.idLoader = callbacks_enc;
        this.authFlow = login_presenter;
        this.fileManager = file_manager;
        this.environment = android_environment;
        this.urlResolver = url_resolver;
        this.checklistLoader = checklist_loader;
        this.valueLoader = value_loader;
    }

    private void hideLoading() {
        this.authFlow.getView().hideProgress();
    }

    private void showLoading() {
        this.authFlow.getView().showProgress();
    }

    /**
     * Looks up items by the argument's id. Both outcomes hide loading before they tell the view,
     * and success arrives through onSuccess, which casts the result to List.
     */
    public void loadItems(Image2 account_with_relation) {
        showLoading();
        this.idLoader.load(account_with_relation.getId(), new ResultCallback() {
            public void onItemsLoaded(List response_values) {
                DocumentPresenter.this.hideLoading();
                DocumentPresenter.this.view.showItems(response_values);
            }

            @Override
            public void onError(ErrorInfo error) {
                DocumentPresenter.this.hideLoading();
                DocumentPresenter.this.view.showLoadError();
            }

            @Override
            public void onSuccess(Object obj) {
                onItemsLoaded((List) obj);
            }
        });
    }

    public void search(String query, int limit) {
        showLoading();
        // The query and limit travel together in one ProviderArticleQuery.
        this.queryLoader.load(new ProviderArticleQuery(query, limit), new ResultCallback() {
            public void onItemsLoaded(List response_values) {
                DocumentPresenter.this.hideLoading();
                DocumentPresenter.this.view.showSearchResults(ValueUtils.mapAndFilterNonNull(response_values));
            }

            @Override
            public void onError(ErrorInfo error) {
                // A failed search only hides loading; the view gets no call.
                DocumentPresenter.this.hideLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                onItemsLoaded((List) obj);
            }
        });
    }
    
    public FileManager getRepository() {
        return this.fileManager;
    }
    
    public File getExportFile() {
        return this.exportFile;
    }
    
    /**
     * Same branching as CartPresenter.pay: null and empty key_account both use the value loader.
     * The error paths pass true to showError and do not hide loading.
     */
    public void createOrder(String login_token, String pin, String key_account) {
        CaseLoader.ValueCallback value_callback = new CaseLoader.ValueCallback() {
            @Override
            public void onError(ErrorInfo error) {
                DocumentPresenter.this.authFlow.getLoginPresenter().showError(error, DocumentPresenter.this.environment.getString(R.string.dialog_noise_title), true);
            }
    
            @Override
            public void onValueLoaded(AdmissionWithUnit admission_with_unit) {
                DocumentPresenter.this.view.showPaymentResult(admission_with_unit.getWorker(), admission_with_unit.getUnit(), admission_with_unit.getBooking());
                DocumentPresenter.this.hideLoading();
            }
        };
        ChecklistLoader.ChecklistLoadCallback checklist_load_callback = new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onSuccess(Worker worker, FormField form_field, Booking booking, ChecklistProgress progress) {
                DocumentPresenter.this.view.showPaymentResult(worker, form_field, booking);
                DocumentPresenter.this.hideLoading();
            }
    
            @Override
            public void onError(ErrorInfo error) {
                DocumentPresenter.this.authFlow.getLoginPresenter().showError(error, DocumentPresenter.this.environment.getString(R.string.dialog_noise_title), true);
            }
        };
        if (key_account == null || key_account.isEmpty()) {
            this.valueLoader.loadValue(login_token, null, pin, null, value_callback);
        } else {
            this.checklistLoader.load(login_token, pin, key_account, checklist_load_callback);
        }
    }
    
    /**
     * With no export file set, the view gets showExportDone at once and the item's attachment is
     * left unchanged. Otherwise the item's center and episode codes and the file go to the
     * resolver; the returned URL is stored as the item's attachment before showExportDone, and an
     * error gives showExportError instead. Neither path shows a loading indicator.
     */
    public void exportDocument(Item item) {
        if (this.exportFile == null) {
            this.view.showExportDone();
        } else {
            this.urlResolver.resolveUrl(item.getCenterCode(), item.getEpisodeCode(), this.exportFile, new UrlResolver.UrlCallback() {
                @Override
                public void onError(ErrorInfo error) {
                    DocumentPresenter.this.view.showExportError();
                }

                @Override
                public void onUrl(String url) {
                    item.setAttachment(url);
                    DocumentPresenter.this.view.showExportDone();
                }
            });
        }
    }
    
    public void setExportFile(File file) {
        this.exportFile = file;
    }
    
    public void setView(DocumentPresenter.DocumentView document_view) {
        this.view = document_view;
    }
    
    /**
     * Shown on AuthFlow's view, not the DocumentView; destroy is passed on as given.
     */
    public void showError(int message_id, boolean destroy) {
        this.authFlow.getView().showError(this.environment.getString(message_id), destroy);
    }

    /**
     * Takes the caller's Context because the presenter holds none; the text is looked up through
     * AndroidEnvironment and shown as a long toast.
     */
    public void showToast(Context context, int resId) {
        Toast.makeText(context, this.environment.getString(resId), Toast.LENGTH_LONG).show();
    }

    /**
     * Receives each result of DocumentPresenter; showExportDone is also called when no export file
     * was set.
     */
    public interface DocumentView {

        void showLoadError();

        void showSearchResults(List results);

        void showExportDone();

        void showExportError();

        void showPaymentResult(Worker worker, FormField form_field, Booking booking);

        void showItems(List results);
    }
}
