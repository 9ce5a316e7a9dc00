/*
 * Static helpers that put "TRuntime." in front of a tag and ask Log.isLoggable whether that tag is
 * enabled at the requested level. The second argument is used as the String.format pattern for the
 * message.
 */
package app.logging2;

import android.os.Build;
import android.util.Log;

public abstract class RuntimeLog {


    /**
     * Cuts the joined tag to 23 characters. "TRuntime." takes 9 of them, so a 20-character tag
     * keeps only its first 14.
     */
    private static String truncateTag(String prag, String tag) {
        String tg = prag+tag;
        if(tg.length()>23){
            tg = tg.substring(0,23);
        }
        return tg;
    }

    // Below the warning level the message is only formatted, never written out.
    public static void debug(String tag, String prag,Object msg){
        if(Log.isLoggable(buildTag(tag), Log.DEBUG)) {
            String.format(prag, msg);
        }
    }
    public static void debugWithArgs(String tag, String prag,Object ...args){
        if(Log.isLoggable(buildTag(tag), Log.DEBUG)) {
            String.format(prag, args);
        }
    }
    public static void logError(String tag, String prag,Throwable t){
        Log.isLoggable(buildTag(tag), Log.ERROR);
    }
    private static String buildTag(String generic){
        // Before Android O, Log.isLoggable throws IllegalArgumentException for tags longer than 23
        // characters, so the tag is truncated only on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return truncateTag("TRuntime.",generic);
        }
        return "TRuntime."+generic;
    }



    public static void info(String tagNoPrefix, String pragma, Object msg) {
        if(Log.isLoggable(buildTag(tagNoPrefix), Log.INFO)) {
            String.format(pragma, msg);
        }
    }

    /**
     * The message is formatted only when the tag is loggable at WARN, and then written with Log.w.
     */
    public static void warn(String tagNoPrefix, String pre, Object msg) {
        String tag = buildTag(tagNoPrefix);
        if(Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag,String.format(pre, msg));
        }
    }
}
