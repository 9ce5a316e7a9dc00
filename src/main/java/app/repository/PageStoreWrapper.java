/*
 * Forwards page queries to a DocumentFetchRouter: queryItem returns the router's document result
 * and queryRecords its preview result, with every argument passed through as given and
 * DataSourceException left to propagate.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.ObjectEntry;
import app.model3.ReportFilter;
import app.model3.ViewMode;
import app.session2.Session;

public class PageStoreWrapper {
    private final DocumentFetchRouter pageStore;

    /**
     * Package-private, so only code in app.repository can build one.
     */
    PageStoreWrapper(DocumentFetchRouter pageStore) {
        this.pageStore = pageStore;
    }


    public ReportFilter queryItem(
            String category, FormField option, String query, 
            MediaCategory mediaCategory, ViewMode item) throws DataSourceException {
        return pageStore.getDocument(category, option, query, 
                mediaCategory, item);
    }

    public ObjectEntry queryRecords(
            FormField option, Session session, 
            MediaCategory mediaCategory, ViewMode item) throws DataSourceException {
        return pageStore.getPreview(option, session, 
                mediaCategory, item);
    }

}
