/*
 * Converts line-detail Items to and from the JSON shapes of the remote calls. Requests are built
 * by walking a list with forEach and one of the two Consumer classes of this package. Each
 * Consumer appends to a JsonArrayWrapper, which is then put under a single key of a new
 * JsonParams. Responses go the other way: mapResponse reads one JSON object into a new Item, key
 * by key. Both directions use the same wire keys, though the two key sets are not identical.
 */
package app.linedetail;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.List;

import app.model.Item;

public class LineDetailMapper extends ResponseMapper<Item> {
    /**
     * Static entry point for LineDetailAppender, which is a separate class and so cannot call the
     * private addMappedLine.
     */
    public static void appendLineDetail(LineDetailMapper lineDetailMapper, JsonArrayWrapper jsonArrayWrapper, Item item) {
        lineDetailMapper.addMappedLine(jsonArrayWrapper, item);
    }

    private void addMappedLine(JsonArrayWrapper jsonArrayWrapper, Item item) {
        jsonArrayWrapper.addObject(toRequestMap(item));
    }

    /**
     * Builds a template request with the centre under "centro", the episode code under
     * "cod_episodio" and the ids under "idPlantilla" in list order. For ids [3, 7] the array holds
     * 3 then 7, and an empty list gives an empty array.
     */
    public JsonParams buildPlantillaRequest(String str, String str2, List<Integer> list) {
        JsonParams jsonParams = new JsonParams();
        JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        list.forEach(new IdAppender(jsonArrayWrapper));
        jsonParams.putString("centro", str);
        jsonParams.putString("cod_episodio", str2);
        jsonParams.putArray("idPlantilla", jsonArrayWrapper);
        return jsonParams;
    }

    /**
     * Puts every item, mapped by toRequestMap, under "lineDetails". The array keeps the list's
     * order and is empty for an empty list.
     */
    public JsonParams buildLineDetailsRequest(List<Item> list) {
        JsonParams jsonParams = new JsonParams();
        JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        list.forEach(new LineDetailAppender(this, jsonArrayWrapper));
        jsonParams.putArray("lineDetails", jsonArrayWrapper);
        return jsonParams;
    }

    /**
     * Builds a new Item from one response object, setting one property per key; quantities and
     * price are read as decimals, and most ids through getInteger while id uses getInt.
     */
    @Override
    public Item mapResponse(JsonParams jsonParams) throws DataSourceException {
        Item item = new Item();
        item.setId(jsonParams.getInt("id"));
        item.setNewLineId(jsonParams.getString("new_id_linea"));
        item.setEpisodeCode(jsonParams.getString("cod_episodio"));
        item.setCenterCode(jsonParams.getString("cod_centro"));
        item.setLineDetailStatus(jsonParams.getString("estado_linea_detalle"));
        item.setArticleId(jsonParams.getInteger("id_articulo"));
        item.setArticleCode(jsonParams.getString("cod_articulo"));
        item.setTemplateUniqueId(jsonParams.getInteger("id_unico_plantilla"));
        item.setPlannedQuantity(jsonParams.getDecimal("cantidad_articulo_prevista"));
        item.setConsumedQuantity(jsonParams.getDecimal("cantidad_articulo_consumida"));
        item.setValidatedQuantity(jsonParams.getDecimal("cantidad_articulo_validada"));
        item.setLockCode(jsonParams.getString("cod_bloqueo"));
        item.setUnitCode(jsonParams.getString("cod_unidad_medida"));
        item.setUnit(jsonParams.getString("unidad_medida"));
        item.setName(jsonParams.getString("nombre"));
        item.setAbbreviation(jsonParams.getString("abreviatura"));
        item.setSerial(jsonParams.getString("serie"));
        item.setArticleAuxDescription(jsonParams.getString("descrip_aux_articulo"));
        item.setModule(jsonParams.getString("modulo"));
        item.setBatch(jsonParams.getString("lote"));
        // idLote, id_defectuoso and id_envio_parcial are read raw and parsed here. An empty string
        // gives 0 and "42" gives 42, while text Integer.parseInt rejects, such as "4a", throws
        // NumberFormatException out of this method.
        String w = jsonParams.getRawString("idLote");
        // Holds the 0 used as the empty-string default for the partial shipment id further down.
        int i = 0;
        if (w.isEmpty()) {
            item.setBatchId(0);
        } else {
            item.setBatchId(Integer.parseInt(w));
        }
        item.setPrice(jsonParams.getDecimal("precio"));
        item.setKitGroup(jsonParams.getBoolean("is_kitgroup"));
        item.setObservation(jsonParams.getString("observacion"));
        item.setKitParentLineId(jsonParams.getInteger("id_line_kit_parent"));
        item.setNewKitParentLineId(jsonParams.getString("new_id_line_kit_parent"));
        item.setDefective(jsonParams.getBoolean("defectuosa"));
        String w2 = jsonParams.getRawString("id_defectuoso");
        if (w2.isEmpty()) {
            item.setDefectiveId(0);
        } else {
            item.setDefectiveId(Integer.parseInt(w2));
        }
        item.setExcludedFromSending(jsonParams.getBoolean("excluir_de_envio"));
        item.setResend(jsonParams.getBoolean("reenvio"));
        item.setReferenceId(jsonParams.getInteger("id_referencia"));
        item.setReference(jsonParams.getString("referencia"));
        item.setSupplierCode(jsonParams.getString("cod_proveedor"));
        item.setArticleName(jsonParams.getString("nombreArticulo"));
        item.setUniqueId(jsonParams.getInteger("id_unico"));
        item.setFamilyName(jsonParams.getString("nombreFamilia"));
        item.setFamilyCode(jsonParams.getString("cod_familia"));
        item.setProsthesis(jsonParams.getBoolean("isProtesis"));
        item.setDeleted(jsonParams.getBoolean("borrado"));
        item.setKitId(jsonParams.getInteger("id_kit"));
        item.setPauseStatus(jsonParams.getString("estado_en_pausa"));
        item.setExpiryDate(jsonParams.getString("fecha_caducidad"));
        String w3 = jsonParams.getRawString("id_envio_parcial");
        if (w3.isEmpty()) {
            item.setPartialShipmentId(i);
        } else {
            item.setPartialShipmentId(Integer.parseInt(w3));
        }
        return item;
    }

