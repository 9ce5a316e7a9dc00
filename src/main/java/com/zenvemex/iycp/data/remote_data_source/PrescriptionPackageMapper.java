/*
 * Builds a ClinicianReference from an appointment JSON: an ItemGroup of the given selection plus
 * an optional clinical pathway from the form, and the valorated package's report id as the label.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ClinicianReference;
import app.model3.ItemGroup;

import java.util.List;

public class PrescriptionPackageMapper {
    public ClinicianReference mapPackage(List selection,
            JsonParams appointment) throws DataSourceException {
        ClinicianReference reference = new ClinicianReference();
        JsonParams container = appointment.getObject("form");
        // The pathway is null when the form has no clinicalPathwayInfo.
        reference.setClinician(new ItemGroup(selection,
                container.has("clinicalPathwayInfo") ? new ClinicalPathwayMapper().mapPathway(container.getString("takeformId"), container.getObject("clinicalPathwayInfo")) : null,
                null));
        JsonParams cart = appointment.getObject("valoratedPackageSnp");
        reference.setLabel(cart.getString("reportId"));
        return reference;
    }
}
