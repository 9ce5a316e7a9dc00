/*
 * Builds a document-type description from a SOAP object. It reads seven scalar values through
 * UtilsString into final fields, then adds one DetalleTipoDocumento per child of a nested details
 * object, keeping the child order. UtilsDocument's constructor creates it from its nested type
 * node.
 */
package com.mobile.signengine.model.outsiders;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.DetalleTipoDocumento;
import com.mobile.signengine.utilities.UtilsString;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class UtilsDocumentType implements Serializable {
    final int idTipo;
    final boolean activo;
    final String nombre;
    final int version;
    final String descripcion;
    final String codigo;
    final boolean obligatorio;
    final ArrayList detalles = new ArrayList();

    public UtilsDocumentType(final SoapObject tipoDocumento) {
        idTipo = UtilsString.getInt(tipoDocumento.t(Application.GBF("")));
        activo = UtilsString.getBooleanFromString(tipoDocumento.t(Application.GBF("")));
        nombre = UtilsString.getString(tipoDocumento.t(Application.GBF("")));
        version = UtilsString.getInt(tipoDocumento.t(Application.GBF("")));
        descripcion = UtilsString.getString(tipoDocumento.t(Application.GBF("")));
        codigo = UtilsString.getString(tipoDocumento.t(Application.GBF("")));
        obligatorio = UtilsString.getBooleanFromString(tipoDocumento.t(Application.GBF("")));

        //Cogemos los detalles del tipo de documento
        final SoapObject detallesSoap=(SoapObject)tipoDocumento.u(Application.GBF(""));
        int numDetalles = detallesSoap.getPropertyCount();
        // Unlike the list loops in UtilsDocument, a detail that fails to build is not caught here.
        // Its exception ends this constructor and the enclosing UtilsDocument constructor as well.
        for(int i=0; i<numDetalles; i++){
            final SoapObject detalle=(SoapObject)detallesSoap.getProperty(i);
            detalles.add(new DetalleTipoDocumento(detalle));
        }
    }
}
