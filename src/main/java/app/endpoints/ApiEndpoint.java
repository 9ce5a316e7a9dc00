/*
 * Maps each backend operation to a relative path string, read through getPath. Each path has no
 * leading slash and ends with a slash. The constants fall into groups: episode and center lookups,
 * offline bulk loads, templates and imputation start, line and article operations, episode updates
 * and kits, and shared lookups. The grouping is by blank lines only and has no effect on
 * behaviour.
 */
package app.endpoints;

/**
 * Backend endpoint paths.
 */
public enum ApiEndpoint {

    EPISODE_FILTER_BY_NHC("Episodio/BusquedaEpisodiosNhcYCentro/"),
    CENTER_QIS_CASIOPEA("common/CentroQisCasiopea/"),

    /**
     * Offline group: every path in this block sits under the SQLLite/ prefix.
     */
    OFFLINE_GET_ARTICLES("SQLLite/CargaArticulosSQLLite/"),
    OFFLINE_GET_BARCODE("SQLLite/CargaCodigoBarrasSQLLite/"),
    OFFLINE_GET_LOTS("SQLLite/CargaLoteSQLLite/"),
    OFFLINE_GET_MEASUREMENT_UNITS("SQLLite/CargaUnidadesMedidaSQLLite/"),
    OFFLINE_GET_REFERENCES("SQLLite/CargaReferenciasSQLLite/"),
    OFFLINE_GET_SUPPLIERS("SQLLite/CargaProveedoresQLLite/"),
    OFFLINE_GET_PAGINATION_INFO("SQLLite/PaginationSQLLite/"),
    OFFLINE_GET_CATALOGS("SQLLite/CargaCatalogosOfflineSQLLite/"),

    LIST_TEMPLATES("Episodio/PlantillaDeArticulosParaEpisodio/"),
    GET_MEASUREMENT_UNITS("common/UnidadesMedida/"),
    APPLY_TEMPLATE("Plantilla/AplicaPlantillas/"),
    START_IMPUTATION("Episodio/IniciarImputacion/"),
    LOAD_FILE("common/CargarArchivo/"),

    TRANSCRIBE_IMAGE("Fichero/TranscribirImagen/"),
    CANCEL_IMPUTATION("Episodio/CancelarImputacion/"),
    UPSERT_LINE_DETAIL("Episodio/UpsertLineaDetalle/"),
    FETCH_RESOURCES("Articulo/BuscaRecursos/"),
    FETCH_KIT("Episodio/BuscaKit/"),
    FETCH_ARTICLES_BY_PROVIDER("Articulo/ArticulosPorProveedor/"),
    FETCH_ARTICLE_BY_BARCODE("Articulo/ArticulosPorGetting/"),
    FETCH_LOT_BY_REFERENCE("Lote/GetLotesPorReferencia/"),

    UPDATE_EPISODE("Episodio/ActualizaEpisodio/"),
    SEND_PARTIALLY_IMPUTATIONS("Episodio/EnvioParcial/"),
    ADD_KIT("Episodio/AddKit/"),
    QIS_CONFIGURATION("Config/ConfigurationFromCenter/"),

    FETCH_DEFECTIVE_TYPE("common/TipoDefectuoso/"),
    ADD_IMAGE_EPISODE("common/AddImageEpisode/");

    /**
     * Set once per constant by the constructor; getPath returns it unchanged.
     */
    private final String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
