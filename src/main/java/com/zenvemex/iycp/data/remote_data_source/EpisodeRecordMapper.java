/*
 * Builds a MedicalRecord from one history JSON entry, taking ids from the entry or from the
 * episode id and nhc given to the constructor. The record type is decided from clinicalConceptType
 * together with isAvMaterial. Optional fields are copied only when their keys are present. The
 * constructor turns on setSkipNulls in the ResponseMapper base, matching the null results this
 * mapper returns for rejected entries.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.text.TextUtils;

import app.model3.MedicalRecord;
import app.model3.MedicalSection;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Maps one history entry to a MedicalRecord. Entries without a clinicalConceptType, or with a
 * concept type that findByKey does not know, yield null.
 */
public class EpisodeRecordMapper extends ResponseMapper {
    private final String fallbackEpisodeId;
    private final String fallbackPatientId;


    public EpisodeRecordMapper(String episodeId, String nhc) {
        this.fallbackEpisodeId = episodeId;
        this.fallbackPatientId = nhc;
        super.setSkipNulls(true);
    }

    @Override
    protected MedicalRecord mapResponse(JsonParams json) throws DataSourceException {
        MedicalRecord record = new MedicalRecord(json.getOptionalString("episodeType"));
        // The episode id falls back first to the constructor's episode id and then to the nhc. For
        // example, with no episodeId key, episodeId null and nhc "123", the record's episode id
        // becomes "123".
        if (json.hasKey("episodeId")) {
            record.setEpisodeId(json.getString("episodeId"));
        } else if (!TextUtils.isEmpty(this.fallbackEpisodeId)) {
            record.setEpisodeId(this.fallbackEpisodeId);
        } else if (!TextUtils.isEmpty(this.fallbackPatientId)) {
            record.setEpisodeId(this.fallbackPatientId);
        }
        // creationTime is the moment of mapping, not a value from the response.
        record.setCreationTime(CalendarUtils.nowMillis());
        record.setIdentifier(json.getString("identifier"));
        if (json.hasKey("patientId")) {
            record.setPatientId(json.getString("patientId"));
        } else if (!TextUtils.isEmpty(this.fallbackPatientId)) {
            record.setPatientId(this.fallbackPatientId);
        }
        // The id fields are already set at this point, but the record is discarded anyway when
        // there is no concept type.
        if (!json.hasKey("clinicalConceptType")) {
            return null;
        }


        // Petición entries skip findByKey: isAvMaterial true picks AUDIO_VISUAL_MATERIAL, and
        // false picks PETITION.
        if (json.getString("clinicalConceptType").equals("Petición")) {
            MedicalSection section = !json.getBoolean("isAvMaterial") ? MedicalSection.PETITION : MedicalSection.AUDIO_VISUAL_MATERIAL;
            record.setType(section);
        } else {
        // A null from findByKey rejects the whole entry.
        MedicalSection section = MedicalSection.findByKey(json.getString("clinicalConceptType"), json.getBoolean("isAvMaterial"));
            if (section == null) return null;
            record.setType(section);
        }
        if (json.hasKey("preview")) {
            record.setPreview(json.getString("preview"));
        }
        record.setSummary(json.getString("summary"));
        if (json.hasKey("service")) {
            record.setService(json.getString("service"));
        }
        if (json.hasKey("lastDate")) {
            // Both dates are parsed with the zone-less ISO 8601 pattern.
            record.setLastDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("lastDate")).getTime());
        }
        if (json.hasKey("resultDate")) {
            record.setResultDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("resultDate")).getTime());
        }
        if (json.hasKey("resultId")) {
            record.setResultId(json.getString("resultId"));
        }
        if (json.hasKey("resultType")) {
            record.setSection(json.getString("resultType"), json.getBoolean("isAvMaterial"));
        }
        // isGrouped and templateId are kept only for NOTE records; for any other type these keys
        // are ignored.
        if (json.hasKey("isGrouped")) {
            if (record.getType() == MedicalSection.NOTE) {
                record.setGrouped(json.getBoolean("isGrouped"));
            }
        }
        if (json.hasKey("templateId")) {
            if (record.getType() == MedicalSection.NOTE) {
                record.setTemplateId(json.getString("templateId"));
            }
        }
        record.setTemplateCode(json.getOptionalString("templateCode"));
        return record;
    }
}
