/*
 * Assembles a JSON log payload from four containers. root holds identity fields such as user,
 * device, build number, environment and the IP list, while body, params and extraParams hold
 * request data. The nested Builder fills them through chained with* calls on a shared instance,
 * and build merges them into root under the key payload. When body has any entry, it alone becomes
 * the payload and params and extraParams are left out, including the response time and error code.
 * Otherwise params becomes the payload, with extraParams folded in.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model3.ErrorCode;

/**
 * Builder class to gather data into a request in a variety of input formats
 * and assemble the whole json payload.
 */
public class RequestPayloadBuilder {

    /**
     * Top-level object returned by build; the private put methods write identity fields here
     * directly.
     */
    private final JsonParams root;

    /**
     * Becomes the payload when body is empty; it receives responseTime, the error code and any map
     * entry keyed params.
     */
    private final JsonParams params;

    /**
     * Collects extra keys other than params; it is used only when body is empty.
     */
    private final JsonParams extraParams;

    /**
     * Collects the withParams entries; once it is non-empty it replaces params as the payload.
     */
    private final JsonParams body;

    public RequestPayloadBuilder(){
        root = new JsonParams();
        params = new JsonParams();
        extraParams = new JsonParams();
        body = new JsonParams();
    }

    /**
     *
     * @return the builder complete body
     */
    private JsonParams buildRoot(){
        // aux is root itself, not a copy, so build mutates and returns the same object each time
        // it is called.
        JsonParams aux = root;

        if(!body.isEmpty()) {
            aux.putObject("payload",body);
        }else {
            if(!extraParams.isEmpty()){
                // With no params entry yet, the extras are nested under the key params; if
                // withExtraParams already put one there, the extras are merged into params
                // instead. On a second build the entry exists from the first one, so the merge
                // branch runs.
                if(!params.has("params")) {
                    params.putObject("params",extraParams);
                }else {
                    params.merge(extraParams);
                }
            }

            aux.putObject("payload", params);
        }

        return aux;
    }

    private void setResponseTime(long responseTime){
        params.putNumber("responseTime",responseTime);
    }

    private void setErrorCode(ErrorCode errorCode){
        // A 408 is recorded under timeout and every other code under error_code; both hold the
        // numeric value from getCode.
        if (errorCode.compareTo(ErrorCode.REQUEST_TIMEOUT_408) == 0) {
            params.putNumber("timeout", errorCode.getCode());
        }else{
            params.putNumber("error_code", errorCode.getCode());
        }
    }

    private JsonParams getParams(){
        return params;
    }

    private void putUserInfo(String user, String eventId, String center, String deviceUuid) {
        root.putString("username", user);
        root.putString("event_id", eventId);
        root.putString("device_origin", "Android");
        root.putString("center", center);
        root.putString("device_id", deviceUuid);
    }

    private void putVersionEndpoint(String versionEndpoint) {
        root.putString("VersionDelEndpoint", versionEndpoint);
    }

    private void putBuildNumber(String buildNumber) {
        root.putString("build_number",buildNumber);
    }

    private void putEnvironment(String environment){
        root.putString("enviroment",environment);
    }

    /**
     * Copies each element, cast to String, into a new JSON array stored under ip; an empty list
     * gives an empty array.
     */
    private void putIpAddresses(List addresses) {
        JsonArrayWrapper ipToAdd = new JsonArrayWrapper();
        String currentIp;

        Iterator it = addresses.iterator();

        while (it.hasNext()) {
            currentIp = (String)it.next();

            ipToAdd.add(currentIp);
        }
        root.putArray("ip", ipToAdd);
    }

    public JsonParams getBody(){
        return body;
    }


    /**
     * Wraps an existing RequestPayloadBuilder. Every with* call mutates that instance and returns
     * this, so calls can be chained, and two Builders on one instance share its state.
     */
    public static class Builder {

        final RequestPayloadBuilder payloadBuilder;

