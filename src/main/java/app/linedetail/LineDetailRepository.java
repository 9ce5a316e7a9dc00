/*
 * Thin layer over LineDetailRemoteSource that forwards both calls unchanged, so a
 * DataSourceException from an upsert reaches the caller as is.
 */
package app.linedetail;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model.Item;

import app.model3.FormField;

public class LineDetailRepository {
    private final LineDetailRemoteSource source;

    public LineDetailRepository(LineDetailRemoteSource lineDetailRemoteSource) {
        this.source = lineDetailRemoteSource;
    }

    public void sendPartialImputations(FormField formField, String str) {
        this.source.sendPartialImputations(formField, str);
    }

    public List<Item> upsertLineDetails(FormField formField, List<Item> list) throws DataSourceException {
        return this.source.upsertLineDetails(formField, list);
    }
}
