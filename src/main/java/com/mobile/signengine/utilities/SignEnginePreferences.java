/*
 * A static facade that forwards each stored device and session value to
 * EncryptedSignEnginePreferences and returns what it gives back. The setters keep a Context
 * parameter but never use it, and only initialize passes its Context on. The getters and checks
 * add no logic of their own, except that the no-argument getUserTopic lowercases its result.
 */
package com.mobile.signengine.utilities;

import android.content.Context;

import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.SignEngineCredentials;

public class SignEnginePreferences {

    /**
     * The only method here that forwards its Context; all the other Context parameters in this
     * class are accepted and then dropped.
     */
    public static void initialize(Context context) {
        EncryptedSignEnginePreferences.initialize(context);
    }

    public static void setAndroidId(Context context, String androidId) {
        EncryptedSignEnginePreferences.setAndroidId(androidId);
    }

    /**
     * Lowercases the stored topic, so callers comparing topics get a lowercase string from this
     * overload.
     */
    public static String getUserTopic() {
        return EncryptedSignEnginePreferences.getUserTopic().toLowerCase();
    }

    /**
     * Passes the supplied objects straight through and does no lowercasing, so its result may
     * differ in case from the no-argument overload.
     */
    public static String getUserTopic(GeneralData generalData, SignEngineCredentials signEngineCredentials) {
        return EncryptedSignEnginePreferences.getUserTopic(generalData, signEngineCredentials);
    }

    public static void setGeneralData(Context context, GeneralData generalData) {
        EncryptedSignEnginePreferences.setGeneralData(generalData);
    }

    public static void setSignEngineCredentials(Context context, SignEngineCredentials signEngineCredentials) {
        EncryptedSignEnginePreferences.setSignEngineCredentials(signEngineCredentials);
    }

    public static void setCompanyEndpoints(Context context, EndPointsEmpresa endPointsEmpresa) {
        EncryptedSignEnginePreferences.setCompanyEndpoints(endPointsEmpresa);
    }

    public static void setMacAddress(Context context, String macAdress) {
        EncryptedSignEnginePreferences.setMacAddress(macAdress);
    }

    public static void setImei(Context context, String imei) {
        EncryptedSignEnginePreferences.setImei(imei);
    }

    public static GeneralData getGeneralData() {
        return EncryptedSignEnginePreferences.getGeneralData();
    }

    public static SignEngineCredentials getSignEngineCredentials() {
        return EncryptedSignEnginePreferences.getSignEngineCredentials();
    }

    public static EndPointsEmpresa getCompanyEndpoints() {
        return EncryptedSignEnginePreferences.getCompanyEndpoints();
    }

    public static String getMacAddress() {
        return EncryptedSignEnginePreferences.getMacAddress();
    }

    public static String getImei() {
        return EncryptedSignEnginePreferences.getImei();
    }

    public static String getAndroidId() {
        return EncryptedSignEnginePreferences.getAndroidId();
    }

    /**
     * Reads the stored flag only; SystemUtilities.isSSO works from a token instead.
     */
    public static boolean isSSO() {
        return EncryptedSignEnginePreferences.isSSO();
    }

    public static boolean getConnectionService() {
        return EncryptedSignEnginePreferences.getConnectionService();
    }

    public static void setConnectionService(Context context, boolean value) {
        EncryptedSignEnginePreferences.setConnectionService(value);
    }

    public static void setIsSSO(Context context, boolean isSSO) {
        EncryptedSignEnginePreferences.setIsSSO(isSSO);
    }

    /**
     * Compares the given credentials object as a whole; the overload below takes the three
     * identifying fields separately.
     */
    public static boolean isTheSameUser(Context context, SignEngineCredentials signEngineCredentials) {
        return EncryptedSignEnginePreferences.isTheSameUser(signEngineCredentials);
    }

    /**
     * The Context is ignored; only the company id, identification and mobile user id reach the
     * encrypted store.
     */
    public static boolean isTheSameUser(Context context, String companyId, String identification, String mobileUserId) {
        return EncryptedSignEnginePreferences.isTheSameUser(companyId, identification, mobileUserId);
    }


}
