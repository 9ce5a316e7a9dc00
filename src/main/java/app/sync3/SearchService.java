/*
 * Looks up a case from four identifying strings, then loads the item list for that case's form. It
 * reports the form, booking, appointment and items in one onResults call. search schedules a
 * SearchTask. Its getName calls gateway.fetchCase and then store.queryItems, keeping both results
 * in fields, and getTitle unpacks them for the callback.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.SelectableItem;
import app.repository.PetitionDataFacade;
import app.usecase.CaseLookup;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SearchService
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final CaseLookup gateway;

    public interface SearchCallback extends ErrorListener
    {
        /**
         * f is the case's unit, options is its appointment and result is the queried item list.
         */
        void onResults(FormField f, Booking request, Encounter options, List<SelectableItem> result);
    }

    public void search(final String id, final String userType, final String org, final String key, SearchCallback callback)
    {
        executor.execute(new SearchTask(id,userType,org,key,callback));
    }

    private class SearchTask implements TaskExecutor.Task
    {
        private final SearchCallback callback;
        private final String key;
        private final String id;
        private final String userType;
        private final String org;
        /**
         * Set by fetchCase in getName and read by both the item query and deliverResult, so the
         * case lookup has to finish first.
         */
        private AdmissionWithUnit response;
        private List<SelectableItem> results;

        private void deliverResult()
        {
            callback.onResults(response.getUnit(),
                response.getBooking(),
                response.getAppointment(),results);
        }

        @Override
        public void getTitle()
        {
            deliverResult();
        }

        @Override
        public void onError(DataSourceException e)
        {
            callback.onError(e.getSourceError());
        }

        /**
         * The EpisodeReference is built from id, userType, org and key in that order, and
         * fetchCase is called with false. The item query then takes the case worker's unit as its
         * first argument, where the other loaders pass the session token, followed by the case's
         * unit and its booking's display key.
         */
        @Override
        public void getName() throws DataSourceException
        {
            // Obtener la entrada y su formulario
            response = gateway.fetchCase(new EpisodeReference(id,userType,org,key),false);
            // Obtener la lista de elementos
            results = store.queryItems(response.getWorker().getUnit(),
                response.getUnit(),
                response.getBooking().getDisplayKey());

        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private SearchTask(final String id, final String userType, final String org, final String key, SearchCallback callback)
        {
            this.callback = callback;
            this.key = key;
            this.id = id;
            this.userType = userType;
            this.org = org;
        }
    }

    /**
     * The constructor is package-private, so code outside app.sync3 gets instances through
     * SearchServiceFactory.create.
     */
    SearchService(TaskExecutor executor, PetitionDataFacade store, CaseLookup gateway)
    {
        this.executor = executor;
        this.store = store;
        this.gateway = gateway;
    }
}
