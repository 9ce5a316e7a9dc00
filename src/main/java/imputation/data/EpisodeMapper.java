/*
 * Converts between the JSON fields of an episode and the numbered columns of QisEpisode.
 * mapResponse reads a reply node into a new QisEpisode, and toParams writes an episode back under
 * the same keys. fromMap copies a plain map into JsonParams through ParamConsumer and putParam.
 * The two directions line up field by field, with two exceptions: column1 is filled only on
 * reading, and column58 is read only when its key is present but always written.
 */
package imputation.data;

import app.model.QisEpisode;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.Map;

public class EpisodeMapper extends ResponseMapper<QisEpisode> {

    public static void putParam(JsonParams params, String key, Object value) {
        putTypedParam(params, key, value);
    }

    /**
     * Long values become JSON numbers and everything else is cast to String, so a map value such
     * as an Integer or Boolean throws ClassCastException; null takes the String branch.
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
        // The code is also the episode's key in the store (column1), by which it is found and deleted.
        instance.setColumn1(node.getString("codigoEpisodio"));
        // Column2 gets the same code as column1, and toParams writes it back from column2.
        instance.setColumn2(node.getString("codigoEpisodio"));
        instance.setColumn3(node.getString("tipo"));
        instance.setColumn4(node.getString("nhc"));
        // Level and age are read with getInt and written back with putNumber, so they stay numeric
        // in both directions.
        instance.setColumn5(node.getInt("nivelValidacion"));
        instance.setColumn6(node.getString("tipoServicioDesc"));
        instance.setColumn7(node.getString("tipoIntervencionDesc"));
        instance.setColumn8(node.getString("codigoServicio"));
        instance.setColumn9(node.getString("servicioDesc"));
        instance.setColumn10(node.getString("episodioTipo"));
        instance.setColumn11(node.getString("tipoDesc"));
        instance.setColumn12(node.getString("estado"));
        instance.setColumn13(node.getString("estadoDesc"));
        instance.setColumn14(node.getString("cirujano"));
        instance.setColumn15(node.getString("nombrePaciente"));
        instance.setColumn16(node.getInt("edadPaciente"));
        instance.setColumn17(node.getString("sexoPaciente"));
        instance.setColumn18(node.getString("nif_Paciente"));
        instance.setColumn19(node.getString("id_Paciente"));
        instance.setColumn20(node.getString("fechaProgramada"));
        instance.setColumn21(node.getString("empresa"));
        instance.setColumn22(node.getString("empresaDesc"));
        instance.setColumn23(node.getString("centro"));
        instance.setColumn24(node.getString("centroDesc"));
        instance.setColumn25(node.getString("quirofano"));
        instance.setColumn26(node.getString("quirofanoDesc"));
        instance.setColumn27(node.getDoubleOrNull("costeEpisodio"));
        instance.setColumn28(node.getString("codigoBloqueo"));
        instance.setColumn29(node.getString("resumenEpisodio"));
        instance.setColumn30(node.getString("imagenes"));
        instance.setColumn31(node.getString("cod_responsable_imputacion"));
        // When the key is absent, column58 keeps whatever value QisEpisode starts with.
        if (node.has("codigoEpisodioCasiopea")) {
            instance.setColumn58(node.getString("codigoEpisodioCasiopea"));
        }
        return instance;
    }

    /**
     * Keys must be Strings and values Long or String, as ParamConsumer and putTypedParam cast
     * them; entries are added in the map's iteration order.
     */
    public JsonParams fromMap(Map params) {
        JsonParams result = new JsonParams();
        params.forEach(new ParamConsumer(result));
        return result;
    }

    public JsonParams toParams(QisEpisode instance) {
        JsonParams result = new JsonParams();
        // The code is taken from column2, not column1, so the store key in column1 is never sent.
        result.putString("codigoEpisodio", instance.getColumn2());
        result.putString("tipo", instance.getColumn3());
        result.putString("nhc", instance.getColumn4());
        result.putNumber("nivelValidacion", instance.getColumn5());
        result.putString("tipoServicioDesc", instance.getColumn6());
        result.putString("tipoIntervencionDesc", instance.getColumn7());
        result.putString("codigoServicio", instance.getColumn8());
        result.putString("servicioDesc", instance.getColumn9());
        result.putString("episodioTipo", instance.getColumn10());
        result.putString("tipoDesc", instance.getColumn11());
        result.putString("estado", instance.getColumn12());
        result.putString("estadoDesc", instance.getColumn13());
        result.putString("cirujano", instance.getColumn14());
        result.putString("nombrePaciente", instance.getColumn15());
        result.putNumber("edadPaciente", instance.getColumn16());
        result.putString("sexoPaciente", instance.getColumn17());
        result.putString("nif_Paciente", instance.getColumn18());
        result.putString("id_Paciente", instance.getColumn19());
        result.putString("fechaProgramada", instance.getColumn20());
        result.putString("empresa", instance.getColumn21());
        result.putString("empresaDesc", instance.getColumn22());
        result.putString("centro", instance.getColumn23());
        result.putString("centroDesc", instance.getColumn24());
        result.putString("quirofano", instance.getColumn25());
        result.putString("quirofanoDesc", instance.getColumn26());
        result.putNumber("costeEpisodio", instance.getColumn27());
        result.putString("codigoBloqueo", instance.getColumn28());
        result.putString("resumenEpisodio", instance.getColumn29());
        result.putString("imagenes", instance.getColumn30());
        result.putString("cod_responsable_imputacion", instance.getColumn31());
        // Written even when column58 was never set, unlike the conditional read in mapResponse.
        result.putString("codigoEpisodioCasiopea", instance.getColumn58());
        return result;
    }
}
