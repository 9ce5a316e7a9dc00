/*
 * Lists records by passing the context to DefectiveRepository.getDefectives; the gateway is built
 * through RecordListGatewayFactory because its constructor is package-private.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import defective.DefectiveRepository;

public class RecordListGateway {
    private final DefectiveRepository source;
    RecordListGateway(DefectiveRepository source) { this.source = source; }

    public List list(FormField context) throws DataSourceException {
        return source.getDefectives(context);
    }
}
