/*
 * Pulls barcode pages from a SyncRepository into the local DaoAccessor cache, one page at a time
 * after a single pagination call. With a date, each page's ids go through BarcodeAssigner into
 * assignRecord. That method checks the cache first and falls back to the page itself via
 * BarcodeMatcher, filling two lists per page. The static assign and matches methods are the entry
 * points those helper classes call.
 */
package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model2.BarcodeRecord;
import app.model3.FormField;
import app.inventory.PaginationInfo;

/**
 * Downloads barcodes from source and syncs them with local cache.
 * With a date filter, records are matched by barcodeNumber; non-verified ones are replaced, the others inserted.
 */
public class BarcodeSync implements SyncTask {
    private final FormField connection;
    private final String warehouseCode;
    private final DaoAccessor cache;
    private final SyncRepository lookup;
    private final LocalDate asOfDate;

    /**
     * Creates a new BarcodeSync instance.
     *
     * @param connection    source connection
     * @param warehouseCode warehouse code
     * @param cache         local cache
     * @param lookup        source repository
     * @param asOfDate      optional date filter
     */
    public BarcodeSync(final FormField connection, final String warehouseCode, final DaoAccessor cache,
                       final SyncRepository lookup, final LocalDate asOfDate) {
        this.connection = connection;
        this.warehouseCode = warehouseCode;
        this.cache = cache;
        this.lookup = lookup;
        this.asOfDate = asOfDate;
    }

    public static void assign(BarcodeSync barcodeSync, List source, List matched, List unmatched, Integer barcodeNumber) {
        barcodeSync.assignRecord(source, matched, unmatched, barcodeNumber);
    }

    public static boolean matches(Integer barcodeNumber, BarcodeRecord barcodeLine) {
        return BarcodeSync.matchesBarcodeNumber(barcodeNumber, barcodeLine);
    }

    private static boolean matchesBarcodeNumber(Integer barcodeNumber, BarcodeRecord barcodeLine) {
        // getBarcodeNumber returns int, so the Integer id is unboxed and compared as a number; a
        // null id would throw NullPointerException.
        return barcodeLine.getBarcodeNumber() == barcodeNumber;
    }

    /**
     * A cached record takes precedence over the page record, and whichever is chosen goes to
     * unmatched when verified, else to matched. Example: id 12 is cached and not verified, so the
     * cached record lands in matched and the page is not searched.
     */
    private void assignRecord(List source, List matched, List unmatched, Integer barcodeNumber) {
        BarcodeRecord barcode = cache.getTermById(barcodeNumber);
        if (barcode == null) {
            final BarcodeRecord line = (BarcodeRecord) source
                    .stream()
                    .filter(new BarcodeMatcher(barcodeNumber))
                    .findFirst()
                    .orElse(null);
            // A null line means no page record has that id; it still goes into unmatched, as a
            // null entry.
            if (line == null || line.isVerified()) {
                unmatched.add(line);
            } else {
                matched.add(line);
            }
        } else {
            if (barcode.isVerified()) {
                unmatched.add(barcode);
            } else {
                matched.add(barcode);
            }
        }

    }

    /**
     * Executes the sync: downloads barcodes and syncs with cache.
     *
     * @throws DataSourceException if the sync fails
     */
    @Override
    public void run() throws DataSourceException {

        final PaginationInfo pagination = this.lookup.fetchSleep(connection, warehouseCode,
                PaginationInfo.DataType.BARCODE, asOfDate);

        final int pages = pagination.getPages();
        final int pageSize = pagination.getElementsPage();

        // Pages are counted from 1 and each fetch passes pageIndex as both bounds, so there is one
        // page per call. With 3 pages the fetches are for 1, 2 and 3; with 0 pages nothing is
        // written.
        for (int pageIndex = 1; pageIndex <= pages; pageIndex++) {
            if (asOfDate == null) {
                // The flag is true only for page 1, so replaceTerms can tell the first page of a
                // full run from the later ones.
                cache.replaceTerms(lookup.fetchBlood(connection, warehouseCode, pageIndex, pageIndex, pageSize, null),
                        pageIndex == 1);
            } else {

                final List missing = new ArrayList();
                final List found = new ArrayList();

                final List source = this.lookup.fetchBlood(connection, warehouseCode, pageIndex, pageIndex, pageSize,
                        asOfDate);

                // The mapped elements are what BarcodeAssigner receives as Integer ids to look up.
                final List barcodes = (List) source.stream().map(new BarcodeLineMapper())
                        .collect(Collectors.toList());

                barcodes.forEach(new BarcodeAssigner(this, source, found, missing));

                // Each list is written only when non-empty; unmatched records go to insertRecords,
                // not to replaceTerms.
                if (found.size() > 0) {
                    cache.replaceTerms(found, false);
                }
                if (missing.size() > 0) {
                    cache.insertRecords(missing);
                }

            }
        }
    }
}
