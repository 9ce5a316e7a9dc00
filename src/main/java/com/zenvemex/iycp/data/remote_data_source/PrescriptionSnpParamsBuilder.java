/*
 * Builds a two-part JSON body from an appointment, its patient, form data and a SurgeryCase
 * template. buildSnpParams nests both parts, and buildPackageParams is public, so the identifier
 * part can also be built on its own.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;

import app.model3.SurgeryCase;
import app.model3.ExternalConsultation;
import app.model3.Patient;

/**
 * The body has two objects: "formData" carries the form content from IndicatorRequestBuilder, and
 * "valoratePackageSnpData" carries the package, template and patient identifiers.
 */
public class PrescriptionSnpParamsBuilder {

    /**
     * data is an untyped List handed unchanged to IndicatorRequestBuilder along with the
     * appointment, patient and username.
     */
    public JsonParams buildSnpParams(ExternalConsultation appointment,
                                     Patient patient,
                                     List data,
                                     String username,
                                     SurgeryCase model,
                                     String patientId) {
        JsonParams params = new JsonParams();
        JsonParams formData = new IndicatorRequestBuilder().buildParams(appointment, patient, data, username);
        JsonParams packageParams = buildPackageParams(appointment, model, patientId);
        params.putObject("formData", formData);
        params.putObject("valoratePackageSnpData", packageParams);
        return params;
    }

    /**
     * Three values come from the appointment, three from the SurgeryCase, and patientId goes under
     * nhc. A null appointment or model throws NullPointerException.
     */
    public JsonParams buildPackageParams(ExternalConsultation appointment,
                                         SurgeryCase model,
                                         String patientId) {
        JsonParams packageParams = new JsonParams();
        packageParams.putString("packageId", appointment.getIdentifier());
        // episodeSnpId is read from getWaitingText.
        packageParams.putString("episodeSnpId", appointment.getWaitingText());
        packageParams.putString("formTemplateId", model.getId());
        packageParams.putString("reportTemplateId", model.getReportTemplateId());
        packageParams.putString("prestationSnpId", model.getPrestationSnpId());
        packageParams.putString("nhc", patientId);
        packageParams.putString("episodeId", appointment.getEpisodeId());
        return packageParams;
    }
}
