/*
 * Loads the detail view for an episode reference. load queues a DetailLoadTask on the
 * TaskExecutor. The task's getName looks up a FormField by the reference key and the LocalStore
 * token, then resolves a PlanEntry from it. It then lists groups from the CenterListRepository,
 * filtered by the optional category and form options. When no size is given, it also picks one
 * group: the first containing the category id, or, without a category, the first with any members.
 * getTitle hands the field, the entry's booking and appointment, the groups and the chosen group
 * to DetailCallback, and failures go to onError.
 */
package app.loader3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;
import app.util2.CollectionUtils;

import app.attempts.AttemptCounter;

import java.util.Collections;
import java.util.List;

import app.events.ContentRepository;
import app.events.LocalStore;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.PlanEntry;
import app.model3.EpisodeReference;
import app.model3.RequestDetails;
import app.model3.SelectOption;

import app.usecase.ErrorListener;
import app.usecase.ItemResolver;

import app.repository.CenterListRepository;

public class DetailLoader {
    private final TaskExecutor executor;
    private final ItemResolver itemResolver;
    private final ContentRepository contentRepository;
    private final CenterListRepository centerListRepository;
    private final LocalStore localStore;

    DetailLoader(TaskExecutor taskExecutor, ItemResolver itemResolver, ContentRepository contentRepository, CenterListRepository centerListRepository, LocalStore localStore) {
        this.executor = taskExecutor;
        this.itemResolver = itemResolver;
        this.contentRepository = contentRepository;
        this.centerListRepository = centerListRepository;
        this.localStore = localStore;
    }

    /**
     * size is passed unchanged to the list call. A null size also sets the last RequestDetails
     * flag and turns on single-group selection.
     */
    public void load(EpisodeReference ref, SelectOption category, SelectOption form, Integer size, DetailCallback callback) {
        this.executor.execute(new DetailLoadTask(ref, category, form, size, callback));
    }

    class DetailLoadTask implements TaskExecutor.Task {
        private final Integer id;
        private final EpisodeReference reference;
        private final SelectOption option;
        private final DetailCallback callback;
        private final SelectOption secondOption;

        /**
         * Set by getName through resolveRequest. getTitle reads its booking and appointment, so it
         * relies on getName having reached that step.
         */
        private PlanEntry entry;
        private FormField field;
        private List groups;
        /**
         * Stays null when a size was given or when no group matches.
         */
        private GroupedItem group;

        DetailLoadTask(EpisodeReference ref, SelectOption category, SelectOption form, Integer size, DetailCallback callback2) {
            this.reference = ref;
            this.option = category;
            this.secondOption = form;
            this.id = size;
            this.callback = callback2;
        }

        /**
         * Static bridge that lets DetailPredicate call the private containsOption of a given task.
         */
        public static boolean matchesOption(DetailLoadTask task, GroupedItem group2) {
            return task.containsOption(group2);
        }

        /**
         * Static bridge used by NonEmptyPredicate. It needs no task state.
         */
        public static boolean hasMembers(GroupedItem group2) {
            return checkMembers(group2);
        }

        private boolean containsOption(GroupedItem group2) {
            // Returns false when the group has no member list. option must be non-null here, which
            // getName ensures by using DetailPredicate only when option is set.
            return group2.getMembers() != null && group2.getMembers().contains(this.option.getId());
        }

        private static boolean checkMembers(GroupedItem group2) {
            return !CollectionUtils.isEmptyList(group2.getMembers());
        }

        @Override
        public void getTitle() {
            this.callback.onDetailLoaded(this.field, this.entry.getBooking(), this.entry.getAppointment(), this.groups, this.group);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            this.field = DetailLoader.this.contentRepository.findByKey(DetailLoader.this.localStore.getToken(), this.reference.getKey().getValue());
            // The false flag is passed unchanged to the resolver. The resolved entry supplies the
            // appointment detail used below.
            this.entry = DetailLoader.this.itemResolver.resolveRequest(this.field, this.reference, false);
            CenterListRepository centerListRepository = DetailLoader.this.centerListRepository;
            FormField fetch = this.field;
            SelectOption category = this.option;
            // A null option becomes a null filter list rather than an empty one, and the form
            // option is treated the same way.
            List<SelectOption> category2 = category != null ? Collections.singletonList(category) : null;
            SelectOption form = this.secondOption;
            // The last RequestDetails argument is true exactly when id is null. For example, an id
            // of 20 gives false and skips group selection below.
            this.groups = centerListRepository.list(fetch, new RequestDetails(fetch, this.entry.getAppointment().getDetail(), category2, form != null ? Collections.singletonList(form) : null, this.id == null), this.id);
            // A null or empty result fails with DATA_NOT_FOUND, so getTitle is never given an
            // empty group list from here.
            if (CollectionUtils.isEmptyList(this.groups)) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            } else if (this.id == null) {
                if (this.option != null) {
                    // With a category, the first group whose members contain the category id is
                    // chosen. group stays null if none does.
                    this.group = (GroupedItem) CollectionUtils.findFirstMatch(this.groups, new DetailPredicate(this));
                } else {
                    // Without a category, the first group with a non-empty member list is chosen.
                    this.group = (GroupedItem) CollectionUtils.findFirstMatch(this.groups, new NonEmptyPredicate());
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface DetailCallback extends ErrorListener {
        void onDetailLoaded(FormField formField, Booking booking, Encounter appointment2, List list, GroupedItem groupedItem);
    }
}
