/*
 * Maps remote order entries into PendingAction items, copying order id, petitioner, services,
 * parsed date and state, and choosing the action from the entry's action code.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Booking;
import app.model3.DischargeInfo;
import app.model3.PendingAction;

import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;

import java.util.List;

/**
 * recordBooking and recordDischarge must be called before mapping. An unknown "action" falls back to
 * resolveAction, which reads both.
 */
public class SectionMapper extends ResponseMapper<PendingAction> {
    /**
     * Set through recordBooking and read only when an entry's action code is not recognised.
     */
    private Booking booking;
    private DischargeInfo dischargeInfo;

    SectionMapper() {
    }

    @Override
    protected PendingAction mapResponse(JsonParams item) throws DataSourceException {
        PendingAction action = new PendingAction();
        action.setPatientId(item.getString("orderId"));
        action.setPatientName(item.getString("medicalPetitioner"));
        action.setActionCode(item.getString("petitionerSevice"));
        action.setDescription(item.getString("performsService"));
        // The date is parsed with the zone-less ISO 8601 date pattern and stored through getTime.
        action.setTimestamp(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, item.getString("date")).getTime());
        action.setNote(item.getString("state"));
        // A null actionType hands the choice to resolveAction, with the booking's appointment name
        // and the discharge info. booking is dereferenced only in that case.
        PendingAction.ActionType actionType = PendingAction.ActionType.fromValue(item.getString("action"));
        action.setAction(actionType == null ? action.resolveAction(booking.getAppointment().getName(), dischargeInfo) : actionType);
        return action;
    }

    public void recordBooking(Booking booking) {
        this.booking = booking;
    }

    public void recordDischarge(DischargeInfo dischargeInfo) {
        this.dischargeInfo = dischargeInfo;
    }

    /**
     * Delegates unchanged to ResponseMapper's mapList.
     */
    @Override
    public List mapList(JsonArrayWrapper objects) throws DataSourceException {
        return super.mapList(objects);
    }
}
