/*
 * Process-wide holder that lazily builds one SignEngineEncryptedPreferences from the context given
 * to init. Reading preferences before init throws EngineNotInitializedException. Kotlin's lazy
 * retries after a throw, but once the instance is built, later init calls no longer change it.
 */
package com.mobile.signengine.utilities.preferences

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
internal object InternalSignEnginePreferences {
    private var encryptedPreferences: SignEngineEncryptedPreferences? = null
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context
    }

    // Built on first access; init(context) has to be called before.
    private val preferencesLazy = lazy {
        if (!::appContext.isInitialized) throw EngineNotInitializedException()
        encryptedPreferences ?: synchronized(this) {
            appContext?.let { encryptedPreferences ?: SignEngineEncryptedPreferences(it) } ?: encryptedPreferences!!
        }
    }

    val preferences : SignEngineEncryptedPreferences by preferencesLazy
}
