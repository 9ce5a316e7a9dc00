/*
 * Turns JSON prescription data into Booking objects. PatientParser builds the booking,
 * DepartmentRouter supplies the requester that attaches its appointment, and ListDataSource
 * supplies the state list used to mark unrecognised appointment states as Unknown. When parsing
 * fails, the JSON's episode id and the session user are sent to the EventListener and the
 * StateSaver as an incomplete_episode event before the error is thrown again.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.EventListener;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.repository.ListDataSource;
import app.usecase.StateSaver;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionLoader {
    private final app.events.LocalStore userSession;
    private final PatientParser episodeApi;
    private final EventListener analytics;
    private final StateSaver eventLogger;
    private final ListDataSource centerRepository;
    private final DepartmentRouter alertRepository;

    PrescriptionLoader(ListDataSource centerRepository,
                       LocalStore userSession,
                       EventListener analytics,
                       StateSaver eventLogger,
                       PatientParser episodeApi,
                       DepartmentRouter alertRepository) {
        this.centerRepository = centerRepository;
        this.userSession = userSession;
        this.analytics = analytics;
        this.eventLogger = eventLogger;
        this.episodeApi = episodeApi;
        this.alertRepository = alertRepository;
    }

    /**
     * Parses each element in order with full set to false; the first failure stops the loop, so no
     * partial list is returned.
     */
    public List loadPrescriptions(String deviceId, String deptId, JsonArrayWrapper jsonData) throws DataSourceException {
        List result = new ArrayList();

        // A null array gives an empty list, not an error.
        if(jsonData != null) {
            JsonParams data = null;
            try {
                for (int i=0; i<jsonData.size(); i++) {
                    data = jsonData.getObject(i);
                    result.add(buildPrescription(deviceId, deptId, data, false));
                }
            } catch (Exception e) {
                e.printStackTrace();
                logIncompleteEpisode(data);
                throw e;
            }
        }
        return result;
    }

    /**
     * Parses one booking with full set to true. Any failure that is not already a
     * DataSourceException is rethrown as one with ErrorCode.PARSE_ERROR.
     */
    public Booking loadPrescription(String deviceId, String deptId, JsonParams data) throws DataSourceException {
        try {
            return buildPrescription(deviceId, deptId, data, true);

        } catch (Exception e) {
            logIncompleteEpisode(data);
            e.printStackTrace();
            if(e instanceof DataSourceException) {
                throw (DataSourceException)e;
            } else {
                throw new DataSourceException(ErrorCode.PARSE_ERROR);
            }
        }
    }

    /**
     * If getToken or getString throws DataSourceException, the entries not yet put stay out of the
     * map, but both sinks still receive the event.
     */
    private void logIncompleteEpisode(JsonParams data) {
        if(data == null) {
            return;
        }
        HashMap<String, String> log = new HashMap<>();
        try {
            String user = userSession.getToken();
            log.put("episode_id", data.getString("episodeId"));
            log.put("user_name", user);
        } catch(DataSourceException e) {
            e.printStackTrace();
        }
        analytics.onEvent("incomplete_episode", log);
        eventLogger.saveState("incomplete_episode", log);
    }

    /**
     * For external-consultation and rehabilitation centers the patient sits under a nested
     * "patient" object; otherwise the whole object is the patient. The appointment is requested
     * only when center is non-empty or the JSON has an episodeId, so a booking with neither comes
     * back without one.
     */
    Booking buildPrescription(String deviceId, String center, JsonParams data, boolean full) throws DataSourceException {
        Booking result = episodeApi.parsePatient(
                deviceId,
                isPatientRelated(center) ? data.getObject("patient") : data);
        if(!StringUtils.isEmpty(center) || data.hasKey("episodeId")) {
            PrescriptionRequester alertFormatter = alertRepository.route(center);
            result.setAppointment(alertFormatter.request(result.getKey2(),
                    result.getId(),
                    data,
                    center,
                    false,
                    full));
            fixUnknownState(result);
        }
        return result;
    }

    private boolean isPatientRelated(String center) {
        return Department.isExternalConsultation(center) || Department.isRehabilitation(center);
    }

    /**
     * Surgery appointments are left untouched. For any other appointment that is not an
     * ExternalConsultation, a snapshot missing from the department's state list gets the name
     * Unknown and a fixed colour.
     */
    private void fixUnknownState(Booking item) throws DataSourceException {
        if(Department.isSurgery(item.getAppointment().getDetail())) {
            return;
        }
        List states = centerRepository.getItems(item.getAppointment().getDetail(), null);
        if(!(item.getAppointment() instanceof ExternalConsultation) && !states.contains(item.getAppointment().toSnapshot())) {
            item.getAppointment().setStateName("Unknown");
            item.getAppointment().setStateColor(Color.parseColor("#4f81bd"));
        }
    }
}
