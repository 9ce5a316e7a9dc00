package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.model3.TreatmentItem;

/**
 * {@link TextSearcher} <i>Realiza una búsqueda de textos ...</i>
 */
public class TextSearcher {

    private final TaskExecutor executor;

    TextSearcher(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Eliminamos el tarea por la referencia
     *
     * @param taskId Id de la tarea
     */
    public void release(Long taskId) {
        executor.removeTask(taskId);
    }

    /**
     * Cargar items según la cadena ingresada
     *
     * @param query    Cadena de texto
     * @param elements Elementos desde donde se hará la búsqueda
     * @param callback Callback de la búsqueda
     */
    public long search(String query, List elements, ResultCallback callback) {
        // Returns the executor task id that release expects.
        return executor.execute(new SearchTask(query, elements, callback));
    }

    /**
     * Tarea asíncrona para hacer la búsqueda por cadena
     */
    private static class SearchTask implements TaskExecutor.Task {

        private final String query;
        final List items;
        private final ResultCallback callback;
        private List result;

        private SearchTask(String query, List items, ResultCallback callback) {
            this.query = query;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() {
            // An empty query returns a copy of all items, not the same list.
            if (StringUtils.isEmpty(query)) {
                result = new ArrayList<>(items);
            } else {
                result = new ArrayList<>();
                // An item is kept only when its lowercased name contains every space-separated
                // segment. Example: "ab cd" keeps "xabycd" but not "abxy".
                for (int i = 0; i < items.size(); i++) {
                    // recuperar localmente
                    final String[] segments = query.split(" ");
                    final TreatmentItem item = (TreatmentItem) items.get(i);
                    boolean isValid = true;
                    for (String segment : segments) {
                        isValid &= item.getName().toLowerCase().contains(segment);
                    }
                    if (isValid)
                        result.add(item);
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
