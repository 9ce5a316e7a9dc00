/*
 * Loads what a form screen needs in one task and copies part of it into a FormDataSource. Its
 * dependencies are package-private fields filled through FormInjector, so executor and the rest
 * must be set before submit. getName fetches a default Dimensions item, the FormField for the key,
 * the detail Worker for the session token and a SearchFilter. It copies these into the navigator
 * with populateState, then loads either the area records or the records for the category. getTitle
 * hands all six results to onDataReady.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ServiceCategory;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.ResourceTextProvider;
import app.util2.DataFetcher;
import app.util2.FormDataSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SettingsLoader {

    CachedRepository formSource;

    ListingService localStore;

    MainRepository cacheStore;

    DataFetcher accountProvider;

    LocalStore session;

    TaskExecutor executor;

    ResourceTextProvider repository;

    FormDataSource navigator;

    ReportAssembler profileMapper;

    public void submit(final String key,final String optional,
                              final String list,final ServiceCategory value,final SettingsCallback listener){
        // key, optional and list become the task's key, parent and token, and value becomes kind.
        executor.execute(new SettingsLoadTask(key,optional,list,value,listener));
    }


    private class SettingsLoadTask implements TaskExecutor.Task {

        private Worker    loaded;

        private FormField entity;

        private Dimensions details;

        private SearchFilter extras;

        private List items;
        //areas
        private List areaList;

        private final String key;
        private final String parent;
        /**
         * Holds submit's third argument, not the session token, which getName reads separately
         * into user.
         */
        private final String token;
        private final ServiceCategory kind;

        private final SettingsCallback callback;

        SettingsLoadTask(String keyValue,String title,String digest,ServiceCategory category,SettingsCallback listener){
            key = keyValue;
            parent = title;
            token = digest;

            kind = category;
            callback = listener;
        }

        /**
         * Must run after getName has set entity, extras and loaded, because it copies them into
         * the navigator; a null loaded throws here. It also resets the section id to 0 on every
         * load.
         */
        private void populateState(){

            navigator.setServiceName(parent);
            navigator.setPatientCode(key);

            navigator.setAdmission(entity);

            navigator.setSectionId(0);
            navigator.setEpisode(extras);
            navigator.setFilterText(token);
            navigator.setVisitId(loaded.getUnit());
        }

        @Override
        public void getTitle() {
            callback.onDataReady(loaded,entity,details,extras,items,areaList);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            details = repository.createDefaultItem();

            entity = accountProvider.fetchByCode(key);
            String  user = session.getToken();

            loaded = formSource.fetchDetail(user,entity);
            extras = profileMapper.assembleReport(loaded,key,parent);
            // Runs before the record loads, so the navigator already holds this load's values when
            // loadAdmissionRecords or loadRecords is called.
            populateState();
            //areas are loaded separately from the other records
            if(kind==ServiceCategory.HOSP_ATT_AREA){
                areaList = navigator.loadAdmissionRecords();
            } else{
                // Exactly one of items and areaList is assigned per run, and onDataReady receives
                // the other as null; for example, kind HOSP_ATT_AREA leaves items null.
                items = navigator.loadRecords(kind);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface SettingsCallback extends ErrorListener {
        void onDataReady(Worker loaded,FormField entity,Dimensions dataItem
                ,SearchFilter extras,List items,List digest);
    }
}
