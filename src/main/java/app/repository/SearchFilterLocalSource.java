package app.repository;

import app.events.CryptoHelper;
import app.model.FilterEntity;
import app.model3.ReportType;
import app.model3.SearchFilter;
import app.model3.Worker;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

/**
 * Keeps one search filter per category, unit and hashed code. Boolean flags are stored as
 * integers, with 1 meaning true.
 */
public class SearchFilterLocalSource {
    private final CryptoHelper converter;
    private final CasiopeaFilterDataBaseHelper dbHelper;

    SearchFilterLocalSource(CryptoHelper converter, CasiopeaFilterDataBaseHelper dbHelper) {
        this.converter = converter;
        this.dbHelper = dbHelper;
    }

    /**
     * A null entity gives null. Any flag value other than 1 reads as false.
     */
    private SearchFilter toModel(String unit, FilterEntity entity) {
        if (entity == null) {
            return null;
        } else {
            SearchFilter filter = new SearchFilter();
            filter.setStartDateSet((entity.getColumn4() == 1));
            filter.setFlagTwo((entity.getColumn5() == 1));
            filter.setIncludeHidden((entity.getColumn9() == 1));
            filter.setSortOrderFrom(unit, entity.getColumn7());
            // A zero timestamp means no date was stored
            if (entity.getColumn6() != 0L) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(entity.getColumn6());
                filter.setDate(calendar);
            }
            filter.setDateMode(ReportType.fromKey(entity.getColumn10()));
            filter.setIncludeRestricted((entity.getColumn11() == 1));
            boolean flagE;
            if (entity.getColumn12() == 1) {
                flagE = true;
            } else {
                flagE = false;
            }
            filter.setFlagE(flagE);
            return filter;
        }
    }

    SearchFilter loadFilter(String category, String unit, String code) throws DataSourceException {
        // The code is hashed before lookup. A filter saved for a worker is found when that
        // worker's getUnit() equals code.
        return toModel(unit, dbHelper.getFilterDao().findByKeys(category, unit, converter.hashString(code)));
    }

    /**
     * Removes filters for every category and unit, not just one.
     */
    void clearFilters() {
        dbHelper.getFilterDao().clearAll();
    }

    void saveFilter(String category, String unit, Worker worker, SearchFilter filter) throws DataSourceException {
        dbHelper.getFilterDao().insert(new FilterEntity(category, unit, converter.hashString(worker.getUnit()), worker, filter));
    }
}
