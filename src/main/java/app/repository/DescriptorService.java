/*
 * Returns the column list for a worker, form step, analysis id and patient type. Each call hands
 * off to a new ColumnRegistry, so nothing is kept between calls.
 */
package app.repository;

import app.mapper2.ColumnRegistry;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Department;
import app.model3.FormField;
import app.model3.Worker;

public class DescriptorService {
    public List fetch(Worker worker, FormField step, String analysisId, Department.PatientType patientType)
            throws DataSourceException {
        ColumnRegistry registry = new ColumnRegistry();
        return registry.columnsFor(worker, step, analysisId, patientType);
    }
}
