/*
 * Builds the request body for a center and the ids of the chosen prestations. Example: center C1
 * with items whose ids are a and b yields centerId C1 and prestations [a, b], in stream order;
 * nothing but the id of each item is sent.
 */
package app.data.mapper;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.List;

import app.model3.TreatmentItem;

public class PrestationRequestMapper {

    public JsonParams buildRequest(String centerId, List<TreatmentItem> prestations) {
        final JsonParams json = new JsonParams();
        json.put("centerId", centerId);

        final JsonArrayWrapper array = new JsonArrayWrapper();
        prestations.stream().forEach(new PrestationConsumer(array));
        json.putArray("prestations", array);

        return json;
    }

    public static void addItem(JsonArrayWrapper prestations, TreatmentItem field) {
        addOrderId(prestations, field);
    }

    private static void addOrderId(JsonArrayWrapper array, TreatmentItem field) {
        array.addString(field.getId());
    }

}
