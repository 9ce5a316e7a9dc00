/*
 * Builds asset file names from a name, unit or type, reads each asset as a JSON array through the
 * resource provider, and hands that array to the theater mapper to get a list. Read failures
 * surface as a DataSourceException carrying a read-file error code, so callers handle only one
 * exception type. It also supplies a one-item placeholder option list built from the hint label.
 */
package app.repository;

import app.events.ResourceProvider;
import app.mapper2.TheaterMapper;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.SelectOption;
import app.ui.AnalyticsLogger;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AssetListLoader {
    private final ResourceProvider assets;
    private final TheaterMapper parser;

    AssetListLoader(TheaterMapper parser, ResourceProvider assets) {
        this.parser = parser;
        this.assets = assets;
    }

    /**
     * Wraps the asset text in a JsonArrayWrapper. An IOException is logged with the file name and
     * printed, then replaced by a DataSourceException carrying READ_FILE_ERROR.
     */
    private JsonArrayWrapper loadAsset(String fileName) throws DataSourceException {
        try {
            return new JsonArrayWrapper(assets.readAssetText(fileName));
        } catch (IOException e) {
            AnalyticsLogger.logInfo("DataSourceException", "Error getting assets " + fileName);
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.READ_FILE_ERROR);
        }
    }

    private String sectionsFileName(String name) {
        return "Sections" + name + ".json";
    }

    /**
     * Example: unit "ICU" with a surgery type gives "qx_services_icu.json", and with any other
     * type gives "services_icu.json".
     */
    private String servicesFileName(String unit, String type) {
        StringBuilder builder = new StringBuilder();

        // Surgery types read the "qx_" prefixed services file
        if (Department.isSurgery(type)) {
            builder.append("qx_");
        }

        return builder.append("services_")
                .append(unit.toLowerCase())
                .append(".json")
                .toString();
    }

    private String theatersFileName(String name) {
        return "Theaters" + name + ".json";
    }

    /**
     * Both constructor arguments of the single option are the hint label string.
     */
    List defaultOptions() {
        List list = new ArrayList();
        list.add(new SelectOption(assets.getString(R.string.hint_label), assets.getString(R.string.hint_label)));

        return list;
    }

    List loadSections(String name) throws DataSourceException {
        JsonArrayWrapper array = loadAsset(sectionsFileName(name));
        return parser.mapList(array);
    }

    List loadServices(String unit, String type) throws DataSourceException {
        // Emergency-room types are replaced by "Hospitalizacion" before the file name is built, so
        // the surgery check in servicesFileName sees that value instead of the original type.
        JsonArrayWrapper array = loadAsset(servicesFileName(unit, Department.isEmergencyRoom(type) ? "Hospitalizacion" : type));
        return parser.mapList(array);
    }

    List loadTheaters(String name) throws DataSourceException {
        JsonArrayWrapper array = loadAsset(theatersFileName(name));
        return parser.mapList(array);
    }
}
