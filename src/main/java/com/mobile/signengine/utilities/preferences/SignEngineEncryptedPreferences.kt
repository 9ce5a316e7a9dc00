/*
 * Keeps the engine's stored settings (company endpoints, general data, credentials, an SSO flag,
 * device identifiers and a connection-service flag) in encrypted SharedPreferences and mirrors
 * each one in a property. Every setter writes the new value and then reads it back, so the
 * property holds what storage returned. Every loader reads the stored value, passing the
 * property's default, and assigns the result through that setter. initialize runs all eight
 * loaders, and reset clears storage before running them again.
 */
package com.mobile.signengine.utilities.preferences

import android.content.Context
import android.content.SharedPreferences

import com.mobile.signengine.Application
import com.mobile.signengine.model.EndPointsEmpresa
import com.mobile.signengine.model.GeneralData
import com.mobile.signengine.model.SignEngineCredentials
import com.welrotix.utilities.SystemUtils

import app.util4.EncryptedPrefsFactory
import app.util4.clearPrefs
import app.util4.getPrefValue
import app.util4.setPrefWithDefault

internal class SignEngineEncryptedPreferences(
    val context: Context
) {
    /**
     * Opened once per instance with the companion's preferenceKeys, which exist before any
     * instance field because the companion is initialized with the class.
     */
    private val sharedPreferences: SharedPreferences =
        EncryptedPrefsFactory.openEncryptedPrefs(
            context,
            Application.GBF(""),
            preferenceKeys
        )

    private val defaultCompanyEndpoints = EndPointsEmpresa("", "", "")

    /**
     * Holds the default until initialize loads the stored value. If the write or read-back throws,
     * or the stored value is not an EndPointsEmpresa, the exception is swallowed and the property
     * keeps its previous value. Every setter below follows the same pattern.
     */
    var companyEndpoints: EndPointsEmpresa = defaultCompanyEndpoints
        set(empresa) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), empresa, defaultCompanyEndpoints)
                field = sharedPreferences.getPrefValue(Application.GBF(""), defaultCompanyEndpoints) as EndPointsEmpresa
            } catch (e: Exception) {}
        }

    private fun loadCompanyEndpoints() {
        // Assigning through the setter also writes the loaded value back before the read-back. A
        // failing read or a wrong stored type is logged and replaced by the default, which the
        // setter then stores.
        companyEndpoints = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                defaultCompanyEndpoints
            ) as EndPointsEmpresa
        } catch (e: Exception) {
            SystemUtils.logException(e)
            defaultCompanyEndpoints
        }
    }

    private val defaultGeneralData =
        GeneralData()

    var generalData: GeneralData = defaultGeneralData
        set(data) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), data, defaultGeneralData)
                field = sharedPreferences.getPrefValue(Application.GBF(""), defaultGeneralData) as GeneralData
            } catch (e: Exception) {}
        }

    private fun loadGeneralData() {
        generalData = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                defaultGeneralData
            ) as GeneralData
        } catch (e: Exception) {
            SystemUtils.logException(e)
            defaultGeneralData
        }
    }

    private val defaultCredentials =
        SignEngineCredentials("", "", "")

    var signEngineCredentials: SignEngineCredentials = defaultCredentials
        set(credentials) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), credentials, defaultCredentials)
                field = sharedPreferences.getPrefValue(Application.GBF(""), defaultCredentials) as SignEngineCredentials
            } catch (e: Exception) {}
        }

    /**
     * Public, unlike most loaders, so callers outside the class can reload credentials without
     * running initialize.
     */
    fun initSignEngineCredentials() {
        signEngineCredentials = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                defaultCredentials
            ) as SignEngineCredentials
        } catch (e: Exception) {
            SystemUtils.logException(e)
            defaultCredentials
        }
    }

    private var defaultSSO = false

    var isSSO: Boolean = defaultSSO
        set(value) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), value, defaultSSO)
                // The cast throws if the value stored under this key is not a Boolean, which
                // leaves isSSO unchanged.
                field = sharedPreferences.getPrefValue(Application.GBF(""), defaultSSO) as Boolean
            } catch (e: Exception) {}
        }

    fun initSSO() {
        isSSO = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                defaultSSO
            ) as Boolean
        } catch (e: Exception) {
            SystemUtils.logException(e)
            defaultSSO
        }
    }

    /**
     * imeiKey, macAddressKey and androidIdKey are not preference keys. Each is the fallback value
     * passed to setPrefWithDefault and getPrefValue, and the loader also returns it on failure.
     */
    private val imeiKey = ""

    var imei: String = ""
        set(s) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), s, imeiKey)
                field = sharedPreferences.getPrefValue(Application.GBF(""), imeiKey) as String
            } catch (e: Exception) {}
        }

    private fun loadImei() {
        imei = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                imeiKey
            ) as String
        } catch (e: Exception) {
            SystemUtils.logException(e)
            imeiKey
        }
    }

    private val macAddressKey = ""

    var macAddress: String = ""
        set(s) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), s, macAddressKey)
                field = sharedPreferences.getPrefValue(Application.GBF(""), macAddressKey) as String
            } catch (e: Exception) {}
        }

    private fun loadMacAddress() {
        macAddress = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                macAddressKey
            ) as String
        } catch (e: Exception) {
            SystemUtils.logException(e)
            macAddressKey
        }
    }

    private val androidIdKey = ""

    var androidId: String = ""
        set(s) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), s, androidIdKey)
                field = sharedPreferences.getPrefValue(Application.GBF(""), androidIdKey) as String
            } catch (e: Exception) {}
        }

    private fun loadAndroidId() {
        androidId = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                androidIdKey
            ) as String
        } catch (e: Exception) {
            SystemUtils.logException(e)
            androidIdKey
        }
    }

    /**
     * Like those above, connectionServiceKey is a fallback value rather than a key, so this flag
     * starts true and a failed load assigns true.
     */
    private val connectionServiceKey = true

    var connectionService: Boolean = connectionServiceKey
        set(z) {
            try {
                sharedPreferences.setPrefWithDefault(Application.GBF(""), z, connectionServiceKey)
                field = sharedPreferences.getPrefValue(Application.GBF(""), connectionServiceKey) as Boolean
            } catch (e: Exception) {}
        }

    private fun loadConnectionService() {
        connectionService = try {
            sharedPreferences.getPrefValue(
                Application.GBF(""),
                connectionServiceKey
            ) as Boolean
        } catch (e: Exception) {
            SystemUtils.logException(e)
            connectionServiceKey
        }
    }

    /**
     * Each loader catches its own exceptions, so one that fails falls back to its default without
     * stopping the rest.
     */
    fun initialize() {
        loadCompanyEndpoints()
        loadGeneralData()
        initSignEngineCredentials()
        initSSO()
        loadImei()
        loadMacAddress()
        loadAndroidId()
        loadConnectionService()
    }

    /**
     * Clears storage, then reloads every property, so each is refilled from whatever getPrefValue
     * returns after the clear, and its setter writes that value back.
     */
    fun reset() {
        sharedPreferences.clearPrefs()
        initialize()
    }

    companion object {
        /**
         * These eight entries are handed to openEncryptedPrefs whenever an instance opens its
         * storage.
         */
        private val preferenceKeys = arrayOf(
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF("")
        )
    }
}
