/*
 * Fetches record lists from remote history endpoints and turns each response into a list through
 * EpisodeRecordMapper. Each fetch first builds a ResultPage request with HistoryRequestFactory. It
 * then hands RemoteRequestSource.executeWithResponse a parse lambda, the payload and the field id,
 * so parsing runs inside that call. fetchItems and fetchItemsForParent call fixed endpoints.
 * fetchByType picks a fetcher from a map keyed by MedicalSection, with NOTE and FORM registered at
 * construction and any other section giving an empty list.
 */
package app.repository;

import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.model3.ErrorInfo;
import app.util2.DefaultValueMap;

import com.zenvemex.iycp.data.remote_data_source.EpisodeRecordMapper;
import com.zenvemex.iycp.data.remote_data_source.HistoryRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The type Remote list data source.
 */
public class RemoteListDataSource {

    private final HistoryRequestFactory historyFactory;

    private final RemoteRequestSource requestSource;

    /**
     * Maps MedicalSection to RemoteFetcher and is filled in the constructor with two entries.
     */
    private final HashMap fetchers;

    /**
     * Instantiates a new Remote list data source.
     *
     * @param historyFactory the history factory
     * @param requestSource  the request source
     */
    RemoteListDataSource(HistoryRequestFactory historyFactory, RemoteRequestSource requestSource) {
        this.historyFactory = historyFactory;
        this.requestSource = requestSource;
        this.fetchers = new HashMap<>();
        fetchers.put(MedicalSection.NOTE, new NoteFetcher());
        fetchers.put(MedicalSection.FORM, new FormFetcher());
    }

    /**
     * Builds the mapper with no parent id. Any failure while mapping, including a payload that is
     * not a JsonArrayWrapper, is printed and rethrown as a DataSourceException with PARSE_ERROR.
     */
    private static List parseItems(String itemId, ResultPage payload) throws DataSourceException {
        try {
            return new EpisodeRecordMapper(itemId, null).mapList((JsonArrayWrapper) payload.getPayload());
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.PARSE_ERROR));
        }
    }

    /**
     * Same as parseItems, but gives the mapper the booking's id as parent.
     */
    private static List parseItemsForParent(String itemId, Booking parentId, ResultPage payload) throws DataSourceException {
        try {
            return new EpisodeRecordMapper(itemId, parentId.getId()).mapList((JsonArrayWrapper) payload.getPayload());
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.PARSE_ERROR));
        }
    }

    /**
     * Ignores every argument and returns the shared immutable empty list, so callers cannot add to
     * the result.
     */
    private static List emptyItems(String id, FormField field, String itemId, String title, String note, int number) {
        return Collections.emptyList();
    }

    /**
     * Fetch items list.
     *
     * @param itemId    the item id
     * @param field     the field
     * @param itemId1   the item id 1
     * @param categoryId the category id
     * @return the list
     * @throws DataSourceException the data source exception
     */
    List fetchItems(String itemId, FormField field, String itemId1, int categoryId) throws DataSourceException {
        ResultPage payload = historyFactory.episodeHistory(itemId, field, itemId1, categoryId);
        // Parsing uses itemId1 as the mapper's item id, while the request itself is built from all
        // four arguments.
        return requestSource.executeWithResponse(() -> parseItems(itemId1, payload), payload, field.getId());
    }

    /**
     * Fetch items for parent list.
     *
     * @param itemId    the item id
     * @param parentId  the parent id
     * @param itemId1   the item id 1
     * @param field     the field
     * @param categoryId the category id
     * @return the list
     * @throws DataSourceException the data source exception
     */
    List fetchItemsForParent(String itemId, Booking parentId, String itemId1, FormField field, int categoryId) throws DataSourceException {
        // The request carries the booking's display key, while parsing passes the booking's id to
        // the mapper as parent.
        ResultPage payload = historyFactory.nhcHistory(itemId, parentId.getDisplayKey(), field, categoryId);
        return requestSource.executeWithResponse(() -> parseItemsForParent(itemId1, parentId, payload), payload, field.getId());
    }

    public List fetchByType(MedicalSection type, String id, FormField field, String itemId, String title, String note, int number) throws DataSourceException {
        // Fallback used for sections with no registered fetcher, which means any value other than
        // NOTE and FORM.
        RemoteFetcher defaultFetcher = (id1, field1, itemId1, title1, note1, number1) -> emptyItems(id1, field1, itemId1, title1, note1, number1);
        // A fresh DefaultValueMap wraps the fetchers map on each call, and its result is cast to
        // RemoteFetcher and called with the same six arguments.
        return ((RemoteFetcher) new DefaultValueMap(fetchers).getOrDefaultValue(type, defaultFetcher)).fetch(id, field, itemId, title, note, number);
    }

    /**
     * An inner, non-static class, so it uses the enclosing historyFactory and requestSource. It
     * parses with title passed as the mapper's item id.
     */
    public class NoteFetcher implements RemoteFetcher {
        @Override
        public List fetch(String id, FormField field, String itemId, String title, String note, int number) throws DataSourceException {
            ResultPage payload = historyFactory.notesUngroupedHistory(id, field, itemId, title, note, number);
            return requestSource.executeWithResponse(() -> parseItems(title,payload), payload, field.getId());
        }
        private static List parseItems(String itemId, ResultPage payload) throws DataSourceException {
            try {
                return new EpisodeRecordMapper(itemId, null).mapList((JsonArrayWrapper) payload.getPayload());
            } catch (Exception e) {
                e.printStackTrace();
                throw new DataSourceException(new ErrorInfo(ErrorCode.PARSE_ERROR));
            }
        }
    }
    /**
     * Differs from NoteFetcher only in calling formsUngroupedHistory; parsing likewise passes
     * title as the item id.
     */
    public class FormFetcher implements RemoteFetcher {
        @Override
        public List fetch(String id, FormField field, String itemId, String title, String note, int number) throws DataSourceException {
            ResultPage payload = historyFactory.formsUngroupedHistory(id, field, itemId, title, note, number);
            return requestSource.executeWithResponse(() -> parseItems(title,payload), payload, field.getId());
        }
        private static List parseItems(String itemId, ResultPage payload) throws DataSourceException {
            try {
                return new EpisodeRecordMapper(itemId, null).mapList((JsonArrayWrapper) payload.getPayload());
            } catch (Exception e) {
                e.printStackTrace();
                throw new DataSourceException(new ErrorInfo(ErrorCode.PARSE_ERROR));
            }
        }
    }

    /**
     * Shared signature of every entry in fetchers and of the empty fallback in fetchByType.
     */
    interface RemoteFetcher {
        List fetch(String id, FormField field, String itemId, String title, String note, int number) throws DataSourceException;
    }
}
