/*
 * Keeps app-wide mutable state in static companion fields. Each field starts as null or false
 * until a caller assigns it, so readers must handle the unset case.
 */
package com.mobile.signengine.model.outsiders

import com.mobile.signengine.model.EndPointsEmpresa

class OutsidersDataHolder {
    companion object {
        @JvmField
        var documentoEnCurso: UtilsDocument? = null
        @JvmField
        var path :String? = null
        @JvmField
        var endpoints: EndPointsEmpresa? = null
        @JvmField
        var companyColor: String? = null
        @JvmField
        var param: String? = null
        @JvmField
        var tieneLocalizacion = false
    }
}
