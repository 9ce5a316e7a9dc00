/*
 * Turns JSON order responses into Petition lists and ComponentGroup wrappers. parseEpisode and
 * parsePatient pick the order array by key and read the optional array of subscribed order ids
 * from the same object. They pass both to parseOrders, which maps the subscription ids first so
 * that OrderParser can flag each parsed order as sent. Any failure in those two entry points
 * surfaces as a DataSourceException with PARSE_ERROR.
 */
package app.data.mapper;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ComponentGroup;
import app.model3.ErrorCode;
import app.model3.MedicalSection;
import app.model3.Petition;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;

public class OrderMapper {

    /**
     * Package-private, so code outside the package gets instances through
     * OrderMapperFactory.create.
     */
    OrderMapper() {
    }

    // Returns null when the subscribed orders can't be read
    private JsonArrayWrapper readSubscribedOrders(JsonParams source) {
        try {
            // A missing or malformed subscription array is not an error: the null returned here
            // makes parseOrders treat the device as subscribed to nothing.
            return source.requireArray("ordersSubscribedByDevice");
        } catch (Exception ex) {
            return null;
        }
    }

    // Keeps an existing parse error, anything else becomes a new parse error
    private DataSourceException toParseError(Exception ex) {
        // Example: a DataSourceException with any other code, or a runtime exception from the JSON
        // layer, is replaced, and its original code is lost.
        if (ex instanceof DataSourceException && ((DataSourceException) ex).getSourceError().getCode().equals(ErrorCode.PARSE_ERROR)) {
            return (DataSourceException) ex;
        } else {
            return new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }

    public ComponentGroup parseOrders(JsonArrayWrapper source, JsonArrayWrapper subscribedOrders) throws DataSourceException {
        List<String> subscriptions;

        // A null array and an empty array both give a null subscription list; OrderParser then
        // substitutes an empty list, while setSecondaryItems still receives null.
        if (subscribedOrders == null || subscribedOrders.isEmpty()) {
            subscriptions = null;
        } else {
            OrderIdParser subscriptionMapper = new OrderIdParser();
            subscriptions = subscriptionMapper.mapList(subscribedOrders);
        }

        OrderParser mapper = new OrderParser(subscriptions);
        ComponentGroup path = new ComponentGroup(mapper.mapList(source));
        path.setSecondaryItems(subscriptions);
        return path;
    }

    public ComponentGroup parseEpisode(JsonParams source) throws DataSourceException {
        try {
            return parseOrders(source.requireArray("ordersEpisode"), readSubscribedOrders(source));
        } catch (Exception ex) {
            // A failure in requireArray for a missing key and any mapping error both end up here.
            throw toParseError(ex);
        }
    }

    /**
     * Unlike the wrappers above, errors from mapList propagate unchanged; a null ids list marks
     * every order as not sent.
     */
    public List<Petition> parseOrderList(JsonArrayWrapper target, List<String> ids) throws DataSourceException {
        OrderParser mapper = new OrderParser(ids);
        return mapper.mapList(target);
    }

    public ComponentGroup parsePatient(JsonParams source) throws DataSourceException {
        try {
            return parseOrders(source.requireArray("ordersPatient"), readSubscribedOrders(source));
        } catch (Exception ex) {
            throw toParseError(ex);
        }
    }

    static class OrderIdParser extends ResponseMapper<String> {
        @Override
        protected String mapResponse(JsonParams json) throws DataSourceException {
            return json.getString("orderId");
        }
    }

    static class OrderParser extends ResponseMapper<Petition> {

        private final List<String> ids;

        OrderParser(List<String> ids) {
            // Turning null into an empty list keeps the contains check in mapResponse free of null
            // handling.
            this.ids = ids == null ? new ArrayList<>() : ids;
        }

        @Override
        protected Petition mapResponse(JsonParams json) throws DataSourceException {
            // Unguarded reads rely on JsonParams to handle missing keys; keys checked with has()
            // may be absent, and their fields then stay unset.
            Petition order = new Petition();
            order.setIdentifier(json.getString("orderId"));
            order.setDescription(json.getString("center"));
            order.setReference(json.getString("description"));
            order.setTitle(json.getString("sectionPetitioner"));
            order.setSummary(json.getString("sectionPerforms"));
            order.setApproved(json.getBoolean("isModifiable"));
            order.setVisible(json.getBoolean("isVoidable"));
            order.setSigned(json.getBoolean("isPhotoAllowed"));

            if (json.has("medicalPetitioner")) {
                order.setNote(json.getString("medicalPetitioner"));
            }

            order.setCategory(json.getString("state"));
            order.setStatusCode(json.getInt("typeState"));
            order.setActive(json.getBoolean("isDetail"));

            if (json.has("dateApplication")) {
                // Application and petition dates use the plain no-zone pattern, while the
                // realization and result dates below use the millisecond variant.
                order.setEndDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("dateApplication")));
            }

            if (json.has("datePetition")) {
                order.setStartDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("datePetition")));
            }
            if (json.has("dateRealization")) {
                order.setClosingDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS, json.getString("dateRealization")));
            }
            if (json.has("dateResult")) {
                order.setDueDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS, json.getString("dateResult")));
            }

            // Type and label are set only when both resultType and resultId are present;
            // isAvMaterial is read only then, to choose the section.
            if (json.has("resultType") && json.has("resultId")) {
                order.setType(MedicalSection.findByKey(json.getString("resultType"), json.getBoolean("isAvMaterial")));
                order.setLabel(json.getString("resultId"));
            }

            order.setLocked(json.getBoolean("isGrouped"));
            order.setObservations(json.getNullable("genericPrestationId"));
            // Sent is true only when the order's id appears in the subscription ids given to the
            // constructor.
            order.setSent(ids.contains(order.getId()));
            order.setCode(json.getString("area"));

            if (json.has("informedConsents")) {
                // Consent states are mapped by StateMapper; without the key, results stay unset
                // rather than empty.
                StateMapper converter = new StateMapper();
                order.setResults(converter.mapList(json.getArray("informedConsents")));
            }

            return order;
        }
    }
}