        public Builder(RequestPayloadBuilder payloadBuilder) {
            this.payloadBuilder = payloadBuilder;
        }

        /**
         * Checks the types in this order, and a null value or any unlisted type is dropped without
         * error. For example an Integer 5 is stored with putNumber and a Character with
         * putCharacter.
         */
        private void putValue(String key, Object value, JsonParams container) {

            // Stores the value in the container according to its runtime type; other types are skipped

            if (value instanceof JsonParams) {
                container.putObject(key, (JsonParams) value);
            } else if (value instanceof JsonArrayWrapper) {
                container.putArray(key, (JsonArrayWrapper) value);
            } else if (value instanceof String) {
                container.putString(key, value.toString());
            } else if (value instanceof Number) {
                container.putNumber(key, (Number) value);
            } else if (value instanceof Boolean) {
                container.putBoolean(key, (Boolean) value);
            } else if (value instanceof Character) {
                container.putCharacter(key, (Character) value);
            }
        }

        public JsonParams build(){

            JsonParams result = payloadBuilder.buildRoot();

            return result;
        }

        public Builder withUserInfo(String user, String eventId, String center, String deviceUuid) {
            payloadBuilder.putUserInfo(user,eventId,center,deviceUuid);

            return this;
        }

        // VersionDelEndpoint

        public Builder withVersionEndpoint(String versionValue) {
            payloadBuilder.putVersionEndpoint(versionValue);

            return this;
        }

        public Builder withBuildNumber(String buildNumber) {
            payloadBuilder.putBuildNumber(buildNumber);

            return this;
        }

        public Builder withResponseTime(long responseTimeValue) {
            payloadBuilder.setResponseTime(responseTimeValue);

            return this;
        }

        public Builder withEnvironment(String environment){
            payloadBuilder.putEnvironment(environment);

            return this;
        }

        public Builder withErrorCode(ErrorCode errorCode) {
            payloadBuilder.setErrorCode(errorCode);

            return this;
        }

        public Builder withIpAddresses(List addresses){
            payloadBuilder.putIpAddresses(addresses);

            return this;
        }

        /**
         * Adds to the builder body the key/value pairs contained in the provided map,
         * skipping sensitive keys.
         *
         * @param hashMap a map of key/value pairs
         * @return this builder
         */
        public Builder withParams (HashMap hashMap){

            // A null map is ignored. Each key is cast to String, sensitive keys are skipped and
            // the rest go into body, which from then on makes body the whole payload.
            if(hashMap != null) {
                RequestFilter filter = new RequestFilter();

                Set set = hashMap.keySet();
                Object value;
                JsonParams container;

                for(Object key: set){
                    if (filter.isAllowedKey((String)key)) {
                        value = hashMap.get(key);
                        container = payloadBuilder.getBody();
                        putValue((String)key,value,container);
                    }
                }
            }
            return this;
        }

        /**
         * Adds the key/object pairs contained in the provided map to the params
         * (for the "params" key) or to the extra params, skipping sensitive keys.
         *
         * @param params a map of key/value pairs
         * @return this builder
         */
        public Builder withExtraParams(Map params) {
            if (params != null) {
                RequestFilter filter = new RequestFilter();

                Set set = params.keySet();
                Object value;
                JsonParams container;

                for (Object key : set) {
                    if (filter.isAllowedKey((String)key)) {
                        value = params.get(key);
                        // Only the key params goes to params; all other keys go to extraParams.
                        // For example {params: P, x: 1} leaves params holding params: P and
                        // extraParams holding x, which build then merges into params. {x: 1} alone
                        // ends up nested as params: {x: 1}.
                        container = (key.equals("params"))? payloadBuilder.getParams(): payloadBuilder.getExtraParams();
                        putValue((String)key, value, container);
                    }
                }
            }

            return this;
        }
    }

    public JsonParams getExtraParams() {
        return extraParams;
    }
}
