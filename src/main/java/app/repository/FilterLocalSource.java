/*
 * Caches selectable filter options in a local filter table, keyed by clinical id, field id,
 * transformed filter id and filter kind. Reads map stored rows back to SelectOption, and saves map
 * SelectOption lists to FilterRecord rows. The filter id always goes through idResolver.hashString
 * before it reaches the DAO, on write, read and delete alike, so every query uses the key in the
 * form it was stored. Kinds are stored as enum ordinals, so reordering FilterKind constants
 * changes which existing rows match.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;
import app.model.FilterRecord;
import app.model3.SelectOption;
import app.util2.CollectionUtils;
import app.util2.ListConverter;

import java.util.List;

public class FilterLocalSource {
    private final CryptoHelper idResolver;
    private final CasiopeaFilterDataBaseHelper localFilterDb;
    private final ListConverter listMapper;

    FilterLocalSource(
        CasiopeaFilterDataBaseHelper localFilterDb,
        CryptoHelper idResolver,
        ListConverter listMapper
    ) {
        this.idResolver = idResolver;
        this.localFilterDb = localFilterDb;
        this.listMapper = listMapper;
    }

    /**
     * Builds the option from the row's stored option id and name; the index from the mapper does
     * not affect the result.
     */
    private static SelectOption toOption(int index, FilterRecord record) {
        return new SelectOption(record.getOptionId(), record.getOptionName());
    }

    /**
     * Wraps one option in a row that carries its list position, so the stored order can follow the
     * input list; hashString may throw DataSourceException, which aborts the whole save.
     */
    private FilterRecord buildFilter(
        String clinicalId,
        String fieldId,
        String filterId,
        FilterRecord.FilterKind kind,
        int index,
        SelectOption option
    ) throws DataSourceException {
        return new FilterRecord(
            clinicalId,
            fieldId,
            idResolver.hashString(filterId),
            option,
            kind,
            index
        );
    }

    void resetFilters() {
        // Passes the ordinal of ALL_NURSE to deleteById; this is the only removal here that is not
        // scoped to a clinical id, field id or filter id.
        localFilterDb.filterDao().deleteById(FilterRecord.FilterKind.ALL_NURSE.ordinal());
    }

    List loadFilters(
        String clinicalId,
        String fieldId,
        String filterId,
        FilterRecord.FilterKind kind
    ) throws DataSourceException {
        List<FilterRecord> localFilters =
            localFilterDb.filterDao().queryRows(
            clinicalId,
            fieldId,
            idResolver.hashString(filterId),
            kind.ordinal()
        );
        // Converts each stored row to a SelectOption; an empty query result gives an empty list,
        // which MainRepository treats as a cache miss.
        return listMapper.mapList(localFilters, (index, record) -> toOption(index, (FilterRecord) record));
    }

    void saveFilters(
        String clinicalId,
        String fieldId,
        String filterId,
        List models,
        FilterRecord.FilterKind kind
    ) throws DataSourceException {
        List<FilterRecord> localFilters =
            listMapper.mapList(models, (index, model) ->
            buildFilter(
                clinicalId,
                fieldId,
                filterId,
                kind,
                index,
                (SelectOption) model
            )
        );
        // A non-empty list replaces the rows under these keys, while an empty list deletes them,
        // so saving nothing clears that key.
        if (!CollectionUtils.isEmptyList(localFilters)) {
            localFilterDb.filterDao().replaceAndInsert(
                clinicalId,
                fieldId,
                idResolver.hashString(filterId),
                kind.ordinal(),
                localFilters
            );
        } else {
            localFilterDb.filterDao().deleteByKeys(
                clinicalId,
                fieldId,
                idResolver.hashString(filterId),
                kind.ordinal()
            );
        }
    }
}
