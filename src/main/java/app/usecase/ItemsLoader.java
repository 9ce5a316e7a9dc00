/*
 * Loads the items for a FormField, Booking and MedicalRecord through the TaskExecutor: loadItems
 * queues an ItemsLoadTask. Its getName validates the record, reads the session token and calls
 * CombinedItemRepository.fetchRelated. A result that CollectionUtils.isEmptyList reports as empty
 * is turned into a DATA_NOT_FOUND error instead of being passed on. getTitle hands the fetched
 * list to onItems, and onError forwards the DataSourceException's source error.
 */
package app.usecase;

import android.text.TextUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.MedicalRecord;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.CombinedItemRepository;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads the items related to a FormField, a Booking and a MedicalRecord at a given position.
 */
public class ItemsLoader {

    private final TaskExecutor executor;
    private final CombinedItemRepository listRepo;
    private final LocalStore session;

    public ItemsLoader(TaskExecutor taskExecutor,LocalStore sessionStore,CombinedItemRepository itemRepo){
        executor = taskExecutor;
        listRepo = itemRepo;
        session = sessionStore;
    }

    public void loadItems(
            FormField entity,Booking request,MedicalRecord model,int position,ItemsCallback listener){
        executor.execute(new ItemsLoadTask(entity,request,model,position,listener));
    }


    private class ItemsLoadTask implements TaskExecutor.Task {

        /**
         * Null until fetchRelated returns.
         */
        private List items;

        private final FormField entity;

        private final Booking request;

        private final ItemsCallback callback;

        private final MedicalRecord model;

        /**
         * Forwarded unchanged as the last argument to fetchRelated; no range check happens here.
         */
        private final int position;

        ItemsLoadTask(FormField entity1,Booking request1,MedicalRecord parent,int index,ItemsCallback callback1){
            entity = entity1;

            request = request1;
            callback = callback1;
            model = parent;

            position = index;
        }

        @Override
        public void getTitle() {
            callback.onItems(items);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A missing MedicalRecord, or one with an empty value, fails with DATA_SET_ERROR before
            // the token is read or the repository is called.
            if(model==null||TextUtils.isEmpty(model.getValue())){
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
            String  token = session.getToken();

            items = listRepo.fetchRelated(entity,request,model,token,position);
            // An empty result is reported as DATA_NOT_FOUND, which keeps it apart from the
            // DATA_SET_ERROR above: that code marks bad input, while this one marks valid input
            // with nothing found.
            if(CollectionUtils.isEmptyList(items)){
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }


        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ItemsCallback extends ErrorListener {
        void onItems(List items);
    }
}
