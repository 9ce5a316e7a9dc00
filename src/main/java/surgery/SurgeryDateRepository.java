/*
 * Combines the remote surgery-date calls with SurgeryDateMapper, casting each response page's data
 * to JsonParams before mapping. Updates pass straight through and return nothing.
 */
package surgery;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

import app.model3.FormField;

import calendar.DateRange;

public class SurgeryDateRepository {
    private final SurgeryDateRemoteRepository remoteRepository;

    public SurgeryDateRepository(SurgeryDateRemoteRepository remoteRepository) {
        this.remoteRepository = remoteRepository;
    }

    public DateRange fetchSurgeryDate(FormField evaluation, String nhc, String episodeId, Calendar selectedDate) throws DataSourceException {
        // Only the id comes from the response; the start is the caller's selectedDate, which was
        // also sent in the request, and the end is null.
        return new SurgeryDateMapper().toEntranceDate((JsonParams) this.remoteRepository.fetchSurgeryDates(evaluation, nhc, episodeId, selectedDate).getData(), selectedDate);
    }

    public void updateSurgeryDate(FormField evaluation, DateRange date, boolean isProfEntrance) {
        this.remoteRepository.updateSurgeryDate(evaluation, date, isProfEntrance);
    }

    public DateRange loadSurgeryDate(FormField evaluation, String nhc, String episodeId) throws DataSourceException {
        // Here both entrance and exit are parsed from the response, and either is null when absent
        // or empty.
        return new SurgeryDateMapper().toSurgeryDates((JsonParams) this.remoteRepository.removeSurgeryDate(evaluation, nhc, episodeId).getData());
    }
}
