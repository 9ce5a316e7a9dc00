/*
 * Runs a search term and patient type through QueryService and returns its list unchanged. An
 * IOException is printed and replaced with a DataSourceException carrying UNKNOWN_ERROR.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.QueryService;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import java.io.IOException;
import java.util.List;

public class RemoteQueryClient {

    private final QueryService service;

    RemoteQueryClient(QueryService service) {
        this.service = service;
    }

    List queryRemote(String term, Department.PatientType typePatient) throws DataSourceException {
        try {
            return service.query(term, typePatient);
        } catch (IOException e) {
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
        }
    }

}