    /**
     * Writes the Item under the keys mapResponse reads, with differences. modulo, precio,
     * excluir_de_envio, reenvio, fecha_caducidad and id_envio_parcial are read but not written,
     * while selected and filePath are written but never read back. A response-mapped Item sent
     * back therefore drops those six values.
     */
    public JsonParams toRequestMap(Item item) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putNumber("id", item.getId());
        jsonParams.putString("new_id_linea", item.getNewLineId());
        jsonParams.putString("cod_episodio", item.getEpisodeCode());
        jsonParams.putString("cod_centro", item.getCenterCode());
        jsonParams.putString("estado_linea_detalle", item.getLineDetailStatus());
        jsonParams.putNumber("id_articulo", item.getArticleId());
        jsonParams.putString("cod_articulo", item.getArticleCode());
        jsonParams.putNumber("cantidad_articulo_prevista", item.getPlannedQuantity());
        jsonParams.putNumber("cantidad_articulo_consumida", item.getConsumedQuantity());
        jsonParams.putNumber("cantidad_articulo_validada", item.getValidatedQuantity());
        jsonParams.putString("cod_bloqueo", item.getLockCode());
        jsonParams.putString("cod_unidad_medida", item.getUnitCode());
        jsonParams.putString("unidad_medida", item.getUnit());
        jsonParams.putString("nombre", item.getName());
        jsonParams.putString("abreviatura", item.getAbbreviation());
        jsonParams.putString("serie", item.getSerial());
        jsonParams.putString("descrip_aux_articulo", item.getArticleAuxDescription());
        jsonParams.putString("lote", item.getBatch());
        // A batch id that mapResponse set to 0 from an empty string goes out here as the number 0,
        // not as an empty string.
        jsonParams.putNumber("idLote", item.getBatchId());
        jsonParams.putBoolean("is_kitgroup", item.isKitGroup());
        jsonParams.putString("observacion", item.getObservation());
        jsonParams.putNumber("id_line_kit_parent", item.getKitParentLineId());
        jsonParams.putString("new_id_line_kit_parent", item.getNewKitParentLineId());
        jsonParams.putBoolean("defectuosa", item.isDefective());
        jsonParams.putNumber("id_defectuoso", item.getDefectiveId());
        jsonParams.putNumber("id_referencia", item.getReferenceId());
        jsonParams.putString("referencia", item.getReference());
        jsonParams.putString("cod_proveedor", item.getSupplierCode());
        jsonParams.putString("nombreArticulo", item.getArticleName());
        jsonParams.putNumber("id_unico", item.getUniqueId());
        jsonParams.putString("nombreFamilia", item.getFamilyName());
        jsonParams.putString("cod_familia", item.getFamilyCode());
        jsonParams.putBoolean("isProtesis", item.isProsthesis());
        jsonParams.putBoolean("borrado", item.isDeleted());
        jsonParams.putNumber("id_kit", item.getKitId());
        jsonParams.putString("estado_en_pausa", item.getPauseStatus());
        jsonParams.putBoolean("selected", item.isSelected());
        jsonParams.putString("filePath", item.getFilePath());
        jsonParams.putNumber("id_unico_plantilla", item.getTemplateUniqueId());
        return jsonParams;
    }
}
