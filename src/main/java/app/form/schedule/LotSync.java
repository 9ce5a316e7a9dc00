/*
 * Pulls lot pages from a SyncRepository into the local DaoAccessor cache, one page at a time after
 * a single pagination call. With a date, each page's ids go through LotAssigner into assignRecord.
 * That method checks the cache first and falls back to the page itself via LotMatcher, filling two
 * lists per page. The static assign and matches methods are the entry points those helper classes
 * call.
 */
package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model2.LotRecord;
import app.model3.FormField;
import app.inventory.PaginationInfo;

/**
 * Downloads lots from source and syncs them with local cache.
 * With a date filter, records are matched by lotNumber; inactive ones are replaced, the others inserted.
 */
public class LotSync implements SyncTask {
    private final FormField connection;
    private final String warehouseCode;
    private final DaoAccessor cache;
    private final SyncRepository lookup;
    private final LocalDate asOfDate;

    /**
     * Creates a new LotSync instance.
     *
     * @param connection    source connection
     * @param warehouseCode warehouse code
     * @param cache         local cache
     * @param lookup        source repository
     * @param asOfDate      optional date filter
     */
    public LotSync(final FormField connection, final String warehouseCode, final DaoAccessor cache,
                   final SyncRepository lookup, final LocalDate asOfDate) {
        this.connection = connection;
        this.warehouseCode = warehouseCode;
        this.cache = cache;
        this.lookup = lookup;
        this.asOfDate = asOfDate;
    }

    public static boolean matches(Integer lineNumber, LotRecord lotLine) {
        return LotSync.matchesLotNumber(lineNumber, lotLine);
    }

    public static void assign(LotSync lotSync, List source, List matched, List unmatched, Integer lineNumber) {
        lotSync.assignRecord(source, matched, unmatched, lineNumber);
    }

    private static boolean matchesLotNumber(Integer lineNumber, LotRecord lotLine) {
        // getLotNumber returns int, so the Integer id is unboxed and compared as a number; a null
        // id would throw NullPointerException.
        return lotLine.getLotNumber() == lineNumber;
    }

    /**
     * A cached record takes precedence over the page record, and whichever is chosen goes to
     * unmatched when active, else to matched. Example: id 4 is not cached and page lot 4 is
     * active, so the page record lands in unmatched.
     */
    private void assignRecord(List source, List matched, List unmatched, Integer lineNumber) {
        LotRecord lot = cache.getUnitById(lineNumber);
        if (lot == null) {
            final LotRecord line = (LotRecord) source
                    .stream()
                    .filter(new LotMatcher(lineNumber))
                    .findFirst()
                    .orElse(null);
            // A null line means no page record has that id; it still goes into unmatched, as a
            // null entry.
            if (line == null || line.isActive()) {
                unmatched.add(line);
            } else {
                matched.add(line);
            }
        } else {
            if (lot.isActive()) {
                unmatched.add(lot);
            } else {
                matched.add(lot);
            }
        }

    }

    /**
     * Executes the sync: downloads lots and syncs with cache.
     *
     * @throws DataSourceException if the sync fails
     */
    @Override
    public void run() throws DataSourceException {

        final PaginationInfo pagination = this.lookup.fetchSleep(connection, warehouseCode,
                PaginationInfo.DataType.LOT, asOfDate);

        final int pages = pagination.getPages();
        final int pageSize = pagination.getElementsPage();

        // Pages are counted from 1 and each fetch passes pageIndex as both bounds, so there is one
        // page per call. With 3 pages the fetches are for 1, 2 and 3; with 0 pages nothing is
        // written.
        for (int pageIndex = 1; pageIndex <= pages; pageIndex++) {
            if (asOfDate == null) {
                // The flag is true only for page 1, so replaceUnits can tell the first page of a
                // full run from the later ones.
                cache.replaceUnits(lookup.fetchWeight(connection, warehouseCode, pageIndex, pageIndex, pageSize, null),
                        pageIndex == 1);
            } else {

                final List missing = new ArrayList();
                final List found = new ArrayList();

                final List source = this.lookup.fetchWeight(connection, warehouseCode, pageIndex, pageIndex, pageSize,
                        asOfDate);

                // The mapped elements are what LotAssigner receives as Integer ids to look up.
                final List lots = (List) source.stream().map(new LotLineMapper())
                        .collect(Collectors.toList());

                lots.forEach(new LotAssigner(this, source, found, missing));

                // Each list is written only when non-empty; unmatched records go to insertTerms,
                // not to replaceUnits.
                if (found.size() > 0) {
                    cache.replaceUnits(found, false);
                }
                if (missing.size() > 0) {
                    cache.insertTerms(missing);
                }

            }
        }
    }
}
