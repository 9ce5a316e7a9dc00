/*
 * Keeps a single clinical pathway route as JSON text in one fixed file through the FileStorage
 * base class. saveRoute deletes the previous file and folder before writing, and loadRoute parses
 * the text back into a ReportBlock via ClinicalPathwayMapper.
 */
package app.prescription;

import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.ReportBlock;
import app.model3.ErrorInfo;
import app.repository.FileStorage;

import com.zenvemex.iycp.data.remote_data_source.ClinicalPathwayMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;


public class MedicalRouteFileStore extends FileStorage {
    private final String folderName = "tmp_medical_route_folder";
    private final String fileName = "tmp_medical_route_file";
    private final String fileExtension = ".txt";

    public MedicalRouteFileStore(ResourceProvider resources) {
        super(resources);
    }

    public ReportBlock loadRoute() throws DataSourceException {
        String route = readFile(folderName, fileName, fileExtension);
        // A null read means nothing is stored, so callers get null instead of a parse.
        if (route == null) {
            return null;
        }

        JsonParams json = new JsonParams(route);
        return new ClinicalPathwayMapper().mapPathway( json.getString("takeformId"), json.getObject("clinicalPathwayInfo"));
    }

    public void resetFile() throws DataSourceException {
        try {
            deleteFileAndFolder(folderName, fileName, fileExtension);
        } catch (Exception e) {
            // Any failure while deleting is rethrown as a DataSourceException with
            // WRITE_FILE_ERROR, so saveRoute stops before writing.
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.WRITE_FILE_ERROR));
        }
    }

    public void saveRoute(JsonParams route) throws DataSourceException {
        resetFile();
        writeFile(folderName, fileName, fileExtension, route.toString());
    }
}
