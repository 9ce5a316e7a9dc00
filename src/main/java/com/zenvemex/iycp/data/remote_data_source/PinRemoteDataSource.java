/*
 * Sends PIN operations through ApiDataSource: checking, creating, updating and verifying a PIN.
 * Each call that carries a PIN URL-encodes it with the injected StringEncoder and passes it as the
 * "pin" entry of a separate map, alongside an empty JSON body or empty map.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.StringEncoder;
import app.model3.FormField;

import java.util.HashMap;

public class PinRemoteDataSource {

    private final ApiDataSource dataSource;
    private final StringEncoder encoder;

    public PinRemoteDataSource(ApiDataSource apiDataSource, StringEncoder stringEncoder) {
        this.dataSource = apiDataSource;
        this.encoder = stringEncoder;
    }

    public String checkPin(FormField formField) {
        // The check goes to "pin/check" with no map, and its payload is cast to String, so any
        // other payload type throws ClassCastException.
        return (String) dataSource.deleteResourceWithQuery(formField, "pin/check", "", null).getPayload();
    }

    public void createPin(FormField formField, String pin) {
        HashMap hashMap = new HashMap();
        hashMap.put("pin", this.encoder.encodeUrl(pin));
        this.dataSource.postJsonWithParams(formField, "pin", "", new JsonParams(), hashMap, null);
    }

    public void updatePin(FormField formField, String pin) {
        HashMap hashMap = new HashMap();
        hashMap.put("pin", this.encoder.encodeUrl(pin));
        dataSource.deleteJsonWithParams(formField, "pin", "", new JsonParams(), hashMap, null);
    }

    public void verifyPin(FormField formField, String pin) {
        HashMap hashMap = new HashMap();
        hashMap.put("pin", this.encoder.encodeUrl(pin));
        dataSource.patchResource(formField, "pin/verify", "", new HashMap(), hashMap, null);
    }
}
