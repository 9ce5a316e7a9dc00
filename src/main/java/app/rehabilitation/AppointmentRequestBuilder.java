/*
 * Builds the JSON body for the rehabilitation confirmation calls. The body holds centerId from the
 * FormField and an appointments array with one object per RehabilitationPass in the list.
 */
package app.rehabilitation;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.Iterator;
import java.util.List;

import app.model3.FormField;
import app.model3.RehabilitationPass;

public class AppointmentRequestBuilder
{
    /**
     * Every object carries appointmentId and therapyId. The three extra keys are added only when
     * the flag is true and getConfirmed() is null. For example, a flag of true with a confirmed
     * pass still yields two keys.
     */
    private JsonParams buildAppointmentParams(final RehabilitationPass rehabilitationPass, final boolean b) {
        final JsonParams jsonParams = new JsonParams();
        jsonParams.put("appointmentId", rehabilitationPass.getSchedule());
        jsonParams.put("therapyId", rehabilitationPass.getTitle());
        if (b && rehabilitationPass.getConfirmed() == null) {
            jsonParams.put("societyId", rehabilitationPass.getCode2());
            jsonParams.put("appointmentDate", rehabilitationPass.getNotes());
            jsonParams.put("startTime", rehabilitationPass.getComments());
        }
        return jsonParams;
    }
    
    public JsonParams buildAppointmentsRequest(final FormField formField, final List list, final boolean b) {
        final JsonParams jsonParams = new JsonParams();
        jsonParams.put("centerId", formField.getId());
        final JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        // The list is raw, so an element that is not a RehabilitationPass throws
        // ClassCastException when used. An empty list yields an empty appointments array.
        final Iterator<RehabilitationPass> iterator = list.iterator();
        while (iterator.hasNext()) {
            jsonArrayWrapper.addObject(this.buildAppointmentParams(iterator.next(), b));
        }
        jsonParams.putArray("appointments", jsonArrayWrapper);
        return jsonParams;
    }
}
