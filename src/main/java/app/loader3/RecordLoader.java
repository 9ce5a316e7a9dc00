/*
 * Coordinates five loads around records for a form. loadDetail, loadService and loadItem queue
 * tasks on the TaskExecutor, and loadRecord also calls onStart before queuing. loadSelected runs
 * directly: it stores the replaceExisting flag and passes the choice to
 * RecordCallback.onRecordSelected. The replaceExisting field is shared by every task of one
 * RecordLoader. loadSelected sets it, loadService resets it to false, DetailTask forwards it when
 * it auto-selects, and RecordTask reads it in getName to choose between sendReport and sendForm.
 * Each task keeps its result in a field set by getName and read by getTitle, and errors go to the
 * matching callback's onError.
 */
package app.loader3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;
import app.util2.CollectionUtils;

import app.attempts.AttemptCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.Item;
import app.model3.RequestDetails;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;

import app.usecase.ErrorListener;

import app.repository.CachedRepository;
import app.repository.CenterListRepository;
import app.repository.CachedPatientRepository;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

public class RecordLoader {
    private final SectionServiceLoader sectionLoader;
    private final MainRepository mainRepository;
    private final TaskExecutor executor;
    private final CachedRepository cachedRepository;
    private final CachedPatientRepository documentRepository;
    private final CenterListRepository centerListRepository;
    private final SettingsRepository settingsRepository;
    private final ListingService listingService;
    /**
     * Not tied to any one request, and RecordTask reads it when its getName runs. A loadSelected
     * or loadService call made after queuing can therefore change which send a pending RecordTask
     * performs.
     */
    private boolean replaceExisting;

    RecordLoader(TaskExecutor taskExecutor, SectionServiceLoader sectionServiceLoader, MainRepository mainRepository2, CachedRepository cachedRepository2, CachedPatientRepository documentRepository2, CenterListRepository centerListRepository2, SettingsRepository settingsRepository2, ListingService listingService2) {
        this.executor = taskExecutor;
        this.sectionLoader = sectionServiceLoader;
        this.mainRepository = mainRepository2;
        this.cachedRepository = cachedRepository2;
        this.documentRepository = documentRepository2;
        this.centerListRepository = centerListRepository2;
        this.settingsRepository = settingsRepository2;
        this.listingService = listingService2;
    }

    /**
     * callback receives the list when several items match. callback2 receives the single-match
     * case through loadSelected.
     */
    public void loadDetail(String key, FormField field, SelectOption detail, DetailCallback callback, RecordCallback callback2) {
        this.executor.execute(new DetailTask(key, field, detail, callback, callback2));
    }

    public void loadService(Worker worker, FormField field, Encounter appointment, ServiceCallback callback) {
        // Resets the shared flag before queuing, so a RecordTask that runs afterwards uses
        // sendForm unless loadSelected sets the flag again.
        this.replaceExisting = false;
        this.executor.execute(new ServiceTask(worker, field, appointment, callback));
    }

    public void loadRecord(Worker worker, FormField field, Booking booking, Encounter appointment, String key, Item item, RecordCallback callback) {
        // onStart is called before queuing. RecordTask calls onDone on both its success and error
        // paths.
        callback.onStart();
        this.executor.execute(new RecordTask(worker, field, booking, appointment, key, item, callback));
    }

    public void loadSelected(FormField field, String key, Item item, boolean replaceExisting2, RecordCallback callback) {
        // The flag is stored before onRecordSelected, so a RecordTask that runs later reads this
        // value.
        this.replaceExisting = replaceExisting2;
        callback.onRecordSelected(field, key, item, callback);
    }

    public void loadItem(FormField field, Encounter appointment, SelectOption itemFilter, ItemCallback callback) {
        this.executor.execute(new ItemTask(field, appointment, itemFilter, callback));
    }

    public interface DetailCallback extends ErrorListener {
        void onDetailsLoaded(List list);
    }

    private class DetailTask implements TaskExecutor.Task {
        private final String code;
        private final FormField field;
        private final DetailCallback callback;
        private final RecordCallback recordCallback;
        private final SelectOption option;
        private List items;

        DetailTask(String str, FormField field2, SelectOption option2, DetailCallback detailCallback, RecordCallback recordCallback2) {
            this.code = str;
            this.field = field2;
            this.option = option2;
            this.callback = detailCallback;
            this.recordCallback = recordCallback2;
        }

