/*
 * Converts string values to booleans, ints and dates, returning defaults (0, false, epoch, "")
 * instead of throwing on bad input. getDate tries two date patterns in order before falling back
 * to epoch zero.
 */
package com.mobile.signengine.utilities;

import com.mobile.signengine.Application;

import com.welrotix.utilities.SystemUtils;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilsString
{
    private static Date parseDate(String dateString)
    {
        DateFormat df = new SimpleDateFormat(com.mobile.signengine.Application.GBF(""));
        Date dateFormated = null;
        try
        {
            dateFormated = df.parse(dateString);
        }
        catch (ParseException e)
        {
            SystemUtils.Companion.logException(e);
        }
        return dateFormated;
    }

    private static Date parseDateAlternate(String dateString)
    {
        DateFormat df = new SimpleDateFormat(com.mobile.signengine.Application.GBF(""));
        Date dateFormated = null;
        try
        {
            dateFormated = df.parse(dateString);
        }
        catch (ParseException e)
        {
            SystemUtils.Companion.logException(e);
        }
        return dateFormated;
    }
    /**
     * "1" gives true, while "2", "abc" and null give false, because getInt maps them to 2 or 0.
     */
    public static boolean getBooleanFromIntString(String value)
    {
        return getInt(value) == 1;
    }

    /**
     * Exact, case-sensitive comparison against the GBF constant.
     */
    public static boolean getBooleanFromString(String value)
    {
        return value.equals(com.mobile.signengine.Application.GBF(""));
    }

    /**
     * Never returns null: unparsable input yields new Date(0), the 1970 epoch. DateFormat.parse
     * may stop before the end of the text, so trailing characters do not force the alternate
     * pattern.
     */
    public static Date getDate(String dateString)
    {
        Date dateFormated = parseDate(dateString);
        if (dateFormated != null)
        {
            return dateFormated;
        }
        dateFormated = parseDateAlternate(dateString);
        if (dateFormated != null)
        {
            return dateFormated;
        }
        return new Date(0);
    }

    /**
     * Null, non-numeric and overflowing input such as "2147483648" all yield 0, indistinguishable
     * from "0".
     */
    public static int getInt(String value)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (Exception e)
        {
        }
        return 0;
    }

    public static String getNotNull(String value)
    {
        return value != null ? value : "";
    }

    /**
     * Maps both null (through the caught exception) and the GBF sentinel value to "".
     */
    public static String getString(String value)
    {
        try
        {
            return value.equals(com.mobile.signengine.Application.GBF("")) ? "" : value;
        }
        catch (Exception e)
        {
        }
        return "";
    }

    /**
     * Whitespace-only strings such as " " count as valid.
     */
    public static boolean isValid(String user)
    {
        return user != null && user.length() != 0;
    }

    /**
     * NFC composes, for example, "e" plus a combining acute accent into a single "é". On any
     * exception, including null input, the source is returned unchanged.
     */
    public static String normalize(String source){
        try {
            source = Normalizer.normalize(source, Normalizer.Form.NFC);
        }
        catch (Exception e){
        }
        return source;
    }
}
