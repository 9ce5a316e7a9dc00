package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.ExternalConsultation;

public class SnpEpisodeRequestBuilder {

    /**
     * Flat request that mixes booking fields (nhc, patientId) with consultation fields. Every key
     * is put unconditionally.
     */
    public JsonParams buildRequest(
            Booking data, ExternalConsultation item) {
        JsonParams params = new JsonParams();
        params.put("episodeId", item.getEpisodeId());
        params.put("packageId", item.getIdentifier());
        params.put("sectionId", item.getSectionId());
        params.put("nhc", data.getDisplayKey());
        params.put("prestationSnpId", item.getCategoryName());
        params.put("patientId", data.getId());
        params.put("processId", item.getProcessId());
        params.put("mainOrderId", item.getStatusText());
        return params;
    }
}
