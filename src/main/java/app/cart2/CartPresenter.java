/*
 * Drives a cart screen by turning view actions into asynchronous calls on injected loaders, savers
 * and runners, each answered through an anonymous listener. Successes go to the CartView set by
 * attachView, and most errors go to showError on AuthFlow's login presenter with a message from
 * AndroidEnvironment. The constructor starts three loads whose results are cached in catalog,
 * priceRules and discounts; the getters return these, and each stays null until its load succeeds.
 * loadPrices reads priceRules, so it depends on that load having finished. Progress is shown and
 * hidden through AuthFlow's view, not the CartView.
 */
package app.cart2;

import app.android.AndroidEnvironment;

import app.callback.PresenterCallbacks;

import app.loader.ItemLoader;

import app.login.AuthFlow;
import app.login.BaseView;

import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.remote.IdLoader;
import app.remote.ItemSyncRunner;
import app.remote.ListLoader;
import app.remote.PairQueryRunner;
import app.remote.QueryLoader;

import app.sync.BatchSaver;
import app.sync.ItemRemover;
import app.sync.ItemSaver;
import app.sync.ItemUtils;

import app.usecase.ChecklistLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;
import app.model.Item;
import app.model.QisEpisode;

import ui.dialog.DialogHelper;

public class CartPresenter {
    private final AuthFlow progress;
    private final DialogHelper dialogFactory;
    private Dialog dialog;
    private final AndroidEnvironment resources;
    private final app.sync.ListLoader priceService;
    private final ItemRemover stockService;
    private final ItemSaver checkoutService;
    private final BatchSaver itemSubmitter;
    private final PresenterCallbacks categoryLoader;
    private final QueryLoader accountService;
    private final IdLoader cacheService;
    private final ItemSyncRunner orderService;
    private final PairQueryRunner authService;
    /**
     * Set only by loadCategories' success callback; null until then, and a failed reload leaves
     * the earlier list in place.
     */
    private List catalog;
    private final ItemLoader settingsLoader;
    /**
     * Set by loadPriceRules; a failed load leaves it unchanged, so it stays null if no load has
     * succeeded. loadPrices looks up its article here.
     */
    private List priceRules;
    private final ChecklistLoader paymentService;
    private final ListLoader discountLoader;
    private final CaseLoader purchaseService;
    /**
     * Set by loadDiscounts' success callback and exposed through getDiscounts; null before then.
     */
    private List discounts;
    /**
     * Set by attachView; the action callbacks call it without a null check, so it must be attached
     * before their results arrive.
     */
    private CartView view;

    public CartPresenter(app.sync.ListLoader list_loader, ItemRemover item_remover,
                         AuthFlow login_presenter, AndroidEnvironment android_environment, DialogHelper dialog_helper,
                         BatchSaver callback_upload_use_case,
                         PairQueryRunner callback_query_use_case,
                         ItemSaver item_saver, PresenterCallbacks callbacks_c_state,
                         QueryLoader query_loader,
                         IdLoader callbacks_enc, ItemSyncRunner item_sync_runner,
                         ItemLoader item_loader, ChecklistLoader checklist_loader,
                         ListLoader list_loader2, CaseLoader value_loader) {
        this.priceService = list_loader;
        this.stockService = item_remover;
        this.progress = login_presenter;
        this.resources = android_environment;
        this.dialogFactory = dialog_helper;
        this.itemSubmitter = callback_upload_use_case;
        this.authService = callback_query_use_case;
        this.checkoutService = item_saver;
        this.categoryLoader = callbacks_c_state;
        this.accountService = query_loader;
        this.cacheService = callbacks_enc;
        this.orderService = item_sync_runner;
        this.settingsLoader = item_loader;
        this.paymentService = checklist_loader;
        this.discountLoader = list_loader2;
        this.purchaseService = value_loader;
        // The three loads start here, before attachView can have run, so their callbacks only
        // store fields or report through AuthFlow and never touch view.
        loadCategories();
        loadPriceRules();
        loadDiscounts();
    }

