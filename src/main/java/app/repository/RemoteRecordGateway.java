/*
 * Sends a named text record for a patient to the remote chemotherapy bag service. saveRecord
 * forwards its arguments unchanged and returns nothing.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.ChemotherapyBagService;

public class RemoteRecordGateway {

    private final ChemotherapyBagService store;

    public RemoteRecordGateway(ChemotherapyBagService store) {
        this.store = store;
    }

    public void saveRecord(FormField formField, String id, String name, String content) {
        store.sendChemotherapyBag(formField, id, name, content);
    }
}
