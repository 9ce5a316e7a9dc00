/*
 * Wraps the surgery-date API for DateRange records, offering a fetch with a calendar date, a save
 * with a reprint flag, and a lookup that turns a not-found error into null.
 */
package app.repository;

import app.model3.ErrorCode;
import app.model3.FormField;

import calendar.DateRange;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

import surgery.SurgeryDateRepository;

public class RecordRepository {
    private final SurgeryDateRepository recordApi;

    public RecordRepository(SurgeryDateRepository recordApi) {
        this.recordApi = recordApi;
    }

    public DateRange fetchRecord(FormField field, String value, String state, Calendar date) throws DataSourceException {
        return this.recordApi.fetchSurgeryDate(field, value, state, date);
    }

    public void saveRecord(FormField field, DateRange record, boolean reprint) {
        this.recordApi.updateSurgeryDate(field, record, reprint);
    }

    /**
     * Returns null only when the failure's error code is NOT_FOUNT_404; any other
     * DataSourceException is rethrown, so callers must handle both errors and a null result.
     */
    public DateRange fetchRecordOrNull(FormField field, String value, String state) throws DataSourceException {
        try {
            return this.recordApi.loadSurgeryDate(field, value, state);
        } catch (DataSourceException exception) {
            if (exception.getSourceError().getErrorCode() != ErrorCode.NOT_FOUNT_404) {
                throw exception;
            }
            return null;
        }
    }
}
