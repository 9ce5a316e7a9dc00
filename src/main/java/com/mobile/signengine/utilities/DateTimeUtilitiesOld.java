/*
 * Formats Dates to strings and parses one string form back, using patterns and replacement text
 * fetched from Application.GBF. Every formatting method returns null for a null date; otherwise it
 * builds a new SimpleDateFormat per call, so no formatter instance is shared between threads. The
 * WS and XML variants rewrite the formatted text with one replace, and wsStringToDate applies a
 * replace before parsing.
 */
package com.mobile.signengine.utilities;

import com.mobile.signengine.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtilitiesOld {
    public static String dateToDateString(Date date) {
        String result;

        result = null;

        if (date != null) {
            result = new SimpleDateFormat(Application.GBF(""))
                    .format(date);
        }

        return result;
    }

    public static String dateToDateTimeString(Date date) {
        String result;

        result = null;

        if (date != null) {
            result = new SimpleDateFormat(Application.GBF(""))
                    .format(date);
        }

        return result;
    }

    public static String dateToTimeString(Date date) {
        String result;

        result = null;

        if (date != null) {
            result = new SimpleDateFormat(Application.GBF("")).format(date);
        }

        return result;
    }

    /**
     * String.replace swaps every occurrence of the first GBF value for the second in the formatted
     * text.
     */
    public static String dateToWSString(Date date) {
        String result;

        result = null;

        if (date != null) {
            result = new SimpleDateFormat(Application.GBF(""))
                    .format(date).replace(Application.GBF(""), Application.GBF(""));
        }

        return result;
    }

    public static String dateToXMLString(Date date) {
        String result;

        result = null;

        if (date != null) {

            result = new SimpleDateFormat(Application.GBF("")).format(date)
                    .replace(Application.GBF(""), Application.GBF(""));
        }

        return result;
    }

    public static String toDateFileString(Date date) {
        String datePlainString;

        datePlainString = null;
        if (date != null) {
            datePlainString = new SimpleDateFormat(Application.GBF(""))
                    .format(date);
        }
        return datePlainString;
    }

    public static String toDatePlainFileString(Date date) {
        String datePlainString;

        datePlainString = null;
        if (date != null) {
            datePlainString = new SimpleDateFormat(Application.GBF(""))
                    .format(date);
        }
        return datePlainString;
    }

    public static String toLogString(Date date) {
        String result;

        result = null;

        if (date != null) {
            result = new SimpleDateFormat(Application.GBF(""))
                    .format(date);
        }

        return result;
    }

    /**
     * A null dateString throws NullPointerException at the replace, before the try. Text the
     * pattern cannot parse gives new Date(0), time value 0, so the result is never null.
     */
    public static Date wsStringToDate(String dateString) {
        String normalizedDateString;
        Date result;

        normalizedDateString = dateString.replace(Application.GBF(""), Application.GBF(""));
        result = null;

        try {
            result = new SimpleDateFormat(Application.GBF(""))
                    .parse(normalizedDateString);
        } catch (ParseException e) {
            result = new Date(0);
        }

        return result;
    }
}
