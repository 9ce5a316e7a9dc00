/*
 * Thin layer over EpisodeImageApi. Add and upload calls are forwarded unchanged. getEpisodeImages
 * fetches a transcription page and passes it to RemoteRequestSource.executeWithResponse, together
 * with the form field's id and a deferred parse of the payload.
 */
package episodeimage;

import kit.datasource.ArticleMapper;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.List;

import app.model3.FormField;

public class EpisodeImageRepository {
    private final EpisodeImageApi repository;
    private final RemoteRequestSource remoteDataSource;

    public EpisodeImageRepository(EpisodeImageApi episodeImageApi, RemoteRequestSource remoteRequestSource) {
        this.repository = episodeImageApi;
        this.remoteDataSource = remoteRequestSource;
    }

    /**
     * The payload must be a JsonArrayWrapper; any other non-null type fails the cast with
     * ClassCastException.
     */
    private static List parseResults(ResultPage resultPage) throws DataSourceException {
        return new ArticleMapper().mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    public void addEpisodeImage(FormField formField, String centerId, String episodeId, String comment, String imageName) {
        this.repository.addEpisodeImage(formField, centerId, episodeId, comment, imageName);
    }

    public String uploadImage(FormField formField, String centerId, String episodeId, File file) {
        return this.repository.uploadImageFile(formField, centerId, episodeId, file);
    }

    public List getEpisodeImages(final FormField formField, String centerId, String episodeId, String fileName) throws DataSourceException {
        final ResultPage resultPage = this.repository.transcribeImage(formField, centerId, episodeId, fileName);
        // The request has already run here; the lambda only defers parsing, so executeWithResponse
        // decides whether and when parseResults runs.
        return this.remoteDataSource.executeWithResponse(() -> parseResults(resultPage), resultPage, formField.getId());
    }
}
