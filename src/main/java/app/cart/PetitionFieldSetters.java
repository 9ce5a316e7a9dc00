/*
 * Static assignments that fill PetitionCartPresenter's dependency fields, each call writing one
 * field of the presenter passed in. They check nothing and return nothing, so a null argument
 * leaves the field null and a second call replaces the first value. Many setter names differ from
 * the field they write, e.g. setMeta writes label while setLabel writes itemSearcher, so trace a
 * dependency by field name, not by setter name.
 */
package app.cart;

import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.CountLoader;
import app.appointment.DetailsLoader;
import app.appointment.FilteredSlotLoader;
import app.appointment.FilteredSlotLookupService;
import app.appointment.ItemListLoader;
import app.appointment.NodeRemover;
import app.appointment.PetitionCreatorImpl;
import app.appointment.PetitionEditor;
import app.appointment.SlotLookupService;
import app.appointment.SlotsLoader;
import app.appointment.ValidationRunner;
import app.appointment.AppointmentFormLoader;
import app.appointment.FilteredListLoader;
import app.appointment.SectionsLoader;
import app.clinical.FormNavigator;
import app.clinical.StatusUpdater;
import app.events.EventListener;
import app.events.ResourceProvider;
import app.form.FetchScheduler;
import app.form.SectionLoader;
import app.loader3.ListLoader;
import app.pin.PinFlowController;
import app.ui2.Navigator;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.DocumentLoader;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.usecase.ValoratorUserLoader;
import app.usecase.NotifyFlagStore;
import app.usecase.StringFetcher;
import app.util2.ListConverter;

public abstract class PetitionFieldSetters {
    /**
     * session holds the PinFlowController passed here; this name matches its field.
     */
    public static void setSession(PetitionCartPresenter petitionCartPresenter, PinFlowController pinFlowController) {
        petitionCartPresenter.session = pinFlowController;
    }

    /**
     * Writes filterSet with the given Navigator; no field named billing is touched.
     */
    public static void setBilling(PetitionCartPresenter petitionCartPresenter, Navigator navigator) {
        petitionCartPresenter.filterSet = navigator;
    }

    /**
     * Writes cartState; the object stored is the CartSelectionController, not a presenter.
     */
    public static void setPresenter(PetitionCartPresenter petitionCartPresenter, CartSelectionController cartSelectionController) {
        petitionCartPresenter.cartState = cartSelectionController;
    }

    public static void setRoute(PetitionCartPresenter petitionCartPresenter, NodeRemover nodeRemover) {
        petitionCartPresenter.route = nodeRemover;
    }

    public static void setContext(PetitionCartPresenter petitionCartPresenter, ResourceProvider resourceProvider) {
        petitionCartPresenter.context = resourceProvider;
    }

    public static void setTask(PetitionCartPresenter petitionCartPresenter, FlagSetter flagSetter) {
        petitionCartPresenter.task = flagSetter;
    }

    /**
     * Writes responseStore with the FormNavigator; no status field is involved.
     */
    public static void setStatus(PetitionCartPresenter petitionCartPresenter, FormNavigator formNavigator) {
        petitionCartPresenter.responseStore = formNavigator;
    }

    /**
     * Writes batchUpdater. The field named navigator is set by setSource instead, with a
     * PageSourceProvider.
     */
    public static void setNavigator(PetitionCartPresenter petitionCartPresenter, BatchUpdater batchUpdater) {
        petitionCartPresenter.batchUpdater = batchUpdater;
    }

    public static void setStore(PetitionCartPresenter petitionCartPresenter, BatchSaver batchSaver) {
        petitionCartPresenter.store = batchSaver;
    }

    /**
     * Writes petitionPublisher with the StatusUpdater.
     */
    public static void setProgress(PetitionCartPresenter petitionCartPresenter, StatusUpdater statusUpdater) {
        petitionCartPresenter.petitionPublisher = statusUpdater;
    }

    public static void setFilter(PetitionCartPresenter petitionCartPresenter, SectionLoader sectionLoader) {
        petitionCartPresenter.filter = sectionLoader;
    }

    /**
     * Writes analytics with the EventListener, not a loader field.
     */
    public static void setLoader(PetitionCartPresenter petitionCartPresenter, EventListener eventListener) {
        petitionCartPresenter.analytics = eventListener;
    }

    public static void setQueue(PetitionCartPresenter petitionCartPresenter, ListConverter listConverter) {
        petitionCartPresenter.queue = listConverter;
    }

    /**
     * draft holds a ValidationRunner; the separate draftSaver field is written by setScope.
     */
    public static void setDraft(PetitionCartPresenter petitionCartPresenter, ValidationRunner validationRunner) {
        petitionCartPresenter.draft = validationRunner;
    }

