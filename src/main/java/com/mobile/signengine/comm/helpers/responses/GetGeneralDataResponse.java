/*
 * Turns a SOAP reply describing the company, the signed-in user and a set of feature flags into
 * typed fields that callers read through getters. processResponseObject first reads a status code
 * and a message. Only on status 0 does it fill the data fields, using SoapUtilities helpers and
 * Base64 decoding. Any other status is either collapsed to 401 or turned into an exception built
 * from the message. Both constructors set the same defaults, which is all a caller sees when the
 * reply is empty or not successful.
 */
package com.mobile.signengine.comm.helpers.responses;

import android.util.Base64;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.utilities.SoapUtilities;

import org.ksoap2.serialization.SoapObject;

public class GetGeneralDataResponse extends Response {
    /**
     * The Boolean and byte[] fields have no default, so they stay null unless a status-0 reply
     * sets them, and their getters can return null.
     */
    private String colorCorporativo;
    private Boolean descargaSOAP;
    private String engine;
    private byte[] fotoUsuario;
    private Boolean generaNativos;
    private Integer idEmpresa;
    private Integer idUsuario;
    private byte[] imagenLogo;
    private String instancia;
    private Boolean leerCompleto;
    private String login;
    private String nombre;
    private String nombreCompletoEmpresa;
    private String nombreCompletoUsuario;
    private Boolean puedeImprimir;
    private Boolean tieneLocalizacion;
    private Boolean tienePlantillas;
    private String titulo1;
    private String titulo2;
    /**
     * Names of the reply properties, each resolved once at class load through Application.GBF.
     * processResponseObject resolves its keys inline and does not read these constants.
     */
    public static final String RESPONSE_PARAM_COMPLETO_USUARIO = Application.GBF("");
    public static final String RESPONSE_PARAM_PUEDE_IMPRIMIR = Application.GBF("");
    public static final String RESPONSE_PARAM_GENERA_NATIVOS = Application.GBF("");
    public static final String RESPONSE_PARAM_DESCARGA_SOAP = Application.GBF("");
    public static final String RESPONSE_PARAM_TITULO2 = Application.GBF("");
    public static final String RESPONSE_PARAM_LEER_COMPLETO = Application.GBF("");
    public static final String RESPONSE_PARAM_OTHER_1 = Application.GBF("");
    public static final String RESPONSE_PARAM_NOMBRE = Application.GBF("");
    public static final String RESPONSE_PARAM_TITULO1 = Application.GBF("");
    public static final String RESPONSE_PARAM_ID_USUARIO = Application.GBF("");
    public static final String RESPONSE_PARAM_TIENE_LOCALIZACION = Application.GBF("");
    public static final String RESPONSE_PARAM_INSTANCIA = Application.GBF("");
    public static final String RESPONSE_PARAM_LOGIN = Application.GBF("");
    public static final String RESPONSE_PARAM_IMAGEN_LOGO = Application.GBF("");
    public static final String RESPONSE_PARAM_MOTOR = Application.GBF("");
    public static final String RESPONSE_PARAM_FOTO_USUARIO = Application.GBF("");
    public static final String RESPONSE_PARAM_COLOR_CORPORATIVO = Application.GBF("");
    public static final String RESPONSE_PARAM_COMPLETO_EMPRESA = Application.GBF("");
    public static final String RESPONSE_PARAM_TIENE_PLANTILLAS = Application.GBF("");
    /**
     * Status values callers compare against code after processing. Server statuses 510 and 801 are
     * both rewritten to CODIGO_ERROR_VALIDACION.
     */
    public static final int CODIGO_ERROR_VALIDACION = 401;
    public static final int CODIGO_OK = 0;

    /**
     * Sets the same defaults as the no-argument constructor: -1 for both ids and empty strings for
     * every text field.
     */
    public GetGeneralDataResponse(int code) {
        this.idEmpresa = -1;
        this.nombre = "";
        this.titulo1 = "";
        this.titulo2 = "";
        this.colorCorporativo = "";
        this.idUsuario = -1;
        this.nombreCompletoUsuario = "";
        this.nombreCompletoEmpresa = "";
        this.instancia = "";
        this.engine = "";
        this.login = "";
    }

    public String getColorCorporativo() {
        return this.colorCorporativo;
    }

    public Boolean getDescargaSOAP() {
        return this.descargaSOAP;
    }

    public String getEngine() {
        return this.engine;
    }

    /**
     * Returns the decoded array itself rather than a copy, so changes made by the caller show in
     * this object.
     */
    public byte[] getFotoUsuario() {
        return this.fotoUsuario;
    }

