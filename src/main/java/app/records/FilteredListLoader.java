/*
 * Loads a page of records for a form on the TaskExecutor, limited to the worker's assignments that
 * fit a booking. getName reads the session token and fetches the Worker for the form from
 * CachedRepository. It then resolves the Booking for that worker and key through
 * CachedPatientRepository, picks the matching assignments, and asks RemoteReportSource.fetchPage
 * for the page. getTitle hands the stored result to ResultCallback.onSuccess, and onError forwards
 * the exception's source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RemoteReportSource;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class FilteredListLoader {


    private final TaskExecutor executor;
    private final CachedRepository store;
    private final RemoteReportSource gateway;

    private final CachedPatientRepository resolver;
    private final LocalStore session;

    FilteredListLoader(TaskExecutor executor, LocalStore session, CachedRepository store, CachedPatientRepository resolver, RemoteReportSource gateway) {
        this.executor = executor;
        this.session = session;
        this.store = store;
        this.resolver = resolver;
        this.gateway = gateway;
    }

    /**
     * idla becomes the booking key and term the type given to fetchPage; limit is passed on
     * unchecked.
     */
    public void load(FormField formField, String idla, String term, int limit, ResultCallback listener) {
        executor.execute(new LoadTask(formField,idla,term,limit,listener));
    }


    private class LoadTask implements TaskExecutor.Task {


        private final FormField context;
        private final String key;
        private final ResultCallback listener;
        private final String type;
        private final int limit;

        /**
         * Set by getName and read by getTitle, so it holds a page only after getName has
         * completed.
         */
        private List result;



        LoadTask(FormField formField, String idla, String term, int limit, ResultCallback listener) {
            this.context = formField;
            this.key = idla;
            this.type = term;
            this.limit = limit;
            this.listener = listener;
        }

        @Override
        public void onError(DataSourceException exception) {
            listener.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String authToken =  session.getToken();
            Worker worker = store.fetchDetail(authToken, context);
            Booking booking = resolver.fetchDocument(worker, context, key);
            // Starts empty so the filtering branch can add matches to it; without an appointment
            // it is replaced by whatever getAssignments returns.
            List documents = new ArrayList();


            // Without an appointment all assignments are used, otherwise only the matching ones.
            if(booking.getAppointment() == null){
                documents = worker.getAssignments();
            }
            else {
                // Example: assignments with ids A, B, A and an appointment with id A yield both A
                // items in their original order; no match yields an empty list, which is still
                // sent to fetchPage.
                for(Item i :(List<Item>) worker.getAssignments()){
                    // Each element is cast to Item, so an assignment of another type throws
                    // ClassCastException.
                    if(i.getId().equals(booking.getAppointment().getId())){
                        documents.add(i);
                    }
                }
            }

            result = gateway.fetchPage(context, documents, type, limit);

        }

        @Override
        public void getTitle() {
            listener.onSuccess(result);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


}
