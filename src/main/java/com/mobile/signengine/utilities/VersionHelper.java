/*
 * Returns two version strings, each fetched from Application.GBF on every call without caching.
 */
package com.mobile.signengine.utilities;

import com.mobile.signengine.Application;

public class VersionHelper
{
    public static String getBIREngineVersion(){
        return com.mobile.signengine.Application.GBF("");
    }

    public static String getVersion(){
        return com.mobile.signengine.Application.GBF("");
    }
}