    public Boolean getGeneraNativos() {
        return this.generaNativos;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public byte[] getImagenLogo() {
        return this.imagenLogo;
    }

    public String getInstancia() {
        return this.instancia;
    }

    public Boolean getLeerCompleto() {
        return this.leerCompleto;
    }

    public String getLogin() {
        return this.login;
    }

    public String getNombre() {
        return this.nombre;
    }

    public String getNombreCompletoEmpresa() {
        return this.nombreCompletoEmpresa;
    }

    public String getNombreCompletoUsuario() {
        return this.nombreCompletoUsuario;
    }

    public Boolean getPuedeImprimir() {
        return this.puedeImprimir;
    }

    public Boolean getTieneLocalizacion() {
        return this.tieneLocalizacion;
    }

    public Boolean getTienePlantillas() {
        return this.tienePlantillas;
    }

    public String getTitulo1() {
        return this.titulo1;
    }

    public String getTitulo2() {
        return this.titulo2;
    }

    public void processResponseObject(SoapObject soapObject) {
        try {
            // An empty reply returns at once without touching code, message or any data field.
            if (soapObject.getPropertyCount() != 0) {
                try {
                    // A missing or non-numeric status becomes -3. That value matches no case
                    // below, so it reaches the default branch and turns into an exception carrying
                    // the message.
                    this.code = Integer.parseInt(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.code = -3;
                }
                try {
                    // String.valueOf turns a null value into the text "null" instead of throwing,
                    // and a failure here sets an empty message. Either way the equals check below
                    // always has a string to work on.
                    this.message = String.valueOf(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.message = "";
                }
                // A marker value resolved through Application.GBF counts as no message and is
                // cleared.
                if (this.message.equals(Application.GBF(""))) {
                    this.message = "";
                }
                switch (this.code) {
                    case 0:
                        // Values are read one after another. If any SoapUtilities call throws, the
                        // remaining reads are skipped and the outer catch sets -800, while fields
                        // read before the failure keep their new values.
                        this.idEmpresa = SoapUtilities.getIntFromSoapObject(soapObject, Application.GBF(""));
                        this.nombre = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.titulo1 = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.titulo2 = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.tienePlantillas = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.tieneLocalizacion = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.colorCorporativo = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.idUsuario = SoapUtilities.getIntFromSoapObject(soapObject, Application.GBF(""));
                        this.nombreCompletoUsuario = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.nombreCompletoEmpresa = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        try {
                            // Flag 0 is Base64.DEFAULT. Any exception while reading or decoding
                            // leaves the logo null instead of aborting the rest of the parse.
                            this.imagenLogo = Base64.decode(String.valueOf(soapObject.t(Application.GBF(""))), 0);
                        } catch (Exception e) {
                            this.imagenLogo = null;
                        }
                        try {
                            // Handled the same way as the logo: a failed read or decode leaves the
                            // photo null, and parsing continues with the flags below.
                            this.fotoUsuario = Base64.decode(String.valueOf(soapObject.t(Application.GBF(""))), 0);
                        } catch (Exception e) {
                            this.fotoUsuario = null;
                        }
                        this.generaNativos = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.leerCompleto = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.puedeImprimir = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.instancia = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.descargaSOAP = SoapUtilities.getBooleanFromSoapObject(soapObject, Application.GBF(""));
                        this.engine = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        this.login = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""));
                        return;
                    case 401:
                    // Status 510 is reported as 401, the validation code.
                    case 510:
                        this.code = 401;
                        return;
                    // Status 801 is also reported as 401, so callers need to check only one
                    // rejection code.
                    case 801:
                        this.code = 401;
                        return;
                    default:
                        // Any other status, including -3 from a failed parse, keeps its value and
                        // exposes the server message as an exception.
                        this.exception = new Exception(this.message);
                        return;
                }
            }
        } catch (Exception e) {
            // -800 marks a failure outside the guarded reads, for example a throwing SoapUtilities
            // call.
            this.code = -800;
            this.exception = e;
        }
    }

    /**
     * Setters let callers override or build this data without a reply. There is no setter for
     * descargaSOAP, engine, instancia or login, so those come only from processResponseObject or
     * the constructor defaults.
     */
    public void setColorCorporativo(String colorCorporativo) {
        this.colorCorporativo = colorCorporativo;
    }

    /**
     * Stores the array reference as given, without copying it.
     */
    public void setFotoUsuario(byte[] fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    public void setGeneraNativos(Boolean generaNativos) {
        this.generaNativos = generaNativos;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImagenLogo(byte[] imagenLogo) {
        this.imagenLogo = imagenLogo;
    }

    public void setLeerCompleto(Boolean leerCompleto) {
        this.leerCompleto = leerCompleto;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNombreCompletoEmpresa(String nombreCompletoEmpresa) {
        this.nombreCompletoEmpresa = nombreCompletoEmpresa;
    }

    public void setNombreCompletoUsuario(String nombreCompletoUsuario) {
        this.nombreCompletoUsuario = nombreCompletoUsuario;
    }

    public void setPuedeImprimir(Boolean puedeImprimir) {
        this.puedeImprimir = puedeImprimir;
    }

    public void setTieneLocalizacion(Boolean tieneLocalizacion) {
        this.tieneLocalizacion = tieneLocalizacion;
    }

    public void setTienePlantillas(Boolean tienePlantillas) {
        this.tienePlantillas = tienePlantillas;
    }

    public void setTitulo1(String titulo1) {
        this.titulo1 = titulo1;
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }

    /**
     * With these defaults, a reply that never reaches status 0 leaves idEmpresa and idUsuario at
     * -1 and the text fields empty.
     */
    public GetGeneralDataResponse() {
        this.idEmpresa = -1;
        this.nombre = "";
        this.titulo1 = "";
        this.titulo2 = "";
        this.colorCorporativo = "";
        this.idUsuario = -1;
        this.nombreCompletoUsuario = "";
        this.nombreCompletoEmpresa = "";
        this.instancia = "";
        this.engine = "";
        this.login = "";
    }
}
