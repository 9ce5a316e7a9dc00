package com.zenvemex.iycp.data.remote_data_source;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import model3.ErrorType;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Thin wrapper over a Gson JsonArray that reports parse and access failures as
 * DataSourceException.
 */
public class JsonArrayWrapper {

    private final JsonArray array;

    /**
     * Any failure while parsing the text becomes PARSE_ERROR carrying the raw input.
     */
    public JsonArrayWrapper(String array) throws DataSourceException {
        try {
            this.array = new GsonBuilder().create().fromJson(array, JsonArray.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new DataSourceException(ErrorType.PARSE_ERROR, array);
        }
    }

    public JsonArrayWrapper() {
        this.array = new JsonArray();
    }

    public JsonArrayWrapper(JsonArray array) {
        this.array = array;
    }

    public void addObject(JsonParams object) {
        array.z(object.getJsonObject());
    }

    public void addNumber(Number number) {
        array.add(number);
    }

    public void addString(String value) {
        array.add(value);
    }

    public String asString() {
        return array.toString();
    }

    /**
     * Returns the live wrapped array, so changes made through it affect this wrapper.
     */
    JsonElement getArray() {
        return array;
    }

    /**
     * A missing index or a non-numeric element is reported as PARSE_ERROR.
     */
    public int getInt(int index) throws DataSourceException {
        try {
            return array.E(index).getAsInt();
        } catch (Exception ex) {
            throw new DataSourceException(ErrorType.PARSE_ERROR);
        }
    }

    public JsonParams getObject(int index) throws DataSourceException {

        try {
            return new JsonParams(array.E(index).k());
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorType.PARSE_ERROR);
        }
    }

    /**
     * The literal text "null" is rejected as PARSE_ERROR; other failures here are not converted.
     */
    public String getString(int index) throws DataSourceException {
        String s = array.E(index).getAsString();
        if (s.equals("null"))
            throw new DataSourceException(ErrorType.PARSE_ERROR);
        return s;
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public int size() {
        return array.size();
    }

    public String toJson() {
        return new GsonBuilder().g().create().toJson(array);
    }
}
