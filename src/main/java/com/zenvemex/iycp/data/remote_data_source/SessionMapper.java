/*
 * Builds a RehabilitationPass from one JSON item. CommonEpisodeMapper fills the shared episode
 * fields first, then session fields, optional nested therapist, rehabilitator and diagnosis
 * objects, and dates are copied across. Last comes a status text and colour. The colour is looked
 * up in colour lists from the ListDataSource, and a second lookup can reset the status to
 * "Unknown" with grey.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import app.common.CollectionUtil;
import app.model3.AdmissionType;
import app.model3.ColorEntry;
import app.model3.RehabilitationPass;
import app.repository.ListDataSource;
import app.util2.AddressFormatter;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;


public class SessionMapper implements PrescriptionRequester {

    /**
     * Used only for the two colour-list lookups, one keyed by a fixed list name and one by the
     * pass's order key.
     */
    private final ListDataSource service;
    private final CommonEpisodeMapper baseMapper;

    public SessionMapper(ListDataSource client, CommonEpisodeMapper episodeMapper) {
        this.service = client;
        this.baseMapper = episodeMapper;
    }

    /**
     * skipColorLookup true skips only the second lookup in applyUnknownStatus; the sessionState
     * lookup still runs.
     */
    @Override
    public RehabilitationPass request(
            String recordId, String countPairs, JsonParams item,
            String statusLabel, boolean skipColorLookup, boolean autoSent)
            throws DataSourceException {
        RehabilitationPass sessionPass = new RehabilitationPass();
        // Runs before the session-specific setters below.
        baseMapper.mapEpisode(recordId, countPairs, item, sessionPass);

        sessionPass.setEpisodeId(item.getString("episodeId"));
        sessionPass.setCode(item.getOptString("societyId"));
        sessionPass.setTitle(item.getOptString("therapyId"));
        sessionPass.setName(item.getOptString("treatmentId"));
        sessionPass.setSurname(item.getOptString("treatmentTypeId"));
        sessionPass.setPhase(item.getOptString("treatmentType"));
        sessionPass.setNotes(item.getString("date"));
        sessionPass.setComments(item.getString("startTime"));
        sessionPass.setCurrentSession(item.getInt("absences", 0));
        sessionPass.setDurationDays(item.getInt("sessionsNumber", 0));
        sessionPass.setTotalSessions(item.getInt("authorizationsNumber", 0));
        sessionPass.setActive(item.getBoolean("socialHistory"));
        sessionPass.setReference(item.getOptString("preDischargePortal"));
        sessionPass.setPlace(item.getOptString("cancellableRequest"));
        sessionPass.setOrder(item.getInt("numberPendingAppointments", 0));
        sessionPass.setRemarks(item.getOptString("society"));
        sessionPass.setDetails(item.getOptString("appointmentType"));
        sessionPass.setLocation(item.getOptString("administrativeNotesTreatment"));
        sessionPass.setCompleted(item.getBoolean("dischargeRehabilitator"));
        sessionPass.setIsolation(item.getBoolean("isolation"));
        sessionPass.setSchedule(item.getOptString("id"));
        sessionPass.setComment(item.getOptString("areaId"));
        sessionPass.setOutcome(item.getOptString("episodeServiceId"));

        // Bed is set only when the key exists and its string is not empty; otherwise the pass
        // keeps its default.
        if (item.has("bed") && !StringUtils.isEmpty(item.getString("bed")))
            sessionPass.setBed(item.getString("bed"));

        // Nested objects are read only when their keys exist. Their name parts are joined with the
        // same AddressFormatter used elsewhere.
        if (item.has("mainDiagnosis")) {
            var mainDiagnosis = item.getObject("mainDiagnosis");
            sessionPass.setDiagnosis(mainDiagnosis.getString("description"));
        }

        sessionPass.setDosage(item.getRawString("therapyStatus"));

        if (item.has("therapist")) {
            var therapist = item.getObject("therapist");
            sessionPass.setInstructions(new AddressFormatter()
                    .formatFromFields(therapist, "name", "lastName1", "lastName2"));
        }

        if (item.has("rehabilitator")) {
            var rehabilitator = item.getObject("rehabilitator");
            sessionPass.setSignature(new AddressFormatter()
                    .formatFromFields(rehabilitator, "name", "lastName1", "lastName2"));
        }

        // Each date is parsed only when its key exists with a non-empty string. prescriptionDate
        // fills endDate, nextReviewDate fills startTime, and registerDate fills deadline.
        if (item.has("prescriptionDate") && !StringUtils.isEmpty(item.getString("prescriptionDate")))
            sessionPass.setEndDate(item.getCalendar("prescriptionDate"));

        if (item.has("nextReviewDate") && !StringUtils.isEmpty(item.getString("nextReviewDate")))
            sessionPass.setStartTime(item.getCalendar("nextReviewDate"));
        if (item.has("registerDate") && !StringUtils.isEmpty(item.getString("registerDate")))
            sessionPass.setDeadline(item.getCalendar("registerDate"));

        // Combines date and startTime into one issue date. A DataSourceException is printed and
        // swallowed, so the pass is still returned with its issue date unset.
        try {
            sessionPass.setIssueDate(CalendarUtils
                    .parseIsoWithTime(item.getOptString("date"), item.getOptString("startTime")));
        } catch (DataSourceException e) {
            e.printStackTrace();
        }

        sessionPass.setFinished(item.getBoolean("ambulantPriorAdmission"));
        sessionPass.setKind(AdmissionType.fromName(item.getOptString("origin")));

        if (item.has("assistance"))
            sessionPass.setConfirmed(item.getOptBoolean("assistance"));

        // With a state, the first "Pase de Rehabilitacion" colour entry whose key equals it
        // supplies the colour. If none matches, text and colour stay unset at this point. Without
        // a state, "Unknown" and grey are used.
        if (item.has("sessionState")) {
            var colorEntries = service.getItems("Pase de Rehabilitacion", null);
            var sessionState = item.getString("sessionState");
            ColorEntry colorEntry = (ColorEntry) CollectionUtil.findFirst(colorEntries, ent -> matchesCode(sessionState, (ColorEntry) ent));

            if (colorEntry != null) {
                sessionPass.setSessionText(sessionState);
                sessionPass.setSessionCount(colorEntry.getColor());
            }
        } else {
            sessionPass.setSessionText("Unknown");
            sessionPass.setSessionCount(Color.parseColor("#757575"));
        }

        // applyUnknownStatus can overwrite the result above. Example: state "X" is found in the
        // first list but is missing from the order-key list, so the text becomes "Unknown".
        if (!skipColorLookup) {
            applyUnknownStatus(sessionPass);
        }

        // Set after the colour logic, so these two fields are filled whichever status branch ran.
        sessionPass.setFrequency(item.getOptString("rehabilitationSessionId"));
        sessionPass.setSummary(item.getOptString("sectionId"));
        return sessionPass;
    }

    private static boolean matchesCode(String sessionState, ColorEntry entry) {
        // Calls equals on the entry's key, so an entry with a null key throws here.
        return entry.getKey().equals(sessionState);
    }

    private static boolean matchesName(RehabilitationPass sessionPass, ColorEntry entry) {
        // Guards the pass's text against null, so a pass with no text never matches any entry.
        return sessionPass.getSessionText() != null && sessionPass.getSessionText().equals(entry.getKey());
    }

    /**
     * Looks up the list for the pass's order key. When no entry key equals the current text,
     * including when the text is null, it sets "Unknown" and grey #757575.
     */
    private void applyUnknownStatus(RehabilitationPass currentSession) throws DataSourceException {
        var colorEntries = service.getItems(currentSession.getOrderKey(), null);
        var colorEntry = CollectionUtil.findFirst(colorEntries, entry -> matchesName(currentSession, (ColorEntry) entry));
        if (colorEntry == null) {
            currentSession.setSessionText("Unknown");
            currentSession.setSessionCount(Color.parseColor("#757575"));
        }
    }
}
