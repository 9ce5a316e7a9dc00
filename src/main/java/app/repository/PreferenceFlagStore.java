/*
 * Keeps a per-field flag in PinRemoteDataSource; it reads the flag back as a boolean and forwards
 * writes as strings.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.PinRemoteDataSource;

public class PreferenceFlagStore {
    private final PinRemoteDataSource store;

    PreferenceFlagStore(PinRemoteDataSource store) {
        this.store = store;
    }

    boolean isFlagSet(FormField field){
        String value = store.checkPin(field);
        boolean result;
        try{
            // Boolean.parseBoolean gives true only for "true" in any letter case; null or any
            // other text gives false.
            result = Boolean.parseBoolean(value);
        } catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    void setValue(FormField field, String flag) {
        store.createPin(field, flag);
    }

    void removeValue(FormField field, String flag) {
        store.updatePin(field, flag);
    }

    void resetValue(FormField field, String flag) {
        store.verifyPin(field, flag);
    }

}
