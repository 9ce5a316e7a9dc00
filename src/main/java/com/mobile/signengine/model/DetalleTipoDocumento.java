/*
 * Models one detail of a document type: code, text, an omissible flag, height and width, built
 * either directly or from a SoapObject. When built from a SoapObject, a failure reading the code
 * or text propagates to the caller. A failure reading omitible, altura or anchura falls back to
 * false or -1 instead. Static helpers find a detail's text by position inside the TipoDocumento
 * that matches a Document, and build a position code from a shared prefix.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.UtilsString;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class DetalleTipoDocumento {

    /**
     * Instance fields, so each object evaluates Application.GBF again; only codigoPrefix is
     * static.
     */
    public final String RESPONSE_PARAM_CODIGO = Application.GBF( "" );
    public final String RESPONSE_PARAM_TEXTO = Application.GBF( "" );
    public final String RESPONSE_PARAM_OMITIBLE = Application.GBF( "" );
    public final String RESPONSE_PARAM_ALTURA = Application.GBF( "" );
    public final String RESPONSE_PARAM_ANCHURA = Application.GBF( "" );
    public final String RESPONSE_PARAM_ID_USUARIO = Application.GBF( "" );
    private static String codigoPrefix = Application.GBF( "" );

    private String codigo;
    private String texto;
    /**
     * Boxed, so it stays null for objects built with the two-argument constructor and getOmitible
     * can then return null.
     */
    private Boolean omitible;
    private int altura;
    private int anchura;
    public byte[] getAnchura;

    public DetalleTipoDocumento(String codigo, String texto, boolean omitible, int altura, int anchura) {
        this.codigo = codigo;
        this.texto = texto;
        this.omitible = omitible;
        this.altura = altura;
        this.anchura = anchura;
    }

    public DetalleTipoDocumento(SoapObject detalleTipoSoapObject) {

        // No fallback here: a failure reading codigo or texto escapes the constructor.
        this.codigo = UtilsString.getString(detalleTipoSoapObject.u(Application.GBF("")).toString());
        this.texto = UtilsString.getString(detalleTipoSoapObject.u(Application.GBF("")).toString());
        try {
            this.omitible = UtilsString.getBooleanFromString(detalleTipoSoapObject.u(Application.GBF("")).toString());
        } catch (Exception e) {
            this.omitible = false;
        }

        try {
            // -1 marks a height that could not be read; anchura below follows the same rule.
            this.altura = UtilsString.getInt(detalleTipoSoapObject.v(Application.GBF("")));
        } catch (Exception e) {
            this.altura = -1;
        }

        try {
            this.anchura = UtilsString.getInt(detalleTipoSoapObject.v(Application.GBF("")));
        } catch (Exception e) {
            this.anchura = -1;
        }
    }

    /**
     * Leaves omitible null and altura and anchura at 0.
     */
    public DetalleTipoDocumento(String codigo, String texto) {
        this.codigo = codigo;
        this.texto = texto;
    }

    // Obtenemos el texto de un tipoDocumento por el indice
    public static String getTextoByPosicion(ArrayList<TipoDocumento> tipoDocumentos, Document document, int posicion) {
        // Ids are compared as integers, so "07" matches "7", and the last matching type wins.
        // Parsing the document id sits outside the try, so a non-numeric id throws to the caller.
        // Errors inside the loop, such as an out-of-range position, are logged with the position
        // and leave "" or an earlier match's text.
        String textoCodigo = "";
        int idTipoDocumento = Integer.valueOf(document.getIdTipoDocumento());

        try {
            for (TipoDocumento tipoDocumento: tipoDocumentos) {
                if (Integer.valueOf(tipoDocumento.getIdTipoDocumento()) == idTipoDocumento) {
                    // Si coinciden los id cogemos el texto por la posicion
                    textoCodigo = tipoDocumento.getTiposFirma().get(posicion).getTexto();
                }
            }
        } catch (Exception e) {
            SystemUtils.Companion.logError(Application.GBF("") + posicion, e);
        }

        return textoCodigo;
    }

    // Devolvemos el codigo con el formato correcto del documento según su posicion en el array.
    public static String getCodigoByPosicion(Document doc) {
        // E.g. position 2 gives the prefix followed by "2".
        return codigoPrefix + (doc.getPosicionFirmaActual());
    }
    public static String getCodigoByPosicion(int posicion) {
        // Same format for an explicit position instead of the document's current one.
        return codigoPrefix + (posicion);
    }

    public int getAltura() {
        return altura;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public Boolean getOmitible() {
        return omitible;
    }

    public String getTexto() {
        return texto;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

}
