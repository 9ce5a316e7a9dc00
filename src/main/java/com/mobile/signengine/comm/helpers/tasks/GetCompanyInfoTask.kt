package com.mobile.signengine.comm.helpers.tasks

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.GetCompanyInfoCallback
import com.mobile.signengine.comm.helpers.requests.GetCompanyInfoRequest
import com.mobile.signengine.comm.helpers.responses.GetCompanyInfoResponse
import com.mobile.signengine.ui.helpers.Dialogger

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

/**
 * Tarea que ejecuta el servicio de obtención de información de la compañía en segundo plano
 * @context Contexto
 * @token Token del usuario
 * @showProgress True si muestra la barra de progeso
 */
class GetCompanyInfoTask(val context: Context, val token: String, val showProgress: Boolean = false) {

    companion object {
        private val TAG: String = Application.GBF("")
        val CODIGO_OK: Int = 200
        val CODIGO_ERROR_TRANSMISION: Int = 406
        val CODIGO_NO_DOCUMENTO: Int = 404
        val CODIGO_USUARIO_NO_VALIDO: Int = 401
        val CODIGO_PETICION_NO_VALIDA: Int = 400

        // Esta bandera controla el autoreintento de la recuperación del código de compañía
        internal var retryPending: Boolean = true
    }

    /**
     * Diálogo usado para mostrar el progreso de las peticiones
     */
    private val dialogger: Dialogger by lazy {
        Dialogger(context)
    }

    /**
     * Ejecutar request de obtención de código de compañía
     * @param callback Callback a invocar cuando ha terminado la petición
     */
    @Suppress("UNUSED")
    fun execute(callback: GetCompanyInfoCallback) {
        doAsync {
            uiThread {
                if (showProgress) {
                    progress.showProgress(context.getString(R.string.comm_login_user))
                }
            }
            val request: GetCompanyInfoRequest = GetCompanyInfoRequest(context)
            val response: GetCompanyInfoResponse = request.getCompanyInfo(token)

            onComplete {
                // Oculta diálogo de progreso
                if (showProgress) {
                    progress.hideProgress()
                }

                // 0: correcto, -700: error de red, cualquier otro: error
                when (response.code) {
                    0 -> {
                        callback.onGetCompanyInfoOk(response.companyCode)
                    }
                    -700 -> {
                        callback.onGetCompanyInfoNetworkError()
                    }
                    else -> {
                        if (retryPending) {
                            retryPending = false
                            execute(callback)
                        } else {
                            val errorMessage: String = response.exception?.message ?: ""
                            callback.onGetCompanyInfoError(errorMessage)
                        }
                    }
                }
            }
        }
    }

    val progress: Dialogger
        get() = dialogger
}
