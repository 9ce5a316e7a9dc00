package app.repository;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import allergy.AllergyParser;
import allergy.AllergyRemoteDataSource;
import allergy.CodificationItemParser;
import allergy.KeyValueParser;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.FormField;

/**
 * Remote list source: each load fetches a ResultPage first and then hands parsing to the request
 * source as a deferred step.
 */
public class RemoteAllergyDataSource {

    private final AllergyRemoteDataSource api;
    private final RemoteRequestSource remote;
    RemoteAllergyDataSource(AllergyRemoteDataSource api, RemoteRequestSource remote) {
        this.api = api;
        this.remote = remote;
    }

    void saveItem(String nhc, FormField fieldType, String itemCode){
        this.api.cancelAllergy(nhc,fieldType, itemCode);
    }

    void updateItem(String nhc, FormField field, Booking location, Assignment item) {
        this.api.addAllergy(nhc, field, location, item);
    }

    void deleteItem(String nhc, FormField field, Booking location, Assignment item) {
        this.api.updateAllergy(nhc, field, location, item);
    }


    /**
     * The field id is passed along with the page and the parser.
     */
    public List loadList(String nhc, FormField fieldType, String locationCode) throws DataSourceException {
        ResultPage resultPage = api.getAllergies(nhc, fieldType, locationCode);
        // Parsing runs inside executeWithResponse rather than here.
        return remote.executeWithResponse(() -> toList(resultPage), resultPage, fieldType.getId());
    }

    Assignment loadItem(String nhc, FormField field, String location) throws DataSourceException {
        ResultPage resultPage = api.getAllergy(nhc, field, location);
        return remote.executeWithResponse(() -> toClinicEntry(resultPage), resultPage, field.getId());
    }

    List loadEntries(String identifier, FormField field, String locationId) throws DataSourceException {
        ResultPage resultPage = api.getCodedAllergies(identifier, field, locationId);
        return remote.executeWithResponse(() -> toEntries(resultPage), resultPage, field.getId());
    }

    // Results mappers.

    private static List toList(ResultPage resultPage) throws DataSourceException {
        // A new parser is created per call, so no parser state is shared between requests.
        CodificationItemParser mapper = new CodificationItemParser();
        // The page data must be a JsonArrayWrapper; any other type throws ClassCastException.
        return mapper.mapList((JsonArrayWrapper) resultPage.getData());
    }

    private static Assignment toClinicEntry(ResultPage resultPage) throws DataSourceException {
        AllergyParser mapper = new AllergyParser();
        // Single-object responses must carry JsonParams data.
        return mapper.parse((JsonParams) resultPage.getData());
    }

    /**
     * The coded list is parsed as key/value entries from a JSON array.
     */
    private static List toEntries(ResultPage resultPage) throws DataSourceException {
        KeyValueParser mapper = new KeyValueParser();
        return mapper.mapList((JsonArrayWrapper) resultPage.getData());
    }
}
