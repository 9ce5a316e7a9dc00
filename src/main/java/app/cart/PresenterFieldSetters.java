/*
 * Static assignments for PetitionPresenter's injected fields, one field per call, with no checks.
 * All of them should run before initialize, because initialize reads the strategy fields and its
 * submit and every later item event use the rest. Unlike PetitionCartPresenter's setters, each
 * name here matches the field it writes.
 */
package app.cart;

import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.CountLoader;
import app.appointment.EntryUpdater;
import app.appointment.ExternalQueryLoader;
import app.appointment.ItemListLoader;
import app.appointment.ListReplacer;
import app.appointment.NodeRemover;
import app.appointment.PetitionDetailLoader;
import app.appointment.PetitionSyncer;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.SectionLoader;

public abstract class PresenterFieldSetters {
    public static void setFilter(PetitionPresenter petitionPresenter, SectionLoader sectionLoader) {
        petitionPresenter.filter = sectionLoader;
    }

    public static void setLoader(PetitionPresenter petitionPresenter, ListReplacer listReplacer) {
        petitionPresenter.loader = listReplacer;
    }

    public static void setRepository(PetitionPresenter petitionPresenter, SyncCallbacks syncCallbacks) {
        petitionPresenter.repository = syncCallbacks;
    }

    public static void setChecker(PetitionPresenter petitionPresenter, EntryUpdater entryUpdater) {
        petitionPresenter.checker = entryUpdater;
    }

    /**
     * getChildren falls back to three false values only on DataSourceException.
     */
    public static void setMapper(PetitionPresenter petitionPresenter, ChildrenFetcher2 childrenFetcher2) {
        petitionPresenter.mapper = childrenFetcher2;
    }

    public static void setViewStrategy(PetitionPresenter petitionPresenter, PetitionSyncer petitionSyncer) {
        petitionPresenter.viewStrategy = petitionSyncer;
    }

    /**
     * All three strategy setters must run before initialize, because chooseStrategy may pick any
     * of them.
     */
    public static void setCreateStrategy(PetitionPresenter petitionPresenter, PetitionDetailLoader petitionDetailLoader) {
        petitionPresenter.createStrategy = petitionDetailLoader;
    }

    public static void setEditStrategy(PetitionPresenter petitionPresenter, ExternalQueryLoader externalQueryLoader) {
        petitionPresenter.editStrategy = externalQueryLoader;
    }

    /**
     * Only FormGroup items reach this fetcher, through sendWithRetry.
     */
    public static void setListener(PetitionPresenter petitionPresenter, ChildrenFetcher childrenFetcher) {
        petitionPresenter.listener = childrenFetcher;
    }

    /**
     * refreshStep uses this after removals, submits, refreshes and cancels.
     */
    public static void setDispatcher(PetitionPresenter petitionPresenter, CountLoader countLoader) {
        petitionPresenter.dispatcher = countLoader;
    }

    public static void setStore(PetitionPresenter petitionPresenter, ItemListLoader itemListLoader) {
        petitionPresenter.store = itemListLoader;
    }

    /**
     * bindFormCallbacks and most item events call into this controller.
     */
    public static void setNavigator(PetitionPresenter petitionPresenter, CartSelectionController cartSelectionController) {
        petitionPresenter.navigator = cartSelectionController;
    }

    public static void setRouter(PetitionPresenter petitionPresenter, NodeRemover nodeRemover) {
        petitionPresenter.router = nodeRemover;
    }

    /**
     * Supplies the error strings for submit, item-open and edit failures.
     */
    public static void setContext(PetitionPresenter petitionPresenter, ResourceProvider resourceProvider) {
        petitionPresenter.context = resourceProvider;
    }
}
