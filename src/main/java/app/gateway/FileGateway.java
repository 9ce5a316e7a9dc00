/*
 * Forwards episode image operations to an EpisodeImageRepository. upload sends a string and
 * returns nothing, while uploadFile sends a File and returns the repository's String result. Only
 * listFiles declares DataSourceException.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.List;

import app.model3.FormField;

import episodeimage.EpisodeImageRepository;

public class FileGateway  {

    private final EpisodeImageRepository source;

    public FileGateway(EpisodeImageRepository source) {
        this.source = source;
    }

    public void upload(FormField context, String sectionId, String qisEpisode, String dto, String file){
        source.addEpisodeImage(context, sectionId, qisEpisode, dto, file);
    }

    /**
     * Here dto is a File, unlike in upload, where it is a String.
     */
    public String uploadFile(FormField context, String sectionId, String qisEpisode, File dto){
        return source.uploadImage(context, sectionId, qisEpisode, dto);
    }

    public List listFiles(FormField context, String sectionId, String qisEpisode, String imageName) throws DataSourceException{
        return source.getEpisodeImages(context, sectionId, qisEpisode, imageName);
    }
}
