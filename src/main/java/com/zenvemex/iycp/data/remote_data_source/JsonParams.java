/*
 * Wraps a Gson JsonObject for reading response fields and building request bodies. Strict readers
 * throw DataSourceException with PARSE_ERROR and the key name when a key is absent or holds the
 * wrong kind of value. Lenient readers return a default, null or false instead. Writers add
 * properties to the same root in place, and the one-line methods at the end forward to these under
 * other names.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ErrorCode;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;

public class JsonParams {
    /**
     * Every reader and writer works on this one object. getObject and getObjectOrNull wrap child
     * objects of this same tree, so writes made through them show up here.
     */
    private final JsonObject root;

    /**
     * Any failure from Gson becomes a PARSE_ERROR carrying the whole body, including input that is
     * not a JSON object.
     */
    public JsonParams(String body) throws DataSourceException {
        try {
            root = new GsonBuilder().create().fromJson(body, JsonObject.class);
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, body);
        }
    }

    /**
     * An absent key gives false. A present value that Gson cannot read as a boolean, JSON null
     * included, throws.
     */
    public boolean getBooleanOrFalse(String name) throws DataSourceException {
        if(!has(name))
            return false;
        try {
            return root.get(name).getAsBoolean();
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
    }

    public double getDoubleOrZero(String name) throws DataSourceException {
        if(!has(name))
            return 0.0D;
        try {
            return root.get(name).getAsDouble();
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
    }

    /**
     * An absent key gives val. A present key is read by getInt, which throws on a value that is
     * not numeric.
     */
    public int getIntOrDefault(String name, int val) throws DataSourceException {
        if(!has(name))
            return val;
        else
            return getInt(name);
    }

    public JsonArrayWrapper getOptionalArray(String name) throws DataSourceException {
        return getArrayOrNull(name);
    }

    /**
     * Both an absent key and a value that is not an object throw. A JSON null counts as present,
     * so getAsJsonObject fails on it and it throws as well.
     */
    public JsonParams getObject(String name) throws DataSourceException {
        if(!has(name))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        else
            try {
                return new JsonParams(root.getAsJsonObject(name));
            }
            catch(Exception e) {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
            }
    }

    public String getStringOrEmpty(String name) {
        return getStringOrDefault(name, "");
    }

    /**
     * Any failure from getRequiredString is swallowed and yields defaultStr. A JSON null is not a
     * failure, though, so it comes back as the text null rather than the default.
     */
    public String getStringOrDefault(String name, String defaultStr) {
        if(has(name))
            try {
                return getRequiredString(name);
            }
            catch(Exception e) {
                return defaultStr;
            }
        else
            return defaultStr;
    }

    /**
     * An absent key gives null, and a JSON null gives the four-letter text null. Primitives give
     * their string form. An object makes getAsString throw, which becomes PARSE_ERROR.
     */
    public String getRawString(String name) throws DataSourceException {
        if(!has(name))
            return null;
        String str;
        try {
            if(root.get(name) instanceof JsonNull)
                str = root.get(name).toString();
            else
                str = root.get(name).getAsString();
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
        return str;
    }

    public String toJson() {
        return (new GsonBuilder()).setPrettyPrinting().create().toJson(root);
    }

    public void putArray(String key, JsonArrayWrapper value) {
        root.add(key, value.getArray());
    }

    public void putObject(String key, JsonParams value) {
        root.add(key, value.getElement());
    }

    /**
     * Copies every key from p and replaces any key of the same name here; the element objects are
     * shared between the two trees. Merging an object into itself returns early.
     */
    public void putAll(JsonParams p) {
        if(this == p) {
            return;
        }
        for(String key : p.root.keySet()) {
            root.add(key, p.root.get(key));
        }

    }

    /**
     * The char is stored as a Character property, which Gson writes as a one-character string.
     */
    public void putChar(String key, char value) {
        root.addProperty(key, Character.valueOf(value));
    }

    public void putNumber(String key, Number value) {
        root.addProperty(key, value);
    }

    public void putString(String key, String value) {
        root.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        root.addProperty(key, value);
    }

    /**
     * Unlike the join in FormMapper.parseAlerts, every line here gets a trailing newline. For
     * example, ["a","b"] gives "a\nb\n"; a null array gives null and an empty array gives an empty
     * string.
     */
    public String joinLines(JsonArrayWrapper a)
            throws DataSourceException {
        if(a == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < a.size(); i++) {
            sb.append(a.getString(i));
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Strict read: an absent key throws. A value that cannot be read as a boolean is logged and
     * then turned into the same PARSE_ERROR.
     */
    public boolean getBoolean(String name) throws DataSourceException {
        if(!has(name)) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        } else {
            try {
                return root.get(name).getAsBoolean();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
    }

    /**
     * The value is read as a long through getLong and converted by CalendarUtils.calendarOf. An
     * absent key gives null.
     */
    public Calendar getCalendar(String name)
            throws DataSourceException {
        if(!has(name))
            return null;
        else
            return CalendarUtils.calendarOf(getLong(name));
    }

    /**
     * An absent key gives null. A present value must be a string in the ISO no-zone pattern, or
     * parsing fails.
     */
    public Calendar getIsoCalendar(String name) throws DataSourceException {
        if(!has(name))
            return null;
        else
            return CalendarUtils.parseCalendar(
                    DateFormatPattern.ISO8601_NO_ZONE_DATE,
                    getRequiredString(name));
    }

    /**
     * There is no presence check here. For an absent key root.get returns null, and the
     * NullPointerException that follows becomes a PARSE_ERROR just like a bad value. getFloat,
     * getInt and getLong behave the same way.
     */
    public double getDouble(String name) throws DataSourceException {
        try {
            return  root.get(name).getAsDouble();
        } catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }

    }

    /**
     * An absent key throws PARSE_ERROR. An IllegalStateException from Gson also becomes
     * PARSE_ERROR, while a ClassCastException gives null.
     */
    public Double getDoubleOrNull(String name) throws DataSourceException {
        if(!has(name))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        try {
            return root.get(name).getAsDouble();
        } catch(IllegalStateException ise) {
            ise.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        } catch(ClassCastException cce) {
            cce.printStackTrace();
            return null;
        }

    }

    JsonElement getElement() {
        return root;
    }

    public float getFloat(String name) throws DataSourceException {
        try {
            return root.get(name).getAsFloat();
        } catch(Exception e) {
            e.printStackTrace();
            DataSourceException ex = new DataSourceException(ErrorCode.PARSE_ERROR, name);
            throw ex;
        }
    }

    public int getInt(String name) throws DataSourceException {
        try {
            return root.get(name).getAsInt();
        } catch(Exception e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
    }

    /**
     * A present JSON null gives null and an absent key throws. Exceptions are split the same way
     * as in getDoubleOrNull.
     */
    public Integer getIntegerOrNull(String name) throws DataSourceException {
        if(!has(name))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        try {
            JsonElement element = root.get(name);
            return element instanceof JsonNull ? null : Integer.valueOf(element.getAsInt());
        } catch(IllegalStateException ise) {
            ise.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        } catch(ClassCastException cce) {
            cce.printStackTrace();
            return null;
        }

    }

    /**
     * An absent key gives null. A present value that is not an array throws, and that includes a
     * JSON null.
     */
    public JsonArrayWrapper getArrayOrNull(String name) throws DataSourceException {
        if(!has(name)) {
            return null;
        } else {
            try {
                return  new JsonArrayWrapper(root.get(name).getAsJsonArray());
            } catch(Exception e) {
                DataSourceException ex = new DataSourceException(ErrorCode.PARSE_ERROR, name);
                throw ex;
            }
        }
    }

    /**
     * Works like getArrayOrNull except that an absent key throws, so the result is never null.
     */
    public JsonArrayWrapper getArray(String name) throws DataSourceException {
        if(!has(name))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        else
            return getArrayOrNull(name);
    }

    public JsonParams getObjectChecked(String name) throws DataSourceException {
        return getObject(name);
    }

    /**
     * An absent key throws, so only a present JSON null gives null. A value that is neither null
     * nor an object also throws.
     */
    public JsonParams getObjectOrNull(String name) throws DataSourceException {
        if(!root.has(name)) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
        JsonElement element = root.get(name);
        if( element == null) {
            return null;
        }
        if(element instanceof JsonNull) {
            return null;
        }
        if(!element.isJsonObject()) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
        return  new JsonParams(root.getAsJsonObject(name));
    }

    public long getLong(String name) throws DataSourceException {
        try {
            return  root.get(name).getAsLong();
        } catch(Exception e) {
            e.printStackTrace();
            DataSourceException ex = new DataSourceException(ErrorCode.PARSE_ERROR, name);
            throw ex;
        }
    }

    public String getRequiredString(String name) throws DataSourceException {
        if(!has(name))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        else
            return getRawString(name);
    }

    /**
     * An absent key throws. A JSON null and the literal string "null" both come back as null,
     * because getRawString renders JSON null as that text.
     */
    public String getStringOrNull(String name) throws DataSourceException {
        if(!has(name)) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }
        String value = getRawString(name);
        if(value == null || value.equals("null"))
            return null;
        else
            return value;
    }

    public boolean has(String name) {
        return root.has(name);
    }

    /**
     * Returns true for a null root as well as for an object with no keys.
     */
    public boolean isEmpty() {
        return root == null || root.size() == 0;
    }

    /**
     * Wraps the given object directly, with no copy and no null check.
     */
    public JsonParams(JsonObject json) {
        root = json;
    }

    public JsonParams() {
        root = new JsonObject();
    }

    @Override
    public String toString() {
        return root.toString();
    }

    // The names below are the ones the callers use for the members above.
    public String getString(String name) throws DataSourceException { return getRequiredString(name); }
    public String getAsString(String name) throws DataSourceException { return getRequiredString(name); }
    /**
     * This passes a null default, so an absent or unreadable value gives null.
     */
    public String getOptionalString(String name) { return getStringOrDefault(name, null); }
    public String getText(String name) throws DataSourceException { return getRawString(name); }
    public String getValue(String name) throws DataSourceException { return getRawString(name); }
    public String optString(String name) { return getStringOrEmpty(name); }
    public String getOptString(String name) { return getStringOrEmpty(name); }
    public String getStringOr(String name, String defaultStr) { return getStringOrDefault(name, defaultStr); }
    public String getNullableString(String name) throws DataSourceException { return getStringOrNull(name); }
    public String getNullable(String name) throws DataSourceException { return getStringOrNull(name); }
    /**
     * Unlike getNullableString, an absent key gives null here instead of throwing.
     */
    public String optStringOrNull(String name) throws DataSourceException { return has(name) ? getStringOrNull(name) : null; }
    public boolean optBoolean(String name) throws DataSourceException { return getBooleanOrFalse(name); }
    public boolean getOptBoolean(String name) throws DataSourceException { return getBooleanOrFalse(name); }
    public boolean isTrue(String name) throws DataSourceException { return getBoolean(name); }
    public boolean getFlag(String name) throws DataSourceException { return getBoolean(name); }
    public int getInt(String name, int val) throws DataSourceException { return getIntOrDefault(name, val); }
    public int getIntOr(String name, int val) throws DataSourceException { return getIntOrDefault(name, val); }
    public Integer getInteger(String name) throws DataSourceException { return getIntegerOrNull(name); }
    public double getNumber(String name) throws DataSourceException { return getDouble(name); }
    public Double getDecimal(String name) throws DataSourceException { return getDoubleOrNull(name); }
    public Calendar getDate(String name) throws DataSourceException { return getCalendar(name); }
    public Calendar optDate(String name) throws DataSourceException { return getIsoCalendar(name); }
    public JsonArrayWrapper getNested(String name) throws DataSourceException { return getArray(name); }
    public JsonArrayWrapper getNestedArray(String name) throws DataSourceException { return getArray(name); }
    public JsonArrayWrapper getNamedArray(String name) throws DataSourceException { return getArray(name); }
    public JsonArrayWrapper requireArray(String name) throws DataSourceException { return getArray(name); }
    public JsonArrayWrapper getJsonArray(String name) throws DataSourceException { return getArrayOrNull(name); }
    public JsonArrayWrapper optArray(String name) throws DataSourceException { return getOptionalArray(name); }
    public JsonParams getParams(String name) throws DataSourceException { return getObject(name); }
    public JsonParams getRequiredObject(String name) throws DataSourceException { return getObjectChecked(name); }
    /**
     * Because this forwards to getObjectOrNull, an absent key still throws here.
     */
    public JsonParams optObject(String name) throws DataSourceException { return getObjectOrNull(name); }
    public boolean hasKey(String name) { return has(name); }
    public boolean isEnabled() { return isEmpty(); }
    public String asString() { return toString(); }
    public void merge(JsonParams p) { putAll(p); }
    public void put(String key, String value) { putString(key, value); }
    public void put(String key, Number value) { putNumber(key, value); }
    public void put(String key, boolean value) { putBoolean(key, value); }
    public void put(String key, JsonArrayWrapper value) { putArray(key, value); }
    public void put(String key, JsonParams value) { putObject(key, value); }
    public void putInt(String key, Number value) { putNumber(key, value); }
    public void putLong(String key, Number value) { putNumber(key, value); }
    public void putDouble(String key, Number value) { putNumber(key, value); }
    /**
     * The Character is unboxed when putChar is called, so a null value throws
     * NullPointerException.
     */
    public void putCharacter(String key, Character value) { putChar(key, value); }
}
