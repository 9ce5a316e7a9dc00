/*
 * Pulls article pages from a SyncRepository into the local DaoAccessor cache, one page at a time
 * after a single pagination call. With a date, each page's ids go through ArticleAssigner into
 * assignRecord. That method checks the cache first and falls back to the page itself via
 * ArticleMatcher, filling two lists per page. The static assign and matches methods are the entry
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
import app.model2.ArticleRecord;
import app.model3.FormField;
import app.inventory.PaginationInfo;

/**
 * Downloads articles from source and syncs them with local cache.
 * With a date filter, records are matched by lineNumber; non-flagged ones are replaced, the others inserted.
 */
public class ArticleSync implements SyncTask {
    private final FormField connection;
    private final String warehouseCode;
    private final DaoAccessor cache;
    private final SyncRepository lookup;
    private final LocalDate asOfDate;

    /**
     * Creates a new ArticleSync instance.
     *
     * @param connection    source connection
     * @param warehouseCode warehouse code
     * @param cache         local cache
     * @param lookup        source repository
     * @param asOfDate      optional date filter
     */
    public ArticleSync(final FormField connection, final String warehouseCode, final DaoAccessor cache,
                       final SyncRepository lookup, final LocalDate asOfDate) {
        this.connection = connection;
        this.warehouseCode = warehouseCode;
        this.cache = cache;
        this.lookup = lookup;
        this.asOfDate = asOfDate;
    }

    public static void assign(ArticleSync articleSync, List source, List matched, List unmatched, Integer lineNumber) {
        articleSync.assignRecord(source, matched, unmatched, lineNumber);
    }

    public static boolean matches(Integer lineNumber, ArticleRecord articleLine) {
        return ArticleSync.matchesLineNumber(lineNumber, articleLine);
    }

    private static boolean matchesLineNumber(Integer lineNumber, ArticleRecord articleLine) {
        // getLineNumber returns int, so the Integer id is unboxed and compared as a number; a null
        // id would throw NullPointerException.
        return articleLine.getLineNumber() == lineNumber;
    }

    private void assignRecord(List source, List matched, List unmatched, Integer lineNumber) {
        ArticleRecord article = cache.getGroupById(lineNumber);
        if (article == null) {
            final ArticleRecord line = (ArticleRecord) source
                    .stream()
                    .filter(new ArticleMatcher(lineNumber))
                    .findFirst()
                    .orElse(null);
            // A null line means no page record has that id; it still goes into unmatched, as a
            // null entry.
            if (line == null || line.isFlagged()) {
                unmatched.add(line);
            } else {
                matched.add(line);
            }
        } else {
            if (article.isFlagged()) {
                unmatched.add(article);
            } else {
                matched.add(article);
            }
        }

    }

    /**
     * Executes the sync: downloads articles and syncs with cache.
     *
     * @throws DataSourceException if the sync fails
     */
    @Override
    public void run() throws DataSourceException {

        final PaginationInfo pagination = this.lookup.fetchSleep(connection, warehouseCode,
                PaginationInfo.DataType.ARTICLE, asOfDate);

        final int pages = pagination.getPages();
        final int pageSize = pagination.getElementsPage();

        // Pages are counted from 1 and each fetch passes pageIndex as both bounds, so there is one
        // page per call. With 3 pages the fetches are for 1, 2 and 3; with 0 pages nothing is
        // written.
        for (int pageIndex = 1; pageIndex <= pages; pageIndex++) {
            if (asOfDate == null) {
                // The flag is true only for page 1, so replaceGroups can tell the first page of a
                // full run from the later ones.
                cache.replaceGroups(lookup.fetchPulse(connection, warehouseCode, pageIndex, pageIndex, pageSize, null),
                        pageIndex == 1);
            } else {

                final List missing = new ArrayList();
                final List found = new ArrayList();

                final List source = this.lookup.fetchPulse(connection, warehouseCode, pageIndex, pageIndex, pageSize,
                        asOfDate);

                // The mapped elements are what ArticleAssigner receives as Integer ids to look up.
                final List articles = (List) source.stream().map(new ArticleLineMapper())
                        .collect(Collectors.toList());

                articles.forEach(new ArticleAssigner(this, source, found, missing));

                // Each list is written only when non-empty, so the cache gets no call with nothing
                // to store.
                if (found.size() > 0) {
                    cache.replaceGroups(found, false);
                }
                if (missing.size() > 0) {
                    cache.insertGroups(missing);
                }

            }
        }
    }
}
