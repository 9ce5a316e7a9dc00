package imputation.data;

import app.model.QisEpisode;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.Map;

/**
 * Maps between QisEpisode and the JSON field names of the episode endpoints. mapResponse and
 * toParams must keep the same keys.
 */
public class EpisodeMapper extends ResponseMapper<QisEpisode> {

    public static void putParam(JsonParams params, String key, Object value) {
        putTypedParam(params, key, value);
    }

    /**
     * Only Long values become JSON numbers. Every other value is cast to String, so an Integer or
     * Boolean throws ClassCastException. buildFilterParams passes only Strings, so the whole
     * filter query is sent as strings.
     */
    private static void putTypedParam(JsonParams params, String key, Object value) {
        if (value instanceof Long) {
            params.putNumber(key, (Long) value);
        } else {
            params.putString(key, (String) value);
        }
    }


    @Override
    public QisEpisode mapResponse(JsonParams node) throws DataSourceException {
        QisEpisode instance = new QisEpisode();
        instance.setCode(node.getString("codigoEpisodio"));
        instance.setType(node.getString("tipo"));
        instance.setNhc(node.getString("nhc"));
        instance.setValidationLevel(node.getInt("nivelValidacion"));
        instance.setServiceTypeDesc(node.getString("tipoServicioDesc"));
        instance.setInterventionTypeDesc(node.getString("tipoIntervencionDesc"));
        instance.setServiceCode(node.getString("codigoServicio"));
        instance.setServiceDesc(node.getString("servicioDesc"));
        instance.setEpisodeType(node.getString("episodioTipo"));
        instance.setTypeDesc(node.getString("tipoDesc"));
        instance.setStatus(node.getString("estado"));
        instance.setStatusDesc(node.getString("estadoDesc"));
        instance.setSurgeon(node.getString("cirujano"));
        instance.setPatientName(node.getString("nombrePaciente"));
        instance.setPatientAge(node.getInt("edadPaciente"));
        instance.setPatientSex(node.getString("sexoPaciente"));
        instance.setPatientNif(node.getString("nif_Paciente"));
        instance.setPatientId(node.getString("id_Paciente"));
        instance.setScheduledDate(node.getString("fechaProgramada"));
        instance.setCompany(node.getString("empresa"));
        instance.setCompanyDesc(node.getString("empresaDesc"));
        instance.setCenter(node.getString("centro"));
        instance.setCenterDesc(node.getString("centroDesc"));
        instance.setOperatingRoom(node.getString("quirofano"));
        instance.setOperatingRoomDesc(node.getString("quirofanoDesc"));
        instance.setCost(node.getNumber("costeEpisodio"));
        instance.setBlockCode(node.getString("codigoBloqueo"));
        instance.setSummary(node.getString("resumenEpisodio"));
        instance.setImages(node.getString("imagenes"));
        instance.setResponsibleCode(node.getString("cod_responsable_imputacion"));
        // This is the only optional key. When it is absent, the Casiopea code keeps the QisEpisode
        // default.
        if (node.hasKey("codigoEpisodioCasiopea")) {
            instance.setCasiopeaCode(node.getString("codigoEpisodioCasiopea"));
        }
        return instance;
    }

    /**
     * Entries are copied in the map's iteration order. For a HashMap that order is unspecified.
     */
    public JsonParams fromMap(Map params) {
        JsonParams result = new JsonParams();
        params.forEach(new ParamConsumer(result));
        return result;
    }

    /**
     * Mirrors mapResponse key for key. codigoEpisodioCasiopea is always written, even if it was
     * never read.
     */
    public JsonParams toParams(QisEpisode instance) {
        JsonParams result = new JsonParams();
        result.putString("codigoEpisodio", instance.getCode());
        result.putString("tipo", instance.getType());
        result.putString("nhc", instance.getNhc());
        // Numeric fields use putNumber to match getInt and getNumber in mapResponse.
        result.putNumber("nivelValidacion", instance.getValidationLevel());
        result.putString("tipoServicioDesc", instance.getServiceTypeDesc());
        result.putString("tipoIntervencionDesc", instance.getInterventionTypeDesc());
        result.putString("codigoServicio", instance.getServiceCode());
        result.putString("servicioDesc", instance.getServiceDesc());
        result.putString("episodioTipo", instance.getEpisodeType());
        result.putString("tipoDesc", instance.getTypeDesc());
        result.putString("estado", instance.getStatus());
        result.putString("estadoDesc", instance.getStatusDesc());
        result.putString("cirujano", instance.getSurgeon());
        result.putString("nombrePaciente", instance.getPatientName());
        result.putNumber("edadPaciente", instance.getPatientAge());
        result.putString("sexoPaciente", instance.getPatientSex());
        result.putString("nif_Paciente", instance.getPatientNif());
        result.putString("id_Paciente", instance.getPatientId());
        result.putString("fechaProgramada", instance.getScheduledDate());
        result.putString("empresa", instance.getCompany());
        result.putString("empresaDesc", instance.getCompanyDesc());
        result.putString("centro", instance.getCenter());
        result.putString("centroDesc", instance.getCenterDesc());
        result.putString("quirofano", instance.getOperatingRoom());
        result.putString("quirofanoDesc", instance.getOperatingRoomDesc());
        result.putNumber("costeEpisodio", instance.getCost());
        result.putString("codigoBloqueo", instance.getBlockCode());
        result.putString("resumenEpisodio", instance.getSummary());
        result.putString("imagenes", instance.getImages());
        result.putString("cod_responsable_imputacion", instance.getResponsibleCode());
        result.putString("codigoEpisodioCasiopea", instance.getCasiopeaCode());
        return result;
    }
}
