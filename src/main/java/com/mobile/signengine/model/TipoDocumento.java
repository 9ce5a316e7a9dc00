/*
 * Describes a document type read either from a SOAP object or from stored values: its id, name,
 * signature count, a leerCompleto flag and a list of DetalleTipoDocumento entries. The SOAP
 * constructor keeps the entries in response order. The value constructor sorts them by the numeric
 * value of their codes.
 */
package com.mobile.signengine.model;

import androidx.annotation.Keep;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.UtilsString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.ksoap2.serialization.SoapObject;

public class TipoDocumento {

    /**
     * Raw list of DetalleTipoDocumento. getTiposFirma returns it as a typed list without copying,
     * so callers share it.
     */
    ArrayList tiposFirma = null;

    /**
     * These key fields are initialized before the constructor body runs, which is why the SOAP
     * constructor can read them.
     */
    public final String RESPONSE_PARAM_ID_TIPO = Application.GBF("f351W_0");
    public final String RESPONSE_PARAM_NOMBRE = Application.GBF("f352W_0");
    public final String RESPONSE_PARAM_NUM_FIRMAS = Application.GBF("f353W_0");
    public final String RESPONSE_PARAM_TIPOS_FIRMA = Application.GBF("f354W_0");
    public final String RESPONSE_PARAM_MODO_FIRMA = Application.GBF("f355W_0");
    public final String RESPONSE_PARAM_FLUJO_FIRMA = Application.GBF("f356W_0");
    public final String RESPONSE_PARAM_LEER_COMPLETO = Application.GBF("f357W_0");

    private String idTipoDocumento;
    private String nombreTipoDocumento;
    private int numFirmas;
    private Boolean leerCompleto;

    public TipoDocumento(SoapObject tipoDocumento){
        this.idTipoDocumento = tipoDocumento.u(RESPONSE_PARAM_ID_TIPO).toString();
        this.nombreTipoDocumento = tipoDocumento.u(RESPONSE_PARAM_NOMBRE).toString();
        // Integer.valueOf throws NumberFormatException when the value is not a decimal integer,
        // and that exception leaves the constructor.
        this.numFirmas = Integer.valueOf(tipoDocumento.u(RESPONSE_PARAM_NUM_FIRMAS).toString());
        // Any exception while reading or converting the flag leaves leerCompleto as FALSE.
        try {
            this.leerCompleto = UtilsString.getBooleanFromString(tipoDocumento.v(RESPONSE_PARAM_LEER_COMPLETO));
        } catch (Exception e){
            this.leerCompleto = Boolean.FALSE;
        }

        this.tiposFirma = new ArrayList();
        // Each child of this nested object must itself be a SoapObject, otherwise the cast throws
        // ClassCastException.
        SoapObject tiposFirma = (SoapObject) tipoDocumento.u(RESPONSE_PARAM_TIPOS_FIRMA);
        for (int j = 0; j < tiposFirma.getPropertyCount(); j++) {
            SoapObject df = (SoapObject)tiposFirma.getProperty(j);
            this.tiposFirma.add(new DetalleTipoDocumento(df));
        }
    }

    /**
     * The int id is stored as its decimal string. The list passed in is sorted in place and kept,
     * not copied.
     */
    public TipoDocumento(int idTipoDocumento, String nombreTipoDocumento, int numFirmas, int i, ArrayList<DetalleTipoDocumento> tiposFirma, Boolean leerCompleto){
        this.idTipoDocumento = String.valueOf(idTipoDocumento);
        this.nombreTipoDocumento = nombreTipoDocumento;
        this.numFirmas = numFirmas;
        this.tiposFirma = sortByCodigo(tiposFirma);
        this.leerCompleto = leerCompleto;
    }

    @Keep
    public int getNumFirmas() {
        return numFirmas;
    }

    public String getNombreTipoDocumento() {
        return nombreTipoDocumento;
    }

    public String getIdTipoDocumento() {
        return idTipoDocumento;
    }

    public ArrayList<DetalleTipoDocumento> getTiposFirma() {
        return tiposFirma;
    }

    public Boolean getLeerCompleto() {
        return leerCompleto;
    }

    /**
     * A GBF text is removed from each code before parsing, so codes that reduce to 10 and 2 sort
     * as 2 then 10, which a string sort would reverse. If any code does not parse, the exception
     * is swallowed and the same list is returned without a guaranteed order. A null list is
     * returned as null.
     */
    private ArrayList sortByCodigo(ArrayList tiposFirma) {
        try {
            // ordena los tipos de firma por el valor numérico de su código
            Collections.sort(tiposFirma, new Comparator<DetalleTipoDocumento>() {
                @Override
                public int compare(DetalleTipoDocumento o1, DetalleTipoDocumento o2) {
                    String strNombre1 = o1.getCodigo().replace(Application.GBF("f358W_0"), "");
                    String strNombre2 = o2.getCodigo().replace(Application.GBF("f359W_0"), "");
                    int int1 = Integer.parseInt(strNombre1);
                    int int2 = Integer.parseInt(strNombre2);
                    return Integer.compare(int1, int2);
                }
            });
        } catch (Exception e){}

        return tiposFirma;
    }

    public void setNumFirmas(int numFirmas) {
        this.numFirmas = numFirmas;
    }

    public void setNombreTipoDocumento(String nombreTipoDocumento) {
        this.nombreTipoDocumento = nombreTipoDocumento;
    }

    public void setIdTipoDocumento(String idTipoDocumento) {
        this.idTipoDocumento = idTipoDocumento;
    }

    public void setTiposFirma(ArrayList<DetalleTipoDocumento> tiposFirma) {
        this.tiposFirma = tiposFirma;
    }

    public void setLeerCompleto(Boolean leerCompleto) { this.leerCompleto = leerCompleto; }
}
