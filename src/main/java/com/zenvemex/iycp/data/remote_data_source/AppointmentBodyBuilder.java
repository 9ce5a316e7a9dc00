package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.Worker;

/**
 * Builds the request body used to schedule an appointment with the
 * backend API.
 * <p>Output shape:
 * <pre>
 * {
 *   "patient":    {...},
 *   "user":       {...},
 *   "Appointment":{...}   // optional, only when an appointment is known
 * }
 * </pre>
 */
public class AppointmentBodyBuilder {

    /** Adds the Appointment sub-tree (appointment id + center). */
    private void addAppointment(JsonParams parent, String appointmentId,
                                 String centerId, String centerReference) {
        JsonParams child = new JsonParams();
        child.putString("code", appointmentId);

        JsonParams center = new JsonParams();
        center.putString("id", centerId);
        // Receives the userDepartment passed to buildBody, the same value the user part writes as
        // "centerCode".
        center.putString("code", centerReference);
        child.putObject("center", center);

        // Key is capitalised, unlike "patient" and "user".
        parent.putObject("Appointment", child);
    }

    /** Adds the patient portion of the request body. */
    private void addPatient(JsonParams payload, Booking booking) {
        JsonParams patient = new JsonParams();
        patient.putString("name", booking.getFullName());
        // Second and third names go to lastName1 and lastName2; the display key goes to "nhc".
        patient.putString("lastName1", booking.getSecondName());
        patient.putString("lastName2", booking.getThirdName());
        patient.putString("nhc", booking.getDisplayKey());
        payload.putObject("patient", patient);
    }

    /** Adds the user portion of the request body. */
    private void addUser(JsonParams payload, Worker worker, String userDepartment) {
        JsonParams child = new JsonParams();
        child.putString("name", worker.getFirstName());
        child.putString("lastName1", worker.getSurname());
        child.putString("lastName2", worker.getSecondSurname());
        // "email" is filled from getDepartment().
        child.putString("email", worker.getDepartment());
        child.putString("centerCode", userDepartment);
        payload.putObject("user", child);
    }

    /**
     * Creates a new appointment request body. The appointment part is only
     * added when an appointment id is given.
     */
    public JsonParams buildBody(
            Booking appointment,
            Worker worker,
            String appointmentId,
            String centerId,
            String userDepartment) {

        JsonParams payload = new JsonParams();
        addPatient(payload, appointment);
        addUser(payload, worker, userDepartment);
        // Only a null appointmentId omits the Appointment part; an empty string still adds it.
        // centerId is used only inside that part.
        if (appointmentId != null) {
            addAppointment(payload, appointmentId, centerId, userDepartment);
        }
        return payload;
    }
}
