/*
 * Static facade over one SignEngineEncryptedPreferences instance. initialize(context) fetches that
 * instance from InternalSignEnginePreferences and stores it in the preferences field, and most
 * getters and setters delegate to it, so initialize must run before they are used. Beyond plain
 * reads and writes, the class keeps an SSO flag derived from the stored credentials, builds a user
 * topic string, and decides whether given login data matches the stored user.
 */
package com.mobile.signengine.utilities;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.preferences.InternalSignEnginePreferences;
import com.mobile.signengine.utilities.preferences.SignEngineEncryptedPreferences;
import com.welrotix.utilities.SystemUtils;

class EncryptedSignEnginePreferences {

    /**
     * Null until initialize runs. The field is public, so other code can read or replace it.
     */
    @SuppressLint("StaticFieldLeak")
    public static SignEngineEncryptedPreferences preferences;

    /**
     * Reads the user email from the stored credentials' password value through
     * SystemUtilities.getUserEmail. isTheSameUser uses it in SSO mode.
     */
    private static String getCurrentUserEmail() {
        return SystemUtilities.getUserEmail(getSignEngineCredentials().getPassword());
    }

    public static String getAndroidId() {
        return preferences.getAndroidId();
    }

    public static EndPointsEmpresa getCompanyEndpoints() {
        return preferences.getCompanyEndpoints();
    }

    /**
     * Returns a constant; it does not read what setConnectionService stores.
     */
    public static boolean getConnectionService() {
        return true;
    }

    public static GeneralData getGeneralData() {
        return preferences.getGeneralData();
    }

    public static String getImei() {
        return preferences.getImei();
    }

    public static String getMacAddress() {
        return preferences.getMacAddress();
    }

    public static SignEngineCredentials getSignEngineCredentials() {
        return preferences.getSignEngineCredentials();
    }

    /**
     * Joins instance, company and user id with separators from Application.GBF. The overload below
     * does the same from the objects passed in rather than from storage.
     */
    public static String getUserTopic() {
        return getGeneralData().getInstancia() + Application.GBF("") + getSignEngineCredentials().getCompany()
                + Application.GBF("") + getGeneralData().getIdUsuario();
    }

    /**
     * The internal holder is initialized with the context before its preferences are fetched and
     * initialized. The notification context receives the application context.
     */
    public static void initialize(Context context){
        InternalSignEnginePreferences.INSTANCE.init(context);
        preferences = InternalSignEnginePreferences.INSTANCE.getPreferences();
        preferences.initialize();
        FilesManager.initFilesManager(context);
        SystemUtils.Companion.setNotificationContext(context.getApplicationContext());
    }

    public static boolean isSSO(){
        return preferences.isSSO();
    }

    /**
     * Reloads the stored credentials and SSO flag, then treats the incoming login as SSO when
     * getUserEmail returns non-null for CompanyToken; differing SSO modes give false. In SSO mode
     * the passed user is ignored and the emails from the stored and incoming tokens are compared;
     * otherwise the stored user name is compared. Company and user must be non-null and equal, and
     * an exception gives false. Example: stored c1/u1, not SSO, token yielding no email: ("c1",
     * "u1", token) returns true.
     */
    public static boolean isTheSameUser(String company, String user, String CompanyToken){
        preferences.initSignEngineCredentials();
        preferences.initSSO();
        String currentSSOUser = SystemUtilities.getUserEmail(CompanyToken);
        boolean currentIsSSO = currentSSOUser != null;
        if (isSSO() == currentIsSSO){
            String currentUser = getSignEngineCredentials().getUser();
            if (isSSO()) {
                currentUser = getCurrentUserEmail();
                user = currentSSOUser;
            }
            try{
                if (company != null && user != null && getSignEngineCredentials().getCompany() != null && currentUser != null && company.equals(getSignEngineCredentials().getCompany()) && currentUser.equals(user)){
                    return true;
                }
            } catch (Exception e){
                return false;
            }
        }
        return false;
    }

    public static void setAndroidId(String androidId) {
        preferences.setAndroidId(androidId);
    }

    public static void setCompanyEndpoints(EndPointsEmpresa endpoints) {
        preferences.setCompanyEndpoints(endpoints);
    }

    public static void setConnectionService(boolean active) {
        preferences.setConnectionService(active);
    }

    public static void setGeneralData(GeneralData generalData) {
        preferences.setGeneralData(generalData);
    }

    public static void setImei(String imei) {
        preferences.setImei(imei);
    }

    public static void setIsSSO(boolean isSSO){
        preferences.setSSO(isSSO);
    }

    public static void setMacAddress(String macAddress) {
        preferences.setMacAddress(macAddress);
    }

    /**
     * Recomputes the SSO flag from the password on every save, so the flag matches the stored
     * credentials.
     */
    public static void setSignEngineCredentials(SignEngineCredentials signEngineCredentials) {
        preferences.setSignEngineCredentials(signEngineCredentials);
        preferences.setSSO(SystemUtilities.isSSO(signEngineCredentials.getPassword()));
    }

    public static String getUserTopic(GeneralData generalData, SignEngineCredentials signEngineCredentials){
        return generalData.getInstancia() + Application.GBF("") + signEngineCredentials.getCompany() + Application.GBF("") + generalData.getIdUsuario();
    }

    /**
     * Passes the password as the company token, matching how SSO is read from the password
     * elsewhere in this class.
     */
    public static boolean isTheSameUser(SignEngineCredentials newSignEngineCredentials){
        return isTheSameUser(newSignEngineCredentials.getCompany(), newSignEngineCredentials.getUser(), newSignEngineCredentials.getPassword());
    }
}
