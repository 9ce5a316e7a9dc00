package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DischargeInfo;
import app.model3.Episode;
import app.model3.PendingAction;

import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;

import java.util.List;

/**
 * setEpisode and setDischargeInfo must be called before mapping. An unknown "action" falls back to
 * resolveAction, which reads both.
 */
public class FooterBinding2 extends ResponseMapper<PendingAction> {
    private Episode episode;
    private DischargeInfo dischargeInfo;

    FooterBinding2() {
    }

    @Override
    protected PendingAction mapResponse(JsonParams item) throws DataSourceException {
        PendingAction action = new PendingAction();
        action.setPatientId(item.getString("orderId"));
        action.setPatientName(item.getString("medicalPetitioner"));
        action.setActionCode(item.getString("petitionerSevice"));
        action.setDescription(item.getString("performsService"));
        // The timestamp is the getTime() of the date parsed without zone.
        action.setTimestamp(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, item.getString("date")).getTime());
        action.setNote(item.getString("state"));
        PendingAction.ActionType actionType = PendingAction.ActionType.fromValue(item.getString("action"));
        // dischargeInfo is dereferenced only on this fallback path.
        action.setAction(actionType == null ? action.resolveAction(dischargeInfo.getAppointment().getAppointment(), episode) : actionType);
        return action;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public void setDischargeInfo(DischargeInfo dischargeInfo) {
        this.dischargeInfo = dischargeInfo;
    }

    @Override
    public List mapList(JsonArrayWrapper objects) throws DataSourceException {
        return super.mapList(objects);
    }
}
