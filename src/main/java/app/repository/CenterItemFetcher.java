/*
 * Combines three collaborators: the history source builds the result page, the runner executes the
 * request, and the evolution parser turns the payload into a list.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.EpisodeHistoryDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultEvolutionDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Requests the history evolution for a form field and parses the page payload into a list.
 */
public class CenterItemFetcher {

    private final EpisodeHistoryDataSource requestFactory;
    private final RemoteRequestSource fetchRunner;
    private final ResultEvolutionDataSource parser;

    CenterItemFetcher(EpisodeHistoryDataSource requestFactory, RemoteRequestSource fetchRunner, ResultEvolutionDataSource parser) {
        this.requestFactory = requestFactory;
        this.fetchRunner = fetchRunner;
        this.parser = parser;
    }

    private List parseResponse(String key, ResultPage page) throws DataSourceException {
        // The page payload must be a JsonArrayWrapper, or the cast throws.
        return parser.parseEvolutionList(key, (JsonArrayWrapper) page.getPayload());
    }

    /**
     * The page is obtained first. Parsing is not done here but is handed to the runner as a
     * lambda, together with the page and the field id.
     */
    List fetchItems(FormField formField, String key) throws DataSourceException {
        ResultPage page = requestFactory.getHistoryEvolution(formField, key);
        // Captures this instance for the lambda, while the key and page are captured as
        // effectively final locals.
        CenterItemFetcher fetcher = this;
        return fetchRunner.executeWithResponse(() -> fetcher.parseResponse(key, page), page, formField.getId());
    }
}
