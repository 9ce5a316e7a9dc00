package com.mobile.signengine.model

/**
 * Datos del usuario conectado
 * @param company: la compañía asociada a la sesión del usuario
 * @param login: el identificador del usuario (puede ser de tipo DNI, email, número, etc.)
 * @param email: el email
 */
data class User(val company: String, val login: String? = null, val email: String? = null) {

}
