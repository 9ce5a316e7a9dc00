/*
 * Keeps one temporary prescription list as JSON text in a single cache file,
 * tmp_prescription_file.txt under tmp_prescription_folder. Saving converts the list with
 * TmpPrescriptionMapper and overwrites the file. Loading reads it back through a new mapper, and
 * clearing removes the whole folder.
 */
package app.repository;

import app.events.ResourceProvider;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.TmpPrescriptionMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class TmpPrescriptionStorage extends FileStorage {

    private final String folderName = "tmp_prescription_folder";
    private final String fileName = "tmp_prescription_file";
    private final String fileExtension = ".txt";

    TmpPrescriptionStorage(ResourceProvider resources) {
        super(resources);
    }

    List loadPrescriptions() throws DataSourceException {
        // readFile returns null when nothing was saved, and that null is passed to the mapper
        // unchanged.
        String json = readFile(folderName, fileName, fileExtension);
        return new TmpPrescriptionMapper().fromParams(json);
    }

    void clearPrescriptions() {
        deleteFolder(folderName);
    }

    void savePrescriptions(List prescriptions) throws DataSourceException {
        TmpPrescriptionMapper mapper = new TmpPrescriptionMapper();
        JsonArrayWrapper params = mapper.toParams(prescriptions);

        writeFile(folderName, fileName, fileExtension, params.asString());
    }
}