    /**
     * Returns a new list with the item first and then only its direct children, not theirs. For an
     * item with children [a, b] the result is [item, a, b]; null or empty children give [item].
     */
    private List flatten(Item i) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(i);
        if (i.getChildren() != null && !i.getChildren().isEmpty()) {
            arrayList.addAll(i.getChildren());
        }
        return arrayList;
    }

    /**
     * Static so SelectItemConsumer can mark items without a presenter instance; it only sets
     * validated to true.
     */
    public static void selectItem(Item i) {
        markChecked(i);
    }

    private static void markChecked(Item i) {
        i.setValidated(true);
    }

    public void loadCategories() {
        this.categoryLoader.load(new PresenterCallbacks.LoadListener() {
            @Override
            public void onItemsLoaded(List items) {
                CartPresenter.this.catalog = items;
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_load_data_request_error), false);
            }
        });
    }

    public void attachView(CartPresenter.CartView cart_view) {
        this.view = cart_view;
    }

    /**
     * Only the positive button goes on to fetchBooking with the episode's code. The dialog is
     * kept in a field so the listeners can dismiss it, and a second call overwrites that field.
     */
    public void showConfirmDialog(QisEpisode episode) {
        this.dialog = this.dialogFactory.showWithCallbacks(this.resources.getString(R.string.msg_received_value), this.resources.getString(R.string.button_no), this.resources.getString(R.string.yes), new DialogHelper.PositiveNegativeListener() {
            @Override
            public void onNegative() {
                CartPresenter.this.dialog.dismiss();
            }

            @Override
            public void onPositive() {
                CartPresenter.this.dialog.dismiss();
                CartPresenter.this.fetchBooking(episode.getCode());
            }
        });
        this.dialog.show();
    }

    /**
     * Goes through AuthFlow's view rather than the CartView; destroy is passed on unchanged.
     */
    public void showMessage(int message_id, boolean destroy) {
        this.progress.getView().showError(this.resources.getString(message_id), destroy);
    }

    public void showProgress() {
        this.progress.getView().showProgress();
    }

    /**
     * force goes both to saveAll and back to showSubmitResult, so the view learns which kind of
     * submission a result belongs to. submitItem uses false and submitWithChildren uses true.
     */
    public void submitItems(List items, boolean force) {
        this.itemSubmitter.saveAll(new BatchSaver.BatchListener() {
            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.error_submit_data), false);
            }

            @Override
            public void onBatchSaved(List response_values) {
                CartPresenter.this.view.showSubmitResult(response_values, force);
            }
        }, items, force);
    }

    /**
     * Sends the item with its direct children, leaving their validated flags as they are and using
     * force false.
     */
    public void submitItem(Item item) {
        submitItems(flatten(item), false);
    }

    public void checkout(QisEpisode episode) {
        showProgress();
        // The episode is changed in place before saving, so it keeps column 12 set to "050" even
        // when the save fails.
        episode.setColumn12("050");
        this.checkoutService.save(episode, new ItemSaver.SaveListener() {
            @Override
            public void onSaved() {
                CartPresenter.this.hideProgress();
                CartPresenter.this.view.showCheckoutDone();
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.hideProgress();
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_request_data_post_error), false);
            }
        });
    }

    /**
     * Passes the id to the remover. Success ends in showBooked, and an error is shown through the
     * login presenter.
     */
    public void fetchBooking(String booking_id) {
        this.stockService.remove(new ItemRemover.RemoveListener() {
            @Override
            public void onRemoved() {
                CartPresenter.this.view.showBooked();
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_request_data_post_error), false);
            }
        }, booking_id);
    }

    /**
     * Marks the item and each direct child validated, then submits the same items flatten yields
     * with force true. For an item with two children, three items are marked and a list of three
     * is sent.
     */
    public void submitWithChildren(Item item) {
        item.setValidated(true);
        if (item.getChildren() != null) {
            // Each child goes through selectItem; grandchildren are not marked, matching flatten's
            // single level.
            item.getChildren().forEach(new SelectItemConsumer());
        }
        submitItems(flatten(item), true);
    }

    public List getDiscounts() {
        return this.discounts;
    }

    /**
     * Uses the same no and yes button texts as showConfirmDialog but the caller's message and
     * listener; the dialog is returned without being stored in the dialog field or shown here.
     */
    public Dialog createDialog(int message_id, DialogHelper.PositiveNegativeListener listener) {
        return this.dialogFactory.showWithCallbacks(this.resources.getString(message_id), this.resources.getString(R.string.button_no), this.resources.getString(R.string.yes), listener);
    }

    public QueryLoader getAccountService() {
        return this.accountService;
    }

    public IdLoader getCacheService() {
        return this.cacheService;
    }

    public List getPriceRules() {
        return this.priceRules;
    }

    public List getCatalog() {
        return this.catalog;
    }

    public void hideProgress() {
        this.progress.getView().hideProgress();
    }

    /**
     * Builds a fresh Item from the episode's center and code and the chosen kit's id (the kit
     * search answers no code), which the kit request sends as "id_kit". The item handed
     * back by the runner goes to the view.
     */
    public void createOrder(QisEpisode episode, Article article) {
        Item episode2 = new Item();
        episode2.setCenterCode(episode.getColumn23());
        episode2.setEpisodeCode(episode.getCode());
        episode2.setKitId(article.getId());
        this.orderService.submit(episode2, new ItemSyncRunner.ItemListener() {
            @Override
            public void onItem(Item item) {
                CartPresenter.this.view.showOrder(item);
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_item_not_only_found), false);
            }
        });
    }

    /**
     * Any error shows only showLoginError, and the ErrorInfo is dropped.
     */
    public void login(String email, String password) {
        this.authService.query(email, password, new ResultCallback() {
            public void onItemsFound(List response_values) {
                CartPresenter.this.view.showItems(response_values);
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.view.showLoginError();
            }

            // The result object is cast to List and handed to onItemsFound; a result of another
            // type throws ClassCastException here.
            @Override
            public void onSuccess(Object obj) {
                onItemsFound((List) obj);
            }
        });
    }

    public void loadPriceRules() {
        this.settingsLoader.load(new ItemLoader.ResultListener() {
            @Override
            public void onLoaded(List items) {
                CartPresenter.this.priceRules = items;
            }

            // Errors are dropped without a message, leaving priceRules as it was.
            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }

    public void loadDiscounts() {
        this.discountLoader.fetch(new ListLoader.ListCallback() {
            @Override
            public void onList(List items) {
                CartPresenter.this.discounts = items;
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_load_discounts_error), false);
            }
        });
    }

    /**
     * prefix goes to the price list loader; the loaded list is changed in place before the view
     * sees it.
     */
    public void loadPrices(String prefix) {
        this.priceService.loadList(prefix, new app.sync.ListLoader.LoadListener() {
            @Override
            public void onListLoaded(List prices) {
                // Looks up the entry keyed VALUE_PRICES_ARTICLE in priceRules and applies it to
                // the children of the loaded prices. If loadPriceRules has not yet succeeded,
                // priceRules is null at this point.
                ItemUtils.applyArticleToChildren(prices, ItemUtils.findArticle(CartPresenter.this.priceRules, "VALUE_PRICES_ARTICLE"));
                CartPresenter.this.view.showPrices(prices);
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.msg_connection_required), false);
            }
        });
    }

    /**
     * Null and empty key_account both take the value loader, which gets null for its second and
     * fourth arguments. This method does not show progress itself. Both success paths hide
     * progress after the view call; the error paths pass true to showError and do not call hideProgress.
     */
    public void pay(String login_token, String pin, String key_account, boolean menu_visible) {
        // Used only when key_account is null or empty; it unpacks worker, unit and booking from
        // the AdmissionWithUnit so both branches end in the same view call.
        CaseLoader.ValueCallback value_callback = new CaseLoader.ValueCallback() {
            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.dialog_noise_title), true);
            }

            @Override
            public void onValueLoaded(AdmissionWithUnit admission_with_unit) {
                // Arguments follow showPaymentResult's order: worker, unit form field, booking.
                CartPresenter.this.view.showPaymentResult(admission_with_unit.getWorker(), admission_with_unit.getUnit(), admission_with_unit.getBooking());
                CartPresenter.this.hideProgress();
            }
        };
        // Used for a non-empty key_account; the ChecklistProgress argument is ignored, so this
        // branch reaches the view with the same three values as the other.
        ChecklistLoader.ChecklistLoadCallback checklist_load_callback = new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onSuccess(Worker worker, FormField form_field, Booking booking, ChecklistProgress progress) {
                CartPresenter.this.view.showPaymentResult(worker, form_field, booking);
                CartPresenter.this.hideProgress();
            }

            @Override
            public void onError(ErrorInfo error) {
                CartPresenter.this.progress.getLoginPresenter().showError(error, CartPresenter.this.resources.getString(R.string.dialog_noise_title), true);
            }
        };
        // without a key account the value loader is used instead of the checklist loader
        if (key_account == null || key_account.isEmpty()) {
            this.purchaseService.loadValue(login_token, null, pin, null, value_callback);
        } else {
            // The checklist loader takes pin second and key_account third, while loadValue takes
            // pin third.
            this.paymentService.load(login_token, pin, key_account, checklist_load_callback);
        }
    }

    /**
     * Receives each success result of CartPresenter, plus showLoginError when login fails;
     * showSubmitResult gets back the force flag the submission used.
     */
    public interface CartView extends BaseView {

        void showItems(List cache);

        void showPrices(List prices);

        void showLoginError();

        void showSubmitResult(List items, boolean force);

        void showPaymentResult(Worker worker, FormField form_field, Booking booking);

        void showBooked();

        void showCheckoutDone();

        void showOrder(Item cache);
    }
}
