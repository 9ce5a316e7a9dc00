/*
 * Turns one patient JSON object into a Booking with identity, names, sex, birth date, phones,
 * address, zone status and three flags. parsePatient drives the flow: it first checks that some id
 * key exists, then reads each field through the private helpers. Those helpers fall back to empty
 * strings, null or false for optional keys. Any failure inside is handed to the caller as a
 * DataSourceException, so callers only need to handle that type.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.Sex;
import app.model3.ZoneStatus;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Date;

/**
 * Parses patient-data from json.
 */
public class PatientParser {

    /**
     * Only the presence of a key is checked, not its value; the plain Exception thrown here
     * becomes a PARSE_ERROR in the catch of parsePatient.
     */
    private void validatePatientId(JsonParams json) throws Exception {
        if (!json.has("identifier") && !json.has("patientId") && !json.has("id")) {
            throw new Exception("No value for patientId or identifier in json");
        }
    }

    /**
     * Yields null when the key is absent or empty and also when the text matches neither accepted
     * pattern, so a bad birth date never fails the whole parse.
     */
    private Date parseBirthDate(JsonParams json) throws DataSourceException {
        if (json.has("birthDate") && !StringUtils.isEmpty(json.getString("birthDate"))) {
            return parseDate(json.getString("birthDate"));
        }
        return null;
    }

    /**
     * Picks the id by precedence identifier, then id, then patientId; for example
     * {"id":"7","patientId":"9"} gives "7". validatePatientId must run first so that at least one
     * of these keys exists.
     */
    private String getPatientId(JsonParams json) throws DataSourceException {
        return json.has("identifier") ? json
                .getString("identifier") : json.has("id") ? json.getString("id") : json.getString("patientId");
    }

    /**
     * Tries ISO8601_NO_ZONE_DATE first and TYPICAL_EUROPEAN_DATE second; strict parsing makes a
     * mismatch throw, which moves on to the next pattern, and a second mismatch gives null.
     */
    private Date parseDate(String raw) {
        Date parsedDate;
        try {
            parsedDate = CalendarUtils.parseDateStrict(DateFormatPattern.ISO8601_NO_ZONE_DATE, raw);

        } catch (DataSourceException e) {
            try {
                parsedDate = CalendarUtils
                        .parseDateStrict(DateFormatPattern.TYPICAL_EUROPEAN_DATE, raw);
            } catch (DataSourceException d) {
                parsedDate = null;
            }
        }
        return parsedDate;
    }

    private void parsePatientNames(Booking patient, JsonParams json) {
        // Defaults to empty string if missing
        patient.setFirstName(json.getStringOrEmpty("name"));
        patient.setSecondName(json.getStringOrEmpty("lastName1"));
        patient.setThirdName(json.getStringOrEmpty("lastName2"));
    }

    public Booking parsePatient(String patientCode, JsonParams json) throws DataSourceException {

        try {
            validatePatientId(json);
            Booking episode = new Booking();

            episode.setId(getPatientId(json));
            episode.setKey(json.getString("nhc"));

            parsePatientNames(episode, json);
            episode.setPatientCode(patientCode);

            episode.setSex(Sex.fromLabel(json.getStringOrEmpty("gender")));
            episode.setBirthDate(parseBirthDate(json));
            episode.setMobile(json.getStringOrNull("mobile"));
            episode.setPhone(json.getStringOrNull("telephone1"));
            episode.setPhone2(json.getStringOrNull("telephone2"));
            episode.setPhone3(json.getStringOrNull("telephone3"));
            episode.setNursingHomePhone(json.getStringOrNull("telephoneNursingHome"));

            // Joins road type and road name, each followed by a space, so "Calle" and "Mayor" give
            // "Calle Mayor " with a trailing space; with neither key the street is an empty
            // string.
            StringBuilder streets = new StringBuilder();
            if (json.has("typeOfRoadResidence")) {
                streets.append(json.getString("typeOfRoadResidence"));
                streets.append(" ");
            }
            if (json.has("residenceName")) {
                streets.append(json.getString("residenceName"));
                streets.append(" ");
            }
            Booking.Address addr = new Booking.Address(
                    streets.toString(),
                    json.getStringOrNull("residenceNumber"),
                    json.getStringOrNull("otherResidenceInformation"),
                    json.getStringOrNull("postalCodeResidence"),
                    json.getStringOrNull("townResidence"),
                    json.getStringOrNull("provinceResidence"));

            episode.setAddress(addr);

            // ZoneStatus.NONE keeps a missing isInZone key distinct from an explicit false.
            if (json.has("isInZone")) {
                episode.setZoneStatus(ZoneStatus.fromInZone(json.getBoolean("isInZone")));
            } else {
                episode.setZoneStatus(ZoneStatus.NONE);
            }
            episode.setInClinicalTrial(json.getBooleanOrFalse("isInClinicalTrial"));
            episode.setVideoConsultationAvailable(json.getBooleanOrFalse("isVideoConsultationAvailable"));
            episode.setMedicalDevice(json.getBooleanOrFalse("medicalDevice"));
            return episode;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DataSourceException) {
                throw (DataSourceException) e;
            } else {
                throw new DataSourceException(ErrorCode.PARSE_ERROR);
            }
        }

    }
}
