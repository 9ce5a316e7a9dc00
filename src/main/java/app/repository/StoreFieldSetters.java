/*
 * Fills in ScribeLocalRepository's dependencies by writing its fields directly, with one static
 * method per field, and each call overwrites the previous value. The method names differ from the
 * fields: setSession sets syncService, setPreferences sets mapper, setDataCache sets converter and
 * setConfig sets cipher, while setDatabase sets database.
 */
package app.repository;

import app.events.CryptoHelper;
import app.mapper.FormDraftMapper;
import app.mapper.SelectionMapper;

import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;

public abstract class StoreFieldSetters {

    public static void setSession(ScribeLocalRepository localRepository,  ScribeTempStore tempStore) {
        localRepository.syncService = tempStore;
    }

    public static void setPreferences(ScribeLocalRepository localRepository, FormDraftMapper mapper) {
        localRepository.mapper = mapper;
    }

    public static void setDatabase(ScribeLocalRepository localRepository, ScribeDataDatabase database) {
        localRepository.database = database;
    }

    public static void setDataCache(ScribeLocalRepository localRepository, SelectionMapper converter) {
        localRepository.converter = converter;
    }

    public static void setConfig(ScribeLocalRepository localRepository, CryptoHelper cipher) {
        localRepository.cipher = cipher;
    }
}
