/*
 * Passes account reads and writes straight through to the UserServiceWrapper held in store, adding
 * no logic of its own. loadAccount forwards to getUser and may throw DataSourceException.
 * saveAccount and updateAccount forward to updateSetting and storeUser with their arguments
 * unchanged.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ConsentDocumentInfo;
import app.model3.FormField;

public class AccountGateway {

    private final UserServiceWrapper store;

    public AccountGateway(UserServiceWrapper store) {
        this.store = store;
    }

    public ConsentDocumentInfo loadAccount(FormField request, String department, String username) throws DataSourceException {
        return store.getUser(request, department, username);
    }

    public void saveAccount(FormField request, String value, String m, String data) {
        store.updateSetting(request, value, m, data);
    }

    public void updateAccount(FormField request, String data1, ConsentDocumentInfo model, String data2) {
        store.storeUser(request, data1, model, data2);
    }
}
