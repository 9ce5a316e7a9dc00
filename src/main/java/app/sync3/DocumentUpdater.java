/*
 * Checks an Assignment before updating a document and then runs the update in the background.
 * update runs synchronously and schedules nothing: it ends in onError with a string resource id or
 * in onUpdate. updateAsync calls onBegin and then schedules an UpdateTask. That task resolves the
 * form from the booking, either updates or replaces the item depending on the payload's label, and
 * reloads the list. Both of its outcomes call onSkip before onSuccess or onError.
 */
package app.sync3;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SelectableItem;
import app.repository.CombinedItemRepository;
import app.repository.PetitionDataFacade;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import app.common.CollectionUtil;

public class DocumentUpdater
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final CombinedItemRepository writer;
    private final LocalStore session;
    private final DataFetcher lookup;


    /**
     * True only when the item's subtitle is non-null and equals the payload owner's code.
     * payload.getOwner() must be non-null; update checks this before calling here.
     */
    private static boolean matchesOwner(Assignment payload,
                                        SelectableItem item)
    {
        return item.getSubtitle() != null && item.getSubtitle()
            .equals(payload.getOwner()
                .getCode());
    }

    public DocumentUpdater(TaskExecutor executor, PetitionDataFacade store,
                           CombinedItemRepository writer,
                           LocalStore session,
                           DataFetcher lookup)
    {
        this.executor = executor;
        this.store = store;
        this.writer = writer;
        this.session = session;
        this.lookup = lookup;
    }

    /**
     * The payload passes when its owner is set and the owner's label is non-empty. In addition,
     * either the payload's own label is non-empty, or the owner has both a non-empty code and a
     * non-empty getOwner value. Example: payload label empty, owner code "A1", owner getOwner "X",
     * owner label "Y" passes. It is then rejected as already delegated if items holds an entry
     * whose subtitle is "A1".
     */
    public void update(Booking request, Encounter options, final Assignment payload, List<SelectableItem> items, UpdateCallback callback)
    {
        // Verificar los datos del usuario
        if(payload.getOwner() != null &&
            (!StringUtils.isEmpty(payload.getLabel()) || !StringUtils.isEmpty(payload.getOwner().getCode())) &&
            (!StringUtils.isEmpty(payload.getLabel()) || !StringUtils.isEmpty(payload.getOwner().getOwner())) &&
            !StringUtils.isEmpty(payload.getOwner().getLabel()))
        {
            // Sin etiqueta, el propietario no puede estar ya en la lista
            if(items != null && StringUtils.isEmpty(payload.getLabel())
                && CollectionUtil.findFirst(items, in -> matchesOwner(payload,in)) != null)
            {
                // The duplicate check runs only when items is non-null and the payload label is
                // empty. A labelled payload is never rejected for a repeated owner.
                callback.onError(R.string.dq_alert_error_user_already_delegate);
            } else
            {
                // Se puede actualizar el documento
                callback.onUpdate(request,options,payload, callback);
            }
        } else
        {
            // Also reached when the payload has no owner, which keeps matchesOwner from ever
            // seeing a null owner.
            callback.onError(R.string.dialog_msg_error_data_incomplete);
        }
    }

    /**
     * onError(int) receives the R.string ids used by update. onBegin comes from updateAsync, and
     * onSkip closes both task outcomes.
     */
    public interface UpdateCallback extends ErrorListener
    {
        void onUpdate(final Booking request, Encounter options, final Assignment payload, UpdateCallback callback);

        void onSuccess();

        void onSkip();

        void onBegin();

        void onError(int errorCode);
    }

    /**
     * onBegin fires before scheduling, so it always comes before the task's onSkip.
     */
    public void updateAsync(Booking request, Encounter options, final Assignment payload, UpdateCallback callback)
    {
        callback.onBegin();
        executor.execute(new UpdateTask(request,options,payload, callback));
    }

    private class UpdateTask implements TaskExecutor.Task
    {
        private final UpdateCallback callback;
        private final Booking request;
        private final Assignment target;
        private final Encounter options;

        /**
         * onSkip comes before onSuccess, matching onError, which also calls onSkip first.
         */
        private void deliverResult()
        {
            callback.onSkip();

            callback.onSuccess();
        }

        @Override
        public void getTitle()
        {
            deliverResult();
        }

        @Override
        public void onError(DataSourceException e)
        {
            callback.onSkip();
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            final String token = session.getToken();

            final FormField field1 = lookup.fetchByCode(request.getKey2());

            if(field1 != null)
            {
                // An empty label leads to updateItem and a non-empty label leads to replaceItem.
                // This is the same split that decides whether update runs its duplicate-owner
                // check.
                if (StringUtils.isEmpty(target.getLabel()))
                {
                    store.updateItem(token, field1, request, target);
                } else
                {
                    store.replaceItem(token, field1, request, target);
                }

                // Recargar la lista
                writer.loadItems(true,token,
                    field1,request, options,
                    options != null ? options.getCode() : null,
                    null);

            } else
            {
                // Thrown when the booking's getKey2 code finds no form. Neither store call nor the
                // reload runs.
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }

        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private UpdateTask(Booking request, Encounter options, final Assignment target, UpdateCallback callback)
        {
            this.callback = callback;
            this.request = request;
            this.target = target;
            this.options = options;
        }
    }

}
