/*
 * Keeps one device identifier in SignEnginePreferences, choosing among IMEI, MAC address and
 * Android id. getSystemID fills it synchronously from SystemUtils only when none is stored, then
 * always asks SystemUtils for an update whose callback overwrites it. The remaining methods read
 * an email-like claim from a JWT, and isSSO reports whether that claim is present and non-empty.
 */
package com.mobile.signengine.utilities;

import kotlin.Pair;

import android.content.Context;

import com.auth0.android.jwt.JWT;
import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

public class SystemUtilities {

    /**
     * Returns nothing despite its name; results arrive only through the preference writes in
     * storeSystemId.
     */
    public static void getSystemID(Context context) {
        String systemId = getSystemIdValue();

        if (systemId.equals("")) {
            Pair<String, Integer> systemIdResult = SystemUtils.Companion.getSystemId(context);
            storeSystemId(context, systemIdResult);
        }

        // Runs even when a value is already stored, so a later callback can replace the stored
        // identifier.
        SystemUtils.Companion.requestSystemId(context, systemIdResult -> onSystemIdUpdate(context, systemIdResult));

    }

    private static void onSystemIdUpdate(Context context, Pair<String, Integer> systemIdResult) {
        storeSystemId(context, systemIdResult);
    }

    /**
     * Fills the slot for the given type code and clears the other two, so getSystemIdValue sees
     * only the newest identifier. Any other type code leaves all three unchanged.
     */
    private static void storeSystemId(Context context, Pair<String, Integer> systemIdResult) {
        String systemId = systemIdResult.getFirst();
        int type = systemIdResult.getSecond();

        switch (type) {
            case 1: // IMEI
                SignEnginePreferences.setImei(context, systemId);
                SignEnginePreferences.setMacAddress(context, "");
                SignEnginePreferences.setAndroidId(context, "");
                break;
            case 3: // MAC address
                SignEnginePreferences.setImei(context, "");
                SignEnginePreferences.setMacAddress(context, systemId);
                SignEnginePreferences.setAndroidId(context, "");
                break;
            case 5: // Android id
                SignEnginePreferences.setImei(context, "");
                SignEnginePreferences.setMacAddress(context, "");
                SignEnginePreferences.setAndroidId(context, systemId);
                break;
        }
    }

    /**
     * Priority is IMEI, then MAC, then Android id; the Android id is returned even when it is
     * empty, giving "" if none is stored.
     */
    public static String getSystemIdValue() {
        String result = "";

        String dIMEI = SignEnginePreferences.getImei();
        String dMAC = SignEnginePreferences.getMacAddress();
        String dAND = SignEnginePreferences.getAndroidId();

        if (!dIMEI.equals("")) result = dIMEI;
        else if (!dMAC.equals("")) result = dMAC;
        else result = dAND;

        return result;
    }

    /**
     * Returns null for a null or empty token, a malformed token, a missing claim (asString gives
     * null and the equals call throws, which is caught) or an empty claim.
     */
    public static String getUserEmail(String token) {
        String result = null;

        try {

            if (token == null) return null;
            if (token.equals("")) return null;

            String JWT_decoded = new JWT(token).getClaim(Application.GBF("")).asString();
            result = JWT_decoded;
            if (result.equals("")) result = null;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * True exactly when getUserEmail finds a non-empty claim in the token.
     */
    public static boolean isSSO(String token) {
        return getUserEmail(token) != null;
    }
}