    /**
     * window holds the ChildrenFetcher2, while version, written by setVersion, holds
     * ChildrenFetcher; the two are separate fields.
     */
    public static void setWindow(PetitionCartPresenter petitionCartPresenter, ChildrenFetcher2 childrenFetcher2) {
        petitionCartPresenter.window = childrenFetcher2;
    }

    public static void setGroup(PetitionCartPresenter petitionCartPresenter, AppointmentFormLoader appointmentFormLoader) {
        petitionCartPresenter.group = appointmentFormLoader;
    }

    /**
     * kind holds the plain SlotLookupService; the filtered variant goes to limit through setLimit.
     */
    public static void setKind(PetitionCartPresenter petitionCartPresenter, SlotLookupService slotLookupService) {
        petitionCartPresenter.kind = slotLookupService;
    }

    public static void setLimit(PetitionCartPresenter petitionCartPresenter, FilteredSlotLookupService filteredSlotLookupService) {
        petitionCartPresenter.limit = filteredSlotLookupService;
    }

    /**
     * Writes patientUpdater, though the argument is a SlotsLoader; the filtered slot loader goes
     * to record through setRecord.
     */
    public static void setDetail(PetitionCartPresenter petitionCartPresenter, SlotsLoader slotsLoader) {
        petitionCartPresenter.patientUpdater = slotsLoader;
    }

    public static void setZone(PetitionCartPresenter petitionCartPresenter, DetailsLoader detailsLoader) {
        petitionCartPresenter.zone = detailsLoader;
    }

    public static void setReport(PetitionCartPresenter petitionCartPresenter, PetitionCreatorImpl petitionCreatorImpl) {
        petitionCartPresenter.report = petitionCreatorImpl;
    }

    /**
     * Writes cartManager with the DocumentLoader.
     */
    public static void setHandler(PetitionCartPresenter petitionCartPresenter, DocumentLoader documentLoader) {
        petitionCartPresenter.cartManager = documentLoader;
    }

    public static void setOwner(PetitionCartPresenter petitionCartPresenter, PetitionEditor petitionEditor) {
        petitionCartPresenter.owner = petitionEditor;
    }

    public static void setVersion(PetitionCartPresenter petitionCartPresenter, ChildrenFetcher childrenFetcher) {
        petitionCartPresenter.version = childrenFetcher;
    }

    /**
     * Writes itemSearcher; the field named label is set by setMeta.
     */
    public static void setLabel(PetitionCartPresenter petitionCartPresenter, ListLoader listLoader) {
        petitionCartPresenter.itemSearcher = listLoader;
    }

    /**
     * Writes label with a FetchScheduler, not any meta field.
     */
    public static void setMeta(PetitionCartPresenter petitionCartPresenter, FetchScheduler fetchScheduler) {
        petitionCartPresenter.label = fetchScheduler;
    }

    /**
     * Writes navigator with a PageSourceProvider; compare setNavigator, which writes batchUpdater.
     */
    public static void setSource(PetitionCartPresenter petitionCartPresenter, PageSourceProvider pageSourceProvider) {
        petitionCartPresenter.navigator = pageSourceProvider;
    }

    public static void setRecord(PetitionCartPresenter petitionCartPresenter, FilteredSlotLoader filteredSlotLoader) {
        petitionCartPresenter.record = filteredSlotLoader;
    }

    /**
     * Writes draftSaver with the SectionsLoader, not a scope field.
     */
    public static void setScope(PetitionCartPresenter petitionCartPresenter, SectionsLoader sectionsLoader) {
        petitionCartPresenter.draftSaver = sectionsLoader;
    }

    public static void setToken(PetitionCartPresenter petitionCartPresenter, FlagLoader flagLoader) {
        petitionCartPresenter.token = flagLoader;
    }

    public static void setIndex(PetitionCartPresenter petitionCartPresenter, CountLoader countLoader) {
        petitionCartPresenter.index = countLoader;
    }

    /**
     * Writes productLoader with the ItemListLoader.
     */
    public static void setResult(PetitionCartPresenter petitionCartPresenter, ItemListLoader itemListLoader) {
        petitionCartPresenter.productLoader = itemListLoader;
    }

    public static void setHost(PetitionCartPresenter petitionCartPresenter, StringFetcher stringFetcher) {
        petitionCartPresenter.host = stringFetcher;
    }

    public static void setSink(PetitionCartPresenter petitionCartPresenter, ValoratorUserLoader itemLoader2) {
        petitionCartPresenter.sink = itemLoader2;
    }

    /**
     * Writes cartSubmitter with the FilteredListLoader.
     */
    public static void setOptions(PetitionCartPresenter petitionCartPresenter, FilteredListLoader filteredListLoader) {
        petitionCartPresenter.cartSubmitter = filteredListLoader;
    }

    public static void setPort(PetitionCartPresenter petitionCartPresenter, NotifyFlagStore notifyFlagStore) {
        petitionCartPresenter.port = notifyFlagStore;
    }
}
