/*
 * Returns text values for a key, served from a local timed store while they are fresh and
 * otherwise fetched remotely. getText loads the stored pair, and when it is missing or older than
 * the five-minute span it calls fetchRemoteText, which cleans the response, saves it and returns
 * it. A not-found answer returns an empty string without saving anything, so the next call asks
 * the backend again.
 */
package app.repository;

import app.model.TimedPair;

import com.zenvemex.iycp.data.remote_data_source.PrescriptionRequests;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TimeSpan;

/**
 * Repository that retrieves text values from the backend
 * and caches them locally for five minutes.
 */
public class CachedTextRepository {

    private final PrescriptionRequests api;
    private final LocalSettingsStore localStore;

    public CachedTextRepository(PrescriptionRequests api, LocalSettingsStore localStore) {
        this.api = api;
        this.localStore = localStore;
    }

    private boolean isExpired(TimedPair tp){
        // The comparison is strictly greater than, so a pair exactly as old as the span still
        // counts as fresh; a null pair always counts as expired.
        return tp == null || Calendar.getInstance().getTimeInMillis() - tp.getCreatedAt() > TimeSpan.MINUTES_5.getMillis();
    }

    private String fetchRemoteText(FormField field, String key) throws DataSourceException{
        String value = "";

        try {
            // Strips every double quote and turns each literal backslash-n pair into a real
            // newline; for example the quoted data "a\nb" becomes a, a newline, then b.
            String fetched = ((String)api.getUsualTreatment(field, key).getData()).replace("\"", "").replace("\\n", "\n");
            localStore.save(key, fetched);
            value = fetched;

        } catch (DataSourceException de) {
            // a missing value (404) yields an empty text
            if (de.getSourceError().getErrorCode() != ErrorCode.NOT_FOUNT_404) {
                throw de;
            }
        }
        return value;
    }

    public String getText(FormField field, String key) throws DataSourceException {
        String value;
        TimedPair timedPair = localStore.load(key);

        if (timedPair == null || isExpired(timedPair)) {
            value = fetchRemoteText(field, key);
        } else {
            value = timedPair.getValue();
        }
        return value;
    }
}
