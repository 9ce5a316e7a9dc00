/*
 * Static setters that fill the package-visible dependency fields of an InterconsultationPresenter.
 * Each must run before the presenter uses that field, since none is null-checked. Method names do
 * not always match the field they set: injectRepository sets searchService, injectSearch sets
 * listStore, injectCategory sets selectionRepository, injectRules sets cache, and injectContext
 * sets repository.
 */
package app.cart;

import app.appointment.BookingLoader;
import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.ItemListLoader;
import app.appointment.NodeRemover;

import app.android.AndroidEnvironment;

import app.form.SectionLoader;

public abstract class InterconsultationPresenterInjector {
    public static void injectRepository(InterconsultationPresenter instance, SectionLoader searchService) {
        instance.searchService = searchService;
    }

    public static void injectDataSource(InterconsultationPresenter instance, ChildrenFetcher2 repository) {
        instance.dataSource = repository;
    }

    public static void injectSearch(InterconsultationPresenter instance, ChildrenFetcher search) {
        instance.listStore = search;
    }

    public static void injectCategory(InterconsultationPresenter instance, BookingLoader category) {
        instance.selectionRepository = category;
    }

    public static void injectRules(InterconsultationPresenter instance, ItemListLoader rules) {
        instance.cache = rules;
    }


    public static void injectSession(InterconsultationPresenter instance, CartSelectionController session) {
        instance.session = session;
    }

    public static void injectSaveUseCase(InterconsultationPresenter instance, NodeRemover saveUseCase) {
        instance.saveUseCase = saveUseCase;
    }

    public static void injectContext(InterconsultationPresenter instance, AndroidEnvironment repository) {
        instance.repository = repository;
    }
}
