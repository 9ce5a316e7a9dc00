/*
 * Builds two preview lists of Referral items for a code: one from the service options found for
 * the code's FormField, and one from its episodes. load queues an ItemPreviewLoadTask. Its getName
 * fetches both source lists, rejects the case where either is empty, and converts each element
 * with collectService or collectEpisode. getTitle then hands the two converted lists to
 * ItemPreviewCallback.onResult.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.NamePair;
import app.model3.Referral;
import app.model3.SelectOption;
import app.repository.RecordCoordinator;
import app.repository.RemoteGatewayFacade;
import app.util2.CollectionUtils;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ItemPreviewLoader {

    private final RecordCoordinator recordCoordinator;
    private final RemoteGatewayFacade repository;
    private final TaskExecutor store;
    private final DataFetcher mediaRepository;

    public ItemPreviewLoader(RecordCoordinator recordCoordinator, RemoteGatewayFacade repository, TaskExecutor store, DataFetcher mediaRepository) {
        this.recordCoordinator = recordCoordinator;
        this.repository = repository;
        this.store = store;
        this.mediaRepository = mediaRepository;
    }

    public void load(String code, ItemPreviewCallback callback) {
        store.execute(new ItemPreviewLoadTask(code, callback));
    }

    class ItemPreviewLoadTask implements TaskExecutor.Task {
        private final String code;
        private final ItemPreviewCallback callback;
        /**
         * Package-private and null until getName creates them after the emptiness check.
         * collectService and collectEpisode add to these lists, so they may only be called after
         * that point.
         */
        List serviceItems;
        List episodeItems;

        ItemPreviewLoadTask(String code, ItemPreviewCallback callback) {
            this.code = code;
            this.callback = callback;
        }

        void collectService(SelectOption option) {
            serviceItems.add(new Referral(option.getId(), option.getLabel(), Referral.ItemKind.SERVICE));
        }

        void collectEpisode(NamePair episode) {
            // An episode becomes a Referral built from its first and second values and tagged
            // EPISODE, just as collectService tags its items SERVICE.
            episodeItems.add(new Referral(episode.getFirst(), episode.getSecond(), Referral.ItemKind.EPISODE));
        }

        @Override
        public void getTitle() {
            callback.onResult(serviceItems, episodeItems);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            FormField field = mediaRepository.fetchByCode(code);
            List services = repository.fetchBySearch(field, "");
            List episodes = recordCoordinator.listAll(field);
            // Both lists must have entries. With, say, three services and no episodes, the
            // exception is thrown here, so neither result list is made and the task fails with
            // DATA_NOT_FOUND rather than producing partial results.
            if (CollectionUtils.isEmptyList(episodes) || CollectionUtils.isEmptyList(services)) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            serviceItems = new ArrayList();
            // The lists are raw, so each element is cast. services must hold SelectOption and
            // episodes must hold NamePair, or the cast throws ClassCastException.
            services.forEach(service -> collectService((SelectOption) service));

            episodeItems = new ArrayList<>();
            episodes.forEach(episode -> collectEpisode((NamePair) episode));
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ItemPreviewCallback extends ErrorListener {
        void onResult(List services, List episodes);
    }

}
