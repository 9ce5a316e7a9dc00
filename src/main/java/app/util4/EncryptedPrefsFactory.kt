package app.util4

import android.content.Context
import android.content.SharedPreferences
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Calendar
import java.util.GregorianCalendar
import javax.security.auth.x500.X500Principal

abstract class EncryptedPrefsFactory {
    companion object {
        // Returns the current fallback or keystore generated AndroidX security alias
        private fun getMasterKeyAlias(context: Context): String {
            return try {
                // This spec is built only to read its alias, which is DEFAULT_MASTER_KEY_ALIAS. No
                // key is generated here.
                val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256).build()

                keyGenParameterSpec.keystoreAlias
            } catch (fallbackException: Exception) {
                // On failure, the string returned is the toString() of a newly generated RSA
                // public key.
                generateFallbackKeyAlias(context)
            }
        }

        private fun generateFallbackKeyAlias(context: Context): String {
            val startDate = GregorianCalendar()
            val endDate = GregorianCalendar()
            // The certificate is valid for 30 years from the moment of generation.
            endDate.add(Calendar.YEAR, 30)

            val keyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setSubject(X500Principal("CN=" + MasterKey.DEFAULT_MASTER_KEY_ALIAS))
                .setSerialNumber(BigInteger.valueOf(Math.abs(MasterKey.DEFAULT_MASTER_KEY_ALIAS.hashCode()).toLong()))
                .setStartDate(startDate.time).setEndDate(endDate.time).build()

            return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore").apply {
                initialize(keyPairGeneratorSpec)
            }.generateKeyPair().public.toString()
        }

        private fun createEncryptedPrefs(context: Context, suffix: String): SharedPreferences {
            // Key names are encrypted deterministically (SIV), so the same name always maps to the
            // same stored entry and can be looked up. Values are encrypted with GCM.
            return EncryptedSharedPreferences.create(getEncryptedPrefsName(context, suffix), getMasterKeyAlias(context), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        }

        private fun getEncryptedPrefsName(context: Context, suffix: String): String {
            // For suffix "a" this gives "<package>_a_encrypted_preferences". An empty suffix gives
            // "<package>_encrypted_preferences".
            return "${context.packageName}${if (suffix != "") "_" + suffix else suffix}_encrypted_preferences"
        }

        private fun getDefaultPrefsName(context: Context, suffix: String = ""): String {
            return "${context.packageName}${if (suffix != "") "_" + suffix else suffix}_preferences"
        }

        // Opens the encrypted preferences and moves any data found in the default preferences into them.
        //   If building a KeyGenParameterSpec fails, an RSA key pair is generated in the Android keystore instead
        fun openEncryptedPrefs(context: Context, suffix: String, prefKeys: Array<String>?): SharedPreferences {
            // The plain source is always the unsuffixed "<package>_preferences" file, whatever the
            // suffix, so every suffix migrates from the same file.
            val altPrefs = context.getSharedPreferences(getDefaultPrefsName(context), Context.MODE_PRIVATE)
            val encryptedPrefs = createEncryptedPrefs(context, suffix)

            // With prefKeys null every entry is copied, otherwise only the listed keys. Copy errors
            // are logged inside putPref, so a plain entry is removed only when the encrypted
            // preferences now hold the same value for its key.
            val plainValues = altPrefs.all
            if (plainValues.isNotEmpty()) { // move existing plain preferences into the encrypted ones
                altPrefs.copyPrefs(encryptedPrefs, prefKeys)
                val encryptedValues = encryptedPrefs.all
                val copiedKeys = (prefKeys ?: plainValues.keys.toTypedArray())
                    .filter { encryptedValues[it] == plainValues[it] }.toTypedArray()
                altPrefs.clearPrefs(copiedKeys)
            }
            return encryptedPrefs
        }
    }
}
