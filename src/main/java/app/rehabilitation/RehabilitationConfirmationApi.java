/*
 * Sends four rehabilitation confirmation requests, each through ApiDataSource.deleteJson. Each
 * method builds the appointments body with AppointmentRequestBuilder, passing true for the
 * assistance endpoints and false for the absence endpoints. The same body goes out both as the
 * JSON argument and wrapped in a map under the key "params". Nothing is returned to the caller.
 */
package app.rehabilitation;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.HashMap;
import java.util.List;

import app.model3.FormField;

import app.repository.ParamBuilder;

public class RehabilitationConfirmationApi
{
    private final ApiDataSource remoteApi;
    
    public RehabilitationConfirmationApi(final ApiDataSource remoteApi) {
        this.remoteApi = remoteApi;
    }
    
    /**
     * Puts the parameters into a map under the single key "params" through ParamBuilder.
     */
    private HashMap wrapParams(final JsonParams jsonParams) {
        return new ParamBuilder().buildMap("params", jsonParams);
    }
    
    public void cancelAbsenceConfirmation(final FormField formField, final List list) {
        // With false, each pass contributes only appointmentId and therapyId.
        final JsonParams buildAppointmentsRequest = new AppointmentRequestBuilder().buildAppointmentsRequest(formField, list, false);
        this.remoteApi.deleteJson(formField, "rehabilitation/cancelConfirmAbsence", "", buildAppointmentsRequest, this.wrapParams(buildAppointmentsRequest));
    }
    
    public void cancelAssistanceConfirmation(final FormField formField, final List list) {
        // With true, passes whose confirmation is null also carry society, date and start time.
        final JsonParams buildAppointmentsRequest = new AppointmentRequestBuilder().buildAppointmentsRequest(formField, list, true);
        this.remoteApi.deleteJson(formField, "rehabilitation/cancelConfirmAssistance", "", buildAppointmentsRequest, this.wrapParams(buildAppointmentsRequest));
    }
    
    public void confirmAbsence(final FormField formField, final List list) {
        final JsonParams buildAppointmentsRequest = new AppointmentRequestBuilder().buildAppointmentsRequest(formField, list, false);
        this.remoteApi.deleteJson(formField, "rehabilitation/confirmAbsence", "", buildAppointmentsRequest, this.wrapParams(buildAppointmentsRequest));
    }
    
    public void confirmAssistance(final FormField formField, final List list) {
        final JsonParams buildAppointmentsRequest = new AppointmentRequestBuilder().buildAppointmentsRequest(formField, list, true);
        this.remoteApi.deleteJson(formField, "rehabilitation/confirmAssistance", "", buildAppointmentsRequest, this.wrapParams(buildAppointmentsRequest));
    }
}
