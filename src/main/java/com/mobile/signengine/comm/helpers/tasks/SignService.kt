package com.mobile.signengine.comm.helpers.tasks

import android.content.Context

import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.ChangePassUserCallback
import com.mobile.signengine.comm.helpers.requests.ChangePassUserRequest
import com.mobile.signengine.comm.helpers.responses.ChangePassUserResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.ui.helpers.Dialogger

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

/**
 * Clase usada para la realización de la llamada a servicio de cambio de contraseña de usuario.
 */
class SignService {

    companion object {

        private var dialogger: Dialogger? = null

        /**
         * Cambiar de contraseña de un usuario
         * @param context El contexto para mostrar el diálogo si está activo
         * @param credentials Objeto que contiene las credenciales del usuario y empresa en el servicio
         * @param newPass Nueva contraseña
         * @param showProgress Activar el diálogo de progreso, por defecto desactivado
         * @param callback Callbacks de respuesta
         */
        @Suppress("MemberVisibilityCanPrivate")
        fun changePassUser(context: Context, credentials: SignEngineCredentials, newPass: String, showProgress: Boolean = false, callback: ChangePassUserCallback) {
            dialogger = dialogger ?: Dialogger(context)

            if (showProgress) {
                dialogger?.showProgress(context.getString(R.string.comm_change_password))
            }

            doAsync {
                // Realizar la petición de cambio de contraseña
                val request: ChangePassUserRequest = ChangePassUserRequest(context)
                val response: ChangePassUserResponse = request.changePassUser(credentials, newPass)

                onComplete {
                    if (showProgress) {
                        dialogger?.hideProgress()
                    }

                    dialogger = null

                    // 0: correcto, -700: error de red, cualquier otro: error
                    when (response.code) {
                        0 -> {
                            callback.onChangePassUserOk()
                        }
                        -700 -> {
                            callback.onChangePassUserNetworkError()
                        }
                        else -> {
                            callback.onChangePassUserError(response.message)
                        }
                    }
                }
            }
        }

        // region Getter methods
        fun getProgress() = dialogger
        // endregion
    }
}
