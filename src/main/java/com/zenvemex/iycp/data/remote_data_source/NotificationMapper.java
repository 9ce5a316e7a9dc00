/*
 * Converts one notification JSON record into an Appointment: the top-level id, read date and send
 * date, the title and body from message.notification, and a Session built from message.data that
 * identifies the patient and may link a result and a creator. mapResponse drives the work;
 * parseResult and parseCreator return null when their source field is missing or empty, and
 * parseDate turns a strictly parsed zone-less ISO 8601 string into the long from getTime().
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.MedicalSection;
import app.session2.Appointment;
import app.session2.NamedValue;
import app.session2.PatientKey;
import app.session2.ResultReference;
import app.session2.Session;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

public class NotificationMapper extends ResponseMapper {
    NotificationMapper() {
    }

    private long parseDate(String date) throws DataSourceException {
        return CalendarUtils.parseDateStrict(DateFormatPattern.ISO8601_NO_ZONE_DATE, date).getTime();
    }

    private ResultReference parseResult(JsonParams jsonParams) {
        // Only a non-empty resultId produces a ResultReference; the result type is looked up just
        // in that case.
        if (!StringUtils.isEmpty(jsonParams.getOptionalString("resultId"))) {
            return new ResultReference(jsonParams.getOptionalString("resultId"), MedicalSection.findByKey(jsonParams.getOptionalString("resultType"), false));
        }
        return null;
    }

    private NamedValue parseCreator(JsonParams jsonParams) {
        // The presence of creatorUserId alone decides, so a creator is built even when processId
        // comes back from getOptionalString without a value.
        if (jsonParams.has("creatorUserId")) {
            return new NamedValue(jsonParams.getOptionalString("creatorUserId"), jsonParams.getOptionalString("processId"));
        }
        return null;
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    protected Appointment mapResponse(JsonParams jsonParams) throws DataSourceException {
        JsonParams message = jsonParams.getObject("message");
        JsonParams data = message.getObject("data");
        JsonParams notification = message.getObject("notification");
        // The patient key prefers externalCenterId over centerId whenever the former key exists in
        // data.
        Session session = new Session(data.getOptionalString("notificationType"), null, new PatientKey(data.has("externalCenterId") ? data.getString("externalCenterId") : data.getString("centerId"), data.getString("nhc")), parseResult(data), parseCreator(data));
        // An absent readDate becomes 0, while sendDate is parsed in every case.
        return new Appointment(jsonParams.getLong("id"), notification.getString("title"), notification.getString("body"), jsonParams.has("readDate") ? parseDate(jsonParams.getString("readDate")) : 0, parseDate(jsonParams.getString("sendDate")), session);
    }
}
