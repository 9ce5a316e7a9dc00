/*
 * Turns one external-consultation object from a remote response into an ExternalConsultation.
 * request lets CommonEpisodeMapper fill the shared fields, resolves the episode id, copies the
 * service fields and checks that some id exists. It then derives a state name and colour from the
 * appointment state. Colour lookups read entries from ListDataSource, choosing remote patients
 * when the record's snp flag is set and on-site patients otherwise; for inactive requests, a
 * second pass may override the first colour.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import app.model3.ColorEntry;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.repository.ListDataSource;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.common.CollectionUtil;

import java.util.List;

public class EpisodeWithServiceParser implements PrescriptionRequester {

    private final ListDataSource client;
    private final CommonEpisodeMapper commonBuilder;

    public EpisodeWithServiceParser(ListDataSource client, CommonEpisodeMapper commonBuilder){
        this.client = client;
        this.commonBuilder = commonBuilder;
    }

    /**
     * When the snp flag is set, these fields are read with the get readers rather than the opt
     * ones, and episodeFatherId replaces the episode id chosen earlier; without the flag, the
     * episode id is left as it was.
     */
    private void applyServiceFields(ExternalConsultation cdi, JsonParams json) throws DataSourceException {
        cdi.setActive(json.optBoolean("snp"));
        if(cdi.isActive()){
            cdi.setProcessId(json.getString("processId"));
            cdi.setServiceId(json.getString("serviceId"));
            cdi.setPackageUserValidatorId(json.optString("packageUserValidatorId"));
            cdi.setFlagged(json.getBoolean("existsSpecialistLastReport"));
            cdi.setSectionId(json.getString("sectionId"));
            cdi.setIdentifier(json.getString("packageId"));
            cdi.setEpisodeId(json.getString("episodeFatherId"));
        }else{
            cdi.setProcessId(json.optString("processId"));
            cdi.setServiceId(json.optString("serviceId"));
            cdi.setPackageUserValidatorId(json.optString("packageUserValidatorId"));
            cdi.setFlagged(json.optBoolean("existsSpecialistLastReport"));
            cdi.setSectionId(json.optString("sectionId"));
            cdi.setIdentifier(json.optString("packageId"));
        }
    }

    private static boolean matchesName(String name, ColorEntry entry) {
        return entry.getKey().equals(name);
    }

    private static boolean matchesState(ExternalConsultation cdi, ColorEntry entry) {
        // A null sub-state never matches any entry.
        return cdi.getSubState() != null && cdi.getSubState().equals(entry.getKey());
    }

    private void setValoratedColor(ExternalConsultation cdi, JsonParams json) throws DataSourceException {
        cdi.setStateName("Unknown");
        // This overrides any state name and colour taken from appointmentState, using one of two
        // fixed colours chosen by the valoratedPackage flag.
        cdi.setPosition(Color.parseColor(json.getBoolean("valoratedPackage") ? "#9ea8a8" : "#000000"));
    }

    // Falls back to the unknown state when the area has no colour entry for the sub-state.
    private void setDefaultStatusIfMissing(ExternalConsultation cdi) throws DataSourceException {
        List<ColorEntry> entries = this.client.getItems(cdi.getAreaName(), cdi.isActive() ? Department.PatientType.REMOTE_PATIENTS : Department.PatientType.ON_SITE_PATIENTS);
        ColorEntry entry = CollectionUtil.findFirst(entries, (e) -> {
            return matchesState(cdi, e);
        });
        if (entry == null) {
            cdi.setStateName("Unknown");
            cdi.setPosition(Color.parseColor("#000000"));
        }
    }

    @Override
    public ExternalConsultation request(String username, String area, JsonParams json, String subType, boolean isActive, boolean isReviewed) throws DataSourceException {
        ExternalConsultation cdi = new ExternalConsultation();
        this.commonBuilder.mapEpisode(username, area, json, cdi);
        // Id precedence: an explicit episodeId wins; otherwise active requests use identifier and
        // inactive ones use id.
        cdi.setEpisodeId(json.has("episodeId") ? json.getString("episodeId") : isActive ? json.optString("identifier") : json.optString("id"));
        applyServiceFields(cdi, json);
        // Parsing fails only when both the episode id and the package identifier are empty, so a
        // record with either one passes.
        if (StringUtils.isEmpty(cdi.getEpisodeId()) && StringUtils.isEmpty(cdi.getIdentifier())) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
        cdi.setDoctorName(json.optString("prestationId"));
        cdi.setPrestation(json.optString("prestation"));
        cdi.setUnitName(json.optString("diaryName"));
        cdi.setTypeName(json.optString("snpState"));
        cdi.setRoomName(json.optString("code"));
        cdi.setStage(json.optString("attentionDate"));
        cdi.setCategoryName(json.optString("prestationSnpId"));
        cdi.setStatusText(json.optString("mainOrderId"));
        cdi.setWaitingText(json.optString("episodeSnpId"));
        cdi.setAreaId(json.optString("areaId"));
        cdi.setEpisodeServiceId(json.optString("episodeServiceId"));
        cdi.setSelected(json.optBoolean("isEpisodeAvailableToClose"));
        if (json.has("appointmentState")) {
            // The appointment state is matched by key against the entries of the
            // external-consultations area; when no entry matches, neither the name nor the colour
            // is set here.
            List entries = this.client.getItems("Consultas Externas", cdi.isActive() ? Department.PatientType.REMOTE_PATIENTS : Department.PatientType.ON_SITE_PATIENTS);
            String stateName = json.getString("appointmentState");
            ColorEntry entry = (ColorEntry) CollectionUtil.findFirst(entries, (e) -> {
                return matchesName(stateName, (ColorEntry) e);
            });
            if (entry != null) {
                cdi.setStateName(stateName);
                cdi.setPosition(entry.getColor());
            }
        } else {
            cdi.setStateName("Unknown");
            cdi.setPosition(Color.parseColor("#000000"));
        }
        // Only inactive requests get this second pass: snp records are recoloured from
        // valoratedPackage, and others fall back to unknown when their sub-state has no entry.
        if (!isActive) {
            if (cdi.isActive()) {
                setValoratedColor(cdi, json);
            } else {
                setDefaultStatusIfMissing(cdi);
            }
        }
        // Active requests replace the prestation read above with the diagnostic and also take the
        // service name.
        if (isActive) {
            cdi.setPrestation(json.optString("diagnostic"));
            cdi.setServiceName(json.optString("service"));
        }
        return cdi;
    }
}
