/*
 * Reads elementsPage and pages as integers from a JSON object into a new PaginationInfo. It has no
 * ResponseMapper base, so callers invoke mapPagination directly.
 */
package app.sync2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.inventory.PaginationInfo;

public class PaginationMapper {
    public PaginationInfo mapPagination(JsonParams jsonParams) throws DataSourceException {
        PaginationInfo paginationInfo = new PaginationInfo();
        paginationInfo.setElementsPage(jsonParams.getInt("elementsPage"));
        paginationInfo.setPages(jsonParams.getInt("pages"));
        return paginationInfo;
    }
}
