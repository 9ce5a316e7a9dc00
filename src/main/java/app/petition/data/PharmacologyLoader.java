/*
 * Turns the repository's cached entries for a form field into Prescription objects on the task
 * executor and returns them through a ProtocolFetchCallback. The task first reads the cached
 * items, then resolves them to FormItems through the local database. Each FormItem becomes a
 * pharmacological Diet wrapped in a Prescription. The finished list is passed to deleteItems
 * before getTitle hands it to onResult.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.util2.CalendarUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.Prescription;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;

/**
 * {@link PharmacologyLoader} para cargar los fármacos
 */
public class PharmacologyLoader implements ProtocolFetchApi {

    private final TaskExecutor executor;
    private final ScribeDataRepository localDb;
    private final ClinicalDataRepository repository;

    public PharmacologyLoader(TaskExecutor executor,
                              ScribeDataRepository localDb,
                              ClinicalDataRepository repository) {
        this.executor = executor;
        this.localDb = localDb;
        this.repository = repository;
    }

    @Override
    public void requestProtocols(FormField formField,
                                 String pageId, String pageName, ProtocolFetchCallback callback) {
        // Each request runs in a new task with its own result list, so concurrent requests do not
        // share results.
        executor.execute(new PharmacologyFetchTask(formField, pageId, pageName, callback));
    }

    /**
     * Tarea asíncrona para cargar los fármacos
     */
    private class PharmacologyFetchTask implements TaskExecutor.Task {

        private final String pageId;
        private final ProtocolFetchCallback callback;
        private final FormField formField;
        private final String pageName;
        /**
         * Created empty with the task, so both early returns in getName leave the callback an
         * empty list.
         */
        private final List<Prescription> results = new ArrayList<>();
        /**
         * Holds the last Prescription built by the loop; each element is also added to results.
         */
        Prescription prescription;

        PharmacologyFetchTask(FormField formField,
                              String pageId, String pageName, ProtocolFetchCallback callback) {
            this.pageId = pageId;
            this.callback = callback;
            this.formField = formField;
            this.pageName = pageName;
        }

        @Override
        public void getTitle() {
            callback.onResult(results);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The final false argument differs from CachedListLoader, which passes true for the
            // same call.
            List items = repository.getCachedItems(formField.getDescription(),
                    pageId, pageName, false);
            // With no cached items there is nothing to resolve, so no local query runs.
            if (items.isEmpty())
                return;
            List<FormItem> list;
            // Any exception from the local query is caught here, ending the task with no items
            // instead of reaching onError.
            try {
                // realizamos la consulta al modelo
                list = localDb.queryByList(formField, items, pageName);
            } catch (Exception e) {
                // error
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Each FormItem maps to a disabled, non-deleted pharmacological Diet, and its
                // numeric and flag getters fill the Prescription fields one to one.
                Diet diet = new Diet();
                diet.setIdentifier(list.get(i).getId());
                diet.setName(list.get(i).getLabel());
                diet.setType(FilterType.PHARMACOLOGICAL);
                diet.setEnabled(false);
                diet.setDeleted(false);
                // A random UUID gives each Prescription its own identifier, even when two
                // FormItems share an id.
                prescription = new Prescription(diet, UUID.randomUUID().toString());
                prescription.setSequence(list.get(i).getMinLength());
                prescription.setQuantity(list.get(i).getMaxLength());
                prescription.setAmount(list.get(i).getWeight());
                prescription.setAsNeeded(list.get(i).isHidden());
                prescription.setTimesPerDay(list.get(i).getIndex());
                prescription.setFrequency(list.get(i).getOrder());
                prescription.setObservations(list.get(i).getDescription());
                prescription.setHours(new ArrayList<>());
                prescription.setCode("ambulatoria");
                // The start date is read once per item, so items in a long list may get slightly
                // different times.
                Calendar date = CalendarUtils.now();
                prescription.setStartDate(date);
                results.add(prescription);
            }
            // Runs only after every item is built; if it throws, onError is called instead of
            // onResult.
            repository.deleteItems(results);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
