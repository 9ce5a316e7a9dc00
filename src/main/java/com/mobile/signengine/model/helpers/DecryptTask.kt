package com.mobile.signengine.model.helpers

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.comm.SignEngineService
import com.mobile.signengine.model.Document
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

/**
 * Desencripta un documento y devuelve el resultado mediante un callback.
 */
class DecryptTask(val context: Context) {

    private fun decryptContent(content: String, id: Int): String {

        SystemUtils.logEmpty()
        var contentDecrypted = ""
        try {

            // Se desencripta el contenido del objeto
            val currentUser = SignEnginePreferences.getGeneralData()
            contentDecrypted = SignEngineService.decrypt(content, currentUser, id)

        } catch (e: Exception) {
            SystemUtils.logThrowable(e)
            return contentDecrypted
        }

        try {
            SystemUtils.logWithContext(Application.GBF(""))
        } catch (e: Exception) {
            SystemUtils.logThrowable(e)
        }

        return contentDecrypted
    }

    /**
     * Desencripta el contenido pasado como parámetro y lo devuelve en la función de callback proporcionada
     * al resto de parámetros
     * @param content: el objeto a desencriptar
     * @param id: el id del documento en tabla
     * @param callback: el método a llamar cuando se desencripta el contenido
     * @param delay: espera 250 ms antes de devolver un resultado correcto
     */
    fun decrypt(content: String, id: Int, callback: DecryptTaskCallback?, delay: Boolean = false) {

        SystemUtils.logEmpty()

        doAsync {

            // With background...
            val encryptedContent = decryptContent(content, id)

            if (encryptedContent != "" && delay) {
                try {
                    Thread.sleep(250)
                } catch (e: Exception) {
                    SystemUtils.logThrowable(e)
                } // endTry
            }

            // Update UI on the main thread
            uiThread {

                if (encryptedContent != "") {
                    callback?.onDecryptCompleted(encryptedContent)
                } else {
                    callback?.onDecryptError()
                }
            }
        }
    }

    /**
     * Desencripta un objeto Document y lo devuelve en la función de callback proporcionada
     * al resto de parámetros
     * @param doc: el objeto a desencriptar
     * @param callback: el método a llamar cuando se desencripta el contenido
     */
    fun decrypt(doc: Document, callback: DecryptTaskCallback?) {

        val contentFile = doc.getFilePath(context)
        decrypt(contentFile, doc.getIdInt(), callback)
    }

    fun decryptOrignal(doc: Document, callback: DecryptTaskCallback?) {

        val contentFile = doc.getFileOriginalPath()
        val element_Id = if (doc.isNativeOrLocal) {
            doc.localIdInt
        } else {
            doc.idInt
        }

        decrypt(contentFile, element_Id, callback)
    }

    /**
     * Interface para hacer callback cuando termina la desencriptación
     */
    interface DecryptTaskCallback {
            /**
             * Callback para resultados positivos
             * @param content: el contenido desencriptado
             */
        fun onDecryptCompleted(content: String)

        /**
         * Callback para resultados negativos, al no poder desencriptar el objeto pasado
         */
        fun onDecryptError()
    }
}
