/*
 * Splits the stored medical nodes into visible ones and filter matches on the task executor. load
 * queues a FilterTask. Its getName scans the stored nodes once, collecting the visible ones and,
 * when the user supports the mode, the editable ones; it then asks the repository for filter keys
 * over the editable set and records the node each key points to. getTitle reports both lists
 * through onFiltered, and onError passes only the source error.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FilterKey;
import app.model3.FormField;
import app.model3.MedicalNode;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters visible node list asynchronously.
 */
public class FilteredListLoader {
    private final TaskExecutor executor;
    private final PetitionListRepository repository;

    public FilteredListLoader(TaskExecutor executor, PetitionListRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void load(FormField user, String query, FilterCallback callback) {
        executor.execute(new FilterTask(user, query, callback));
    }

    public interface FilterCallback extends ErrorListener {
        void onFiltered(List visibleItems, List matches);
    }

    class FilterTask implements TaskExecutor.Task {
        private final FormField user;
        private final String query;
        private final FilterCallback callback;
        /**
         * Created once per task and only ever appended to. Matches from every key pile up here, so
         * a node hit by several keys appears once per key.
         */
        private final List matches;

        private List visibleItems;

        FilterTask(FormField user, String query, FilterCallback callback) {
            this.user = user;
            this.query = query;
            this.callback = callback;
            this.matches = new ArrayList<>();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            callback.onFiltered(visibleItems, matches);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            List stored = repository.getAllStored();

            List al = new ArrayList();
            visibleItems = new ArrayList();
            for (MedicalNode o : (List<MedicalNode>) stored) {
                if (o.isVisible()) {
                    visibleItems.add(o);
                }
                // isModeSupported is checked for each node but depends only on user, so either
                // every editable node becomes a candidate or none does.
                if (o.isEditable() && user.isModeSupported()) {
                    al.add(o);
                }
            }
            // With no candidates, the repository is not queried and matches stays empty.
            if (!CollectionUtils.isEmptyList(al)) {
                List stored1 = repository.loadSubset(user, query, al);
                stored1.forEach(t -> filterMatches(al, (FilterKey) t));
            }
        }

        public static boolean matchesFilter(FilterKey key, MedicalNode node) {
            return isSameKey(key, node);
        }

        public static void addMatch(FilterTask task, List list, FilterKey key) {
            task.filterMatches(list, key);
        }

        private static boolean isSameKey(FilterKey key, MedicalNode node) {
            return node.getKey().equals(key.getKey());
        }

        /**
         * Adds the first candidate that ItemPredicate accepts for the key, except when the key is
         * both exact and relaxed. A non-exact key, or an exact key that is not relaxed, adds the
         * match.
         */
        private void filterMatches(List list, FilterKey key) {
            MedicalNode match = (MedicalNode) CollectionUtils.findFirstMatch(list, new ItemPredicate(key));
            if (match != null) {
                if (!key.isExact()) {
                    matches.add(match);
                } else if (!key.isRelaxed()) {
                    matches.add(match);
                }
            }
        }
    }
}
