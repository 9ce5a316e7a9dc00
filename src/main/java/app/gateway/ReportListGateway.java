/*
 * Wraps a TemplateRepository. fetchByIds calls applyTemplate with an id list, and fetchFiltered
 * calls loadTemplates with a boolean flag; both pass first and second through unchanged.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import app.remote2.TemplateRepository;

public class ReportListGateway {

    private final TemplateRepository source;

    ReportListGateway(TemplateRepository source) { this.source = source; }

    public List fetchByIds(FormField context, String first, String second,
                                          List ids) throws DataSourceException {
        return source.applyTemplate(context, first, second, ids);
    }

    public List fetchFiltered(FormField context, String first,
                                             boolean a, String second) throws DataSourceException {
        // The flag sits between first and second both in this signature and in the delegate's.
        return source.loadTemplates(context, first, a, second);
    }
}
