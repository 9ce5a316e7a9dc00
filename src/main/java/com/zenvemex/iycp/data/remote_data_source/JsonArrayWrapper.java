/*
 * Wraps a Gson JsonArray with adders, typed getters by index, and compact or pretty serialization.
 * Most getters turn any Gson failure into a DataSourceException with PARSE_ERROR, so callers can
 * handle a single checked exception.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import app.model3.ErrorCode;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class JsonArrayWrapper {

    private final JsonArray array;

    /**
     * Malformed JSON or text that is not an array ends here: the stack trace is printed and the
     * raw text is attached to the exception.
     */
    public JsonArrayWrapper(String array) throws DataSourceException {
        try {
            this.array = new GsonBuilder().create().fromJson(array, JsonArray.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, array);
        }
    }

    public JsonArrayWrapper() {
        this.array = new JsonArray();
    }

    /**
     * The given array is stored by reference, so later adds through this wrapper change the
     * caller's array too.
     */
    public JsonArrayWrapper(JsonArray array) {
        this.array = array;
    }

    public void addObject(JsonParams object) {
        array.add(object.getElement());
    }

    public void addNumber(Number number) {
        array.add(number);
    }

    public void addString(String value) {
        array.add(value);
    }

    public void add(String value) {
        addString(value);
    }

    public String asString() {
        return array.toString();
    }

    JsonElement getArray() {
        return array;
    }

    /**
     * A bad index or a non-numeric element both become PARSE_ERROR, and the cause is dropped.
     */
    public int getInt(int index) throws DataSourceException {
        try {
            return array.get(index).getAsInt();
        } catch (Exception ex) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }

    public JsonParams getObject(int index) throws DataSourceException {

        try {
            return new JsonParams(array.get(index).getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }

    /**
     * There is no try block here, so a bad index or a non-primitive element surfaces as Gson's own
     * runtime exception. Only the literal text "null" is mapped to PARSE_ERROR.
     */
    public String getString(int index) throws DataSourceException {
        String s = array.get(index).getAsString();
        if (s.equals("null"))
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        return s;
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public int size() {
        return array.size();
    }

    /**
     * Indented output, unlike the single-line text from asString.
     */
    public String toJson() {
        return new GsonBuilder().setPrettyPrinting().create().toJson(array);
    }
}
