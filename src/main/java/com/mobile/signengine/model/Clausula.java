/*
 * Models a clause read from a SOAP response: template id, order, title, text, PDF field, type and
 * yes/no values. Static key strings, all taken from Application.GBF, name the properties that the
 * SoapObject constructor reads through SoapUtilities. getClausulas and getClausulasDocumento
 * locate a child object under clausulasKey and build one Clausula per child property. The second
 * method also replaces each clause's template id with one built from a document code. Both return
 * a list that may be empty or partial but is never null.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.SoapUtilities;
import com.welrotix.utilities.SystemUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class Clausula implements Serializable {
    /**
     * Resolved once, when the class is loaded, and shared by every instance and parse.
     */
    private static String valorSiKey = Application.GBF("");
    private static String valorNoKey = Application.GBF("");
    private static String clausulasKey = Application.GBF("");

    private static String idPlantillaKey = Application.GBF("");
    private static String ordenKey = Application.GBF("");
    private static String tituloKey = Application.GBF("");
    private static String textoKey = Application.GBF("");
    private static String campoPdfKey = Application.GBF("");
    private static String tipoKey = Application.GBF("");

    /**
     * Protected, so getClausulasDocumento can overwrite idPlantilla directly after construction.
     */
    protected String idPlantilla;
    protected int orden;
    protected String titulo;
    protected String texto;
    protected String campoPdf;
    protected String tipo;
    protected String valorSi;
    protected String valorNo;


    public Clausula(String idPlantilla,
                    int orden,
                    String titulo,
                    String texto,
                    String campoPdf,
                    String tipo,
                    String valorSi,
                    String valorNo) {
        this.idPlantilla = idPlantilla;
        this.orden = orden;
        this.titulo = titulo;
        this.texto = texto;
        this.campoPdf = campoPdf;
        this.tipo = tipo;
        this.valorSi = valorSi;
        this.valorNo = valorNo;
    }



    /**
     * Each field is read by key from the given object; what a missing key yields depends on
     * SoapUtilities.
     */
    public Clausula(SoapObject soapObject) {

        this.idPlantilla = SoapUtilities.getStringFromSoapObject(soapObject, idPlantillaKey);
        this.orden = SoapUtilities.getIntFromSoapObject(soapObject, ordenKey);
        this.titulo = SoapUtilities.getStringFromSoapObject(soapObject, tituloKey);
        this.texto = SoapUtilities.getStringFromSoapObject(soapObject, textoKey);
        this.campoPdf = SoapUtilities.getStringFromSoapObject(soapObject, campoPdfKey);
        this.tipo = SoapUtilities.getStringFromSoapObject(soapObject, tipoKey);
        this.valorSi = SoapUtilities.getStringFromSoapObject(soapObject, valorSiKey);
        this.valorNo = SoapUtilities.getStringFromSoapObject(soapObject, valorNoKey);
    }

    /**
     * Builds one clause per child of the clausulasKey property, in the children's order.
     */
    public static ArrayList<Clausula> getClausulas (SoapObject soapObject) {
        SoapObject soapClausulas = null;

        ArrayList<Clausula> lista = new ArrayList<Clausula>();
        int clausulasTotal;

        // If the lookup or the count throws, for example because soapClausulas is null, the catch
        // below logs and sets the count to zero, so an empty list is returned.
        try {
            soapClausulas = (SoapObject) soapObject.u(clausulasKey);

            clausulasTotal = soapClausulas.getPropertyCount();
        } catch (Exception e) {
            // Sin clausulas en la respuesta
            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                clausulasTotal = 0;
            } catch (Exception e2) {
                SystemUtils.Companion.logException(e2);
                return lista;
            }
        }

        // A failure on one child stops the loop but keeps earlier clauses; e.g. if the third child
        // is not a SoapObject, the list holds two.
        try {
            for (int k = 0; k < clausulasTotal; k++) {
                SoapObject soapClausula = (SoapObject) soapClausulas.getProperty(k);
                Clausula clausula = new Clausula(soapClausula);
                lista.add(clausula);
            }

        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        }

        return lista;
    }

    public static ArrayList<Clausula> getClausulasDocumento (SoapObject soapObject, int codDocumento) {
        SoapObject soapClausulas = null;

        ArrayList<Clausula> lista = new ArrayList<Clausula>();
        int clausulasTotal = 0;

        // Unlike getClausulas, the lookup runs only when soapObject.y returns true; otherwise a
        // message is logged and the count stays 0, so the loop never touches the null
        // soapClausulas.
        try {
            if (soapObject.y(clausulasKey)) {
                soapClausulas = (SoapObject) soapObject.u(clausulasKey);

                clausulasTotal = soapClausulas.getPropertyCount();
            } else {
                SystemUtils.Companion.logMessage(Application.GBF(""));
            }

            for (int k = 0; k < clausulasTotal; k++) {
                SoapObject soapClausula = (SoapObject) soapClausulas.getProperty(k);
                Clausula clausula = new Clausula(soapClausula);
                // Sustituimos el idPlantilla por un identificador formado con el código del documento
                clausula.idPlantilla = Application.GBF("") + codDocumento;
                lista.add(clausula);
            }

        } catch (Exception e) {
            // Any failure returns the clauses built before it.
            SystemUtils.Companion.logException(e);
        }

        return lista;
    }

    // METODOS MANIPULADORES
    public String getCampoPDF() {
        return campoPdf;
    }
    public String getIdPlantilla() {
        return idPlantilla;
    }
    public int getOrden() {
        return orden;
    }
    public String getTexto() {
        return texto;
    }
    public String getTipo() {
        return tipo;
    }
    public String getTitulo() {
        return titulo;
    }
    public String getValorNo() {
        return valorNo;
    }
    public String getValorSi() {
        return valorSi;
    }

    @Override
    public String toString() {
        // The id, a separator from Application.GBF and the order, e.g. the id, separator and "3"
        // for orden 3.
        return this.idPlantilla + Application.GBF("") + Integer.toString(this.orden);
    }
}
