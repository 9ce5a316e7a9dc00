/*
 * Reads typed values from a ksoap2 SoapObject by key, and turns a SoapObject into Base64 text and
 * back. Each getter parses the text obtained for the key and swallows any exception, returning a
 * fixed fallback: 0, false, an empty string, the epoch date, or Double.MIN_VALUE for doubles.
 * serialize writes the object inside a SOAP 1.1 envelope as XML, then Base64-encodes the bytes;
 * deserialize reverses those steps and parses the envelope back to its result object.
 */
package com.mobile.signengine.utilities;

import org.ksoap2.SoapEnvelope;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import android.util.Base64;
import android.util.Xml;

import app.util4.DateFormatsKt;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SoapUtilities {

    /**
     * Maps 0.0 (and -0.0, which compares equal) to null and boxes every other value, NaN included.
     */
    public static Double getDouble(double value) {

        if (value == 0.0) {
            return null;
        }

        return value;
    }


    /**
     * Any failure, whether a missing key, non-numeric text or null, yields 0, so a real 0 cannot
     * be told apart from failure.
     */
    public static int getIntFromSoapObject(SoapObject soapObject, String key) {
        int result = 0;

        try {
            String resultText = soapObject.x(key, Application.GBF("")).trim();
            result = Integer.parseInt(resultText.trim());
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Text outside the long range makes parseLong throw, which also ends in the fallback 0.
     */
    public static long getLongFromSoapObject(SoapObject soapObject, String key) {
        long result = 0;

        try {
            String resultText = soapObject.x(key, Application.GBF("")).trim();
            result = Long.parseLong(resultText.trim());
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Callers detect failure by comparing exactly with Double.MIN_VALUE, about 4.9E-324.
     */
    public static double getDoubleFromSoapObject(SoapObject soapObject, String key) {

        double result = Double.MIN_VALUE; // marks a failed conversion

        try {
            String resultText = soapObject.v(key).trim();
            result = Double.parseDouble(resultText);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * parseBoolean gives true only for "true" in any letter case; any other text or a failure
     * gives false.
     */
    public static boolean getBooleanFromSoapObject(SoapObject soapObject, String key) {

        boolean result = false;

        try {
            String resultText = soapObject.x(key, Application.GBF("")).trim();
            result = Boolean.parseBoolean(resultText);
        } catch (Exception ignored) {
        }

        return result;
    }


    /**
     * Failure yields new Date(0), 1970-01-01T00:00:00Z, rather than null.
     */
    public static Date getDateFromSoapObject(SoapObject soapObject, String key) {
        Date result = new Date(0);

        try {
            String resultText = soapObject.v(key).trim();
            result = DateFormatsKt.parseDateTime(resultText);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Never returns null: if the lookup throws or returns null, trim fails and the empty default
     * stays.
     */
    public static String getStringFromSoapObject(SoapObject soapObject, String key) {
        String result = "";

        try {
            result = soapObject.x(key, "").trim();
        } catch (Exception ignored) {
        }

        // Equality with either Application.GBF value is treated the same as a failed lookup.
        if (result.equals(Application.GBF("")) || result.equals(Application.GBF(""))) result = "";
        return result;
    }

    /**
     * Convert a SoapObject into a serialized base 64 string
     *
     * @param soapObject a valid SoapObject
     * @return a base 64 string with the soap object content inside it
     */
    public static String serialize(SoapObject soapObject) {
        // 110 is ksoap2's SoapEnvelope.VER11, SOAP 1.1; deserialize uses the same version.
        SoapEnvelope soapCodec = new SoapSerializationEnvelope(110);
        soapCodec.setSoapObject(soapObject);
        XmlSerializer xmlSerializer = Xml.newSerializer();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            xmlSerializer.setOutput(byteArrayOutputStream, Application.GBF(""));

            soapCodec.write(xmlSerializer);

            xmlSerializer.flush();
        } catch (Exception e) {
            // After logging, the method still returns whatever bytes were written, which may be
            // none, encoded as Base64.
            SystemUtils.Companion.logException(e);
        }

        // Base64.DEFAULT inserts line breaks, which decoding with Base64.DEFAULT in deserialize
        // accepts.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

    }

    /**
     * Convert a base 64 serialized string into a SoapObject
     *
     * @param serializedSoapObject a base 64 string holding a serialized SoapObject
     * @return a SoapObject (null if can't be deserialized)
     */
    public static SoapObject deserialize(String serializedSoapObject) {

        // Decoding runs before the try, so text that is not valid Base64 throws
        // IllegalArgumentException to the caller instead of returning null.
        byte[] serializedBytes = Base64.decode(serializedSoapObject, Base64.DEFAULT);

        SoapEnvelope soapCodec = new SoapSerializationEnvelope(110);

        SoapObject result = null;

        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(serializedBytes);
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(byteArrayInputStream, Application.GBF(""));

            // Parse
            soapCodec.decode(xmlPullParser);

            // If the envelope body is not a SoapObject, the cast throws and is caught, so the
            // result stays null.
            result = ((SoapObject) soapCodec.result);

        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        }

        return result;

    }
}
