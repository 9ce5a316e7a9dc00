/*
 * Builds and sends episode-image requests through an ApiDataSource: it registers image metadata as
 * JSON, uploads an image file as multipart form data, and fetches a transcription of a stored
 * image. Private helpers build the parameter maps. uploadImageFile walks the form map with
 * FormDataConsumer, which calls back into appendFormPart, so each map entry becomes one form part
 * before the file part is added. The only state is the data source given to the constructor.
 */
package episodeimage;

import imputation.data.EpisodeMapper;

import app.repository.ParamBuilder;

import app.endpoints.ApiEndpoint;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.MultipartUtils;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;


import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.FormField;

import okhttp3.MultipartBody;

public class EpisodeImageApi {


    private final ApiDataSource remoteDataSource;

    public EpisodeImageApi(ApiDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * All values are stored as strings, including the numeric id, which addEpisodeImage always
     * passes as 0.
     */
    private Map createImageParams(String centerId, String episodeId, String comment, String imageName, int id) {
        HashMap hashMap = new HashMap();
        hashMap.put("centerId", centerId);
        hashMap.put("episodeId", episodeId);
        hashMap.put("nameImage", imageName);
        hashMap.put("comment", comment);
        hashMap.put("id", String.valueOf(id));
        return hashMap;
    }

    private Map createFormParams(String centerId, String episodeId) {
        // The upload's file_name is the current epoch time in milliseconds as a decimal string,
        // computed anew on each call.
        final String timestamp = String.valueOf(new Date().getTime());
        return new HashMap() {
            {
                put("cod_episodio", episodeId);
                put("cod_centro", centerId);
                put("tipo_archivo", "jpeg");
                put("file_name", timestamp);
            }
        };
    }

    private static void appendFormDataPart(List<MultipartBody.Part> list, String name, String value) {
        list.add(MultipartBody.Part.createFormData(name, value));
    }

    /**
     * Public static bridge so FormDataConsumer can reach the private helper; the raw List means
     * element types go unchecked.
     */
    public static void appendFormPart(List list, String name, String value) {
        appendFormDataPart(list, name, value);
    }

    public void addEpisodeImage(FormField formField, String centerId, String episodeId, String comment, String imageName) {
        JsonParams imageParams = new EpisodeMapper().fromMap(createImageParams(centerId, episodeId, comment, imageName, 0));
        // The same JSON params go in directly and again wrapped in a map under the key "params".
        this.remoteDataSource.postJson(formField, ApiEndpoint.ADD_IMAGE_EPISODE.getPath(), "", imageParams, new ParamBuilder().buildMap("params", imageParams));
    }

    public String uploadImageFile(FormField formField, String centerId, String episodeId, File file) {
        ArrayList arrayList = new ArrayList();
        JsonParams jsonParams = new JsonParams();
        (createFormParams(centerId, episodeId)).forEach(new FormDataConsumer(arrayList));
        arrayList.add(new MultipartUtils().toFilePart("image", file));
        // The JsonParams sent under "formData" is left empty, and the payload is cast to String,
        // so a payload of any other type throws ClassCastException.
        return (String) this.remoteDataSource.sendListRequestRaw(formField, ApiEndpoint.LOAD_FILE.getPath(), new HashMap(), arrayList, new ParamBuilder().buildMap("formData", jsonParams)).getPayload();
    }

    public ResultPage transcribeImage(FormField formField, String centerId, String episodeId, String fileName) {
        // Path values are joined in episode, center, file order; for example episodeId "12",
        // centerId "3" and fileName "a.jpg" give "/12/3/a.jpg", and the same values are also sent
        // as a named map.
        return this.remoteDataSource.getResource(formField, ApiEndpoint.TRANSCRIBE_IMAGE.getPath(), "/" + episodeId + "/" + centerId + "/" + fileName, new ParamBuilder().buildMap("episodeId", episodeId, "centerId", centerId, "fileName", fileName));
    }
}
