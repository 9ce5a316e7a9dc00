/*
 * Pulls reference pages from a SyncRepository into the local DaoAccessor cache, one page at a time
 * after a single pagination call. With a date, each page's ids go through ReferenceAssigner into
 * assignRecord. That method checks the cache first and falls back to the page itself via
 * ReferenceMatcher, filling two lists per page. The static assign and matches methods are the
 * entry points those helper classes call.
 */
package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model2.ReferenceRecord;
import app.model3.FormField;
import app.inventory.PaginationInfo;

/**
 * Downloads references from source and syncs them with local cache.
 * With a date filter, records are matched by sequence; non-approved ones are replaced, the others inserted.
 */
public class ReferenceSync implements SyncTask {
    private final FormField connection;
    private final String warehouseCode;
    private final DaoAccessor cache;
    private final SyncRepository lookup;
    private final LocalDate asOfDate;

    /**
     * Creates a new ReferenceSync instance.
     *
     * @param connection    source connection
     * @param warehouseCode warehouse code
     * @param cache         local cache
     * @param lookup        source repository
     * @param asOfDate      optional date filter
     */
    public ReferenceSync(final FormField connection, final String warehouseCode, final DaoAccessor cache,
                         final SyncRepository lookup, final LocalDate asOfDate) {
        this.connection = connection;
        this.warehouseCode = warehouseCode;
        this.cache = cache;
        this.lookup = lookup;
        this.asOfDate = asOfDate;
    }

    public static void assign(ReferenceSync referenceSync, List source, List matched, List unmatched, Integer sequence) {
        referenceSync.assignRecord(source, matched, unmatched, sequence);
    }

    public static boolean matches(Integer sequence, ReferenceRecord referenceLine) {
        return ReferenceSync.matchesSequence(sequence, referenceLine);
    }

    private static boolean matchesSequence(Integer sequence, ReferenceRecord referenceLine) {
        // getSequence returns int, so the Integer id is unboxed and compared as a number; a null
        // id would throw NullPointerException.
        return referenceLine.getSequence() == sequence;
    }

    /**
     * A cached record takes precedence over the page record, and whichever is chosen goes to
     * unmatched when approved, else to matched. Example: id 9 is cached and approved, so the
     * cached record lands in unmatched and the page is not searched.
     */
    private void assignRecord(List source, List matched, List unmatched, Integer sequence) {
        ReferenceRecord reference = cache.getSlotById(sequence);
        if (reference == null) {
            final ReferenceRecord line = (ReferenceRecord) source
                    .stream()
                    .filter(new ReferenceMatcher(sequence))
                    .findFirst()
                    .orElse(null);
            // A null line means no page record has that id; it still goes into unmatched, as a
            // null entry.
            if (line == null || line.isApproved()) {
                unmatched.add(line);
            } else {
                matched.add(line);
            }
        } else {
            if (reference.isApproved()) {
                unmatched.add(reference);
            } else {
                matched.add(reference);
            }
        }

    }

    /**
     * Executes the sync: downloads references and syncs with cache.
     *
     * @throws DataSourceException if the sync fails
     */
    @Override
    public void run() throws DataSourceException {

        final PaginationInfo pagination = this.lookup.fetchSleep(connection, warehouseCode,
                PaginationInfo.DataType.REFERENCE, asOfDate);

        final int pages = pagination.getPages();
        final int pageSize = pagination.getElementsPage();

        // Pages are counted from 1 and each fetch passes pageIndex as both bounds, so there is one
        // page per call. With 3 pages the fetches are for 1, 2 and 3; with 0 pages nothing is
        // written.
        for (int pageIndex = 1; pageIndex <= pages; pageIndex++) {
            if (asOfDate == null) {
                // The flag is true only for page 1, so replaceSlots can tell the first page of a
                // full run from the later ones.
                cache.replaceSlots(lookup.fetchHeart(connection, warehouseCode, pageIndex, pageIndex, pageSize, null),
                        pageIndex == 1);
            } else {

                final List missing = new ArrayList();
                final List found = new ArrayList();

                final List source = this.lookup.fetchHeart(connection, warehouseCode, pageIndex, pageIndex, pageSize,
                        asOfDate);

                // The mapped elements are what ReferenceAssigner receives as Integer ids to look
                // up.
                final List references = (List) source.stream().map(new ReferenceLineMapper())
                        .collect(Collectors.toList());

                references.forEach(new ReferenceAssigner(this, source, found, missing));

                // Each list is written only when non-empty, so the cache gets no call with nothing
                // to store.
                if (found.size() > 0) {
                    cache.replaceSlots(found, false);
                }
                if (missing.size() > 0) {
                    cache.insertSlots(missing);
                }

            }
        }
    }
}