        @Override
        public void getTitle() {
            // Several matches go to the caller to choose from. A single match is selected at once
            // with the current flag. getName throws on an empty list, so get(0) is reached only
            // with exactly one item.
            if (this.items.size() > 1) {
                this.callback.onDetailsLoaded(this.items);
            } else {
                RecordLoader.this.loadSelected(this.field, this.code, (Item) this.items.get(0), RecordLoader.this.replaceExisting, this.recordCallback);
            }
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            List groups = RecordLoader.this.cachedRepository.fetchListByKey(this.code, this.field);
            this.items = new ArrayList();
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                Item group = (Item) it.next();
                // Keeps items whose type counts as hospitalization and whose parent id equals the
                // option id, so option must be non-null. For example, three fetched items with one
                // match give a one-element list and auto-selection.
                if (Department.isHospitalization(group.getType()) && this.option.getId().equals(group.getParentId())) {
                    this.items.add(group);
                }
            }
            // No match fails with DATA_SET_ERROR instead of reaching getTitle with an empty list.
            if (CollectionUtils.isEmptyList(this.items)) {
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ServiceCallback extends ErrorListener {
        void onServiceLoaded(List list, SelectOption selectOption);
    }

    private class ServiceTask implements TaskExecutor.Task {
        private final FormField field;
        private final ServiceCallback callback;
        private final Encounter appointment;
        private final Worker worker;
        private List services;
        private SelectOption option;

        ServiceTask(Worker worker2, FormField field2, Encounter appointment2, ServiceCallback callback2) {
            this.worker = worker2;
            this.field = field2;
            this.appointment = appointment2;
            this.callback = callback2;
        }

        @Override
        public void getTitle() {
            this.callback.onServiceLoaded(this.services, this.option);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The first department and the session state below are both looked up by the field
            // description and the appointment name.
            Department first = RecordLoader.this.listingService.loadFirst(this.field.getDescription(), this.appointment.getName());
            Department.PatientType sessionState = RecordLoader.this.settingsRepository.getSessionState(this.field.getDescription(), this.appointment.getName());
            // The session state also filters which services are fetched for the appointment
            // detail.
            this.services = RecordLoader.this.mainRepository.fetchByCategory(this.field, this.appointment.getDetail(), sessionState);
            // Only the SERVICE search field is requested, and the trailing null is passed as-is.
            SearchFilter load = RecordLoader.this.sectionLoader.load(this.worker, this.field, first, sessionState, Collections.singletonList(SearchField.SERVICE), null);
            // An empty service list in the filter fails with DATA_NOT_FOUND, even when services
            // were fetched above.
            if (CollectionUtils.isEmptyList(load.getServices())) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            // The first service from the filter becomes the default option handed to
            // onServiceLoaded.
            this.option = load.getServices().get(0);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ItemCallback extends ErrorListener {
        void onItemLoaded(GroupedItem groupedItem);
    }

    class ItemTask implements TaskExecutor.Task {
        private final ItemCallback callback;
        private final Encounter appointment;
        private final SelectOption option;
        private final FormField field;
        private GroupedItem item;

        ItemTask(FormField field2, Encounter appointment2, SelectOption option2, ItemCallback callback2) {
            this.field = field2;
            this.appointment = appointment2;
            this.option = option2;
            this.callback = callback2;
        }

        @Override
        public void getTitle() {
            this.callback.onItemLoaded(this.item);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // option is wrapped in a singleton list even when null. The final RequestDetails flag
            // is true, and no size is passed.
            List list = RecordLoader.this.centerListRepository.list(this.field, new RequestDetails(this.field, this.appointment.getDetail(), Collections.singletonList(this.option), null, true), null);
            // item stays null when the list is empty or no option was given, and onItemLoaded then
            // receives null.
            if (!CollectionUtils.isEmptyList(list) && this.option != null) {
                this.item = (GroupedItem) CollectionUtils.findFirstMatch(list, new ItemPredicate(this));
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * Static bridge that lets ItemPredicate reach the private containsOption of a given task.
         */
        public static boolean matchesOption(ItemTask task, GroupedItem item2) {
            return task.containsOption(item2);
        }

        private boolean containsOption(GroupedItem item2) {
            // Returns true only if the item has a member list that contains the option id. option
            // is non-null here because getName checks it first.
            return item2.getMembers() != null && item2.getMembers().contains(this.option.getId());
        }
    }

    public interface RecordCallback extends ErrorListener {
        void onDone();

        void onLoaded(Booking booking);

        void onRecordSelected(FormField formField, String str, Item item, RecordCallback recordCallback);

        void onStart();
    }

    private class RecordTask implements TaskExecutor.Task {
        private final Worker worker;
        private final FormField field;
        private final Booking booking;
        private final Encounter appointment;
        private final String code;
        private final Item item;
        private final RecordCallback callback;
        private Booking result;

        RecordTask(Worker worker2, FormField field2, Booking booking2, Encounter appointment2, String code2, Item item2, RecordCallback callback2) {
            this.worker = worker2;
            this.field = field2;
            this.booking = booking2;
            this.appointment = appointment2;
            this.code = code2;
            this.item = item2;
            this.callback = callback2;
        }

        @Override
        public void getTitle() {
            // Both getTitle and onError call onDone first, so each outcome reports onDone before
            // the result or the error.
            this.callback.onDone();
            this.callback.onLoaded(this.result);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onDone();
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The flag is read when this runs. true sends a report and false sends a form, both
            // keyed by the item id. The fetch follows only if the send succeeds.
            if (RecordLoader.this.replaceExisting) {
                RecordLoader.this.cachedRepository.sendReport(this.field, this.code, this.booking, this.appointment, this.item.getId());
            } else {
                RecordLoader.this.cachedRepository.sendForm(this.field, this.code, this.booking, this.appointment, this.item.getId());
            }
            // booking must be non-null, since its display key selects the document to fetch.
            this.result = RecordLoader.this.documentRepository.fetchDocument(this.worker, this.field, this.booking.getDisplayKey());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
