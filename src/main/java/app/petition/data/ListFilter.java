package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.model3.PrescriptionOrder;

/**
 * Filters prescriptions by product and summary through the task executor; instances come from
 * FilterFactory.
 */
public class ListFilter {

    private final TaskExecutor executor;

    ListFilter(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * @param products  Productos admitidos; si está vacía se admiten todos
     * @param summaries Resúmenes admitidos; si está vacía se admiten todos
     * @param items     Ítems disponibles a utilizar
     */
    public void filter(List products, List summaries,
                       List items, FilterCallback callback) {
        executor.execute(new FilterTask(products, summaries, items, callback));
    }

    /**
     * Tarea asíncrona para filtrar resultados
     */
    private static class FilterTask implements TaskExecutor.Task {

        private final List products;
        private final List summaries;
        private final List items;
        private final FilterCallback callback;
        private List filtered;

        private FilterTask(List products, List summaries,
                           List items, FilterCallback callback) {
            this.products = products;
            this.summaries = summaries;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onFiltered(filtered);
        }

        /**
         * Errors are ignored and the callback is not notified.
         */
        @Override
        public void onError(DataSourceException exception) {
        }

        /**
         * An empty products or summaries list disables that check. Example: with products empty
         * and summaries holding one summary, only items whose toSummary equals it are kept.
         */
        @Override
        public void getName() {
            filtered = new ArrayList<>();
            // Every item must be a PrescriptionOrder, or the unchecked cast throws ClassCastException
            // in the loop.
            for (PrescriptionOrder item : (List<PrescriptionOrder>) items) {
                if (!products.isEmpty() && !products.contains(item.getProduct()))
                    continue;
                if (!summaries.isEmpty() && !summaries.contains(item.toSummary()))
                    continue;
                filtered.add(item);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface FilterCallback {
        void onFiltered(List result);
    }
}
