/*
 * Turns one document node of a SOAP response into a Serializable model. The constructor does all
 * the parsing. It reads the scalar fields, dates, flags and engine, then builds the
 * pending-signature list, the document type, the additional draft values and the clause list,
 * which it sorts. After that, setters change the object: the current-signature counter, clause
 * responses, attachments and the offline data. The clause helpers rely on that sort leaving the
 * clause with order n at index n-1.
 */
package com.mobile.signengine.model.outsiders;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.responses.SyncSignaturesResponse;
import com.mobile.signengine.model.Adjunto;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.DraftValue;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.utilities.SoapUtilities;
import com.mobile.signengine.utilities.UtilsString;
import com.welrotix.utilities.SystemUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;

import org.ksoap2.serialization.SoapObject;

public class UtilsDocument implements Serializable {
    private Document.FlujoFirma flujoFirma = Document.FlujoFirma.SECUENCIAL;
    /**
     * The -1 defaults of this field and the other int fields below are all replaced in the
     * constructor, which is the only one declared, so callers see values read from the response.
     */
    private int idEmpresa = -1;
    private int idPlantilla = -1;
    private int idDocumento = -1;
    /**
     * A date stays null when its text fails to parse in the constructor, because the
     * ParseException is only logged.
     */
    private Date fechaInicio = null, fechaFin = null;
    private String tipoDocumento = "", codigoDocumento = "", descripcion = "", nombre = "";
    private int version = -1;
    private int numFirmaActual = -1;
    private int estado = -1;
    private Date fechaCaducidad = null;
    private int tipo = -1;
    private boolean esPrincipal, esObligatorio;
    private String instancia = "", empresa = "";
    private String textoAyuda = "";
    private String mensaje = "";
    private boolean dobleAutenticacion = false, leerCompleto = false, gdpr = false;
    private boolean generadoOffline = false;
    /**
     * This stays empty until setDownloadedPath is called; the constructor never sets it.
     */
    private String downloadedPath = "";
    private SyncSignaturesResponse response;
    /**
     * These are raw lists. firmasPendientes holds FirmaPendiente, valoresAdicionales holds
     * DraftValue, clausulas holds UtilsDocumentClause and adjuntos holds Adjunto, and the typed
     * getters hand them out through unchecked conversions.
     */
    private ArrayList firmasPendientes = new ArrayList();
    private ArrayList valoresAdicionales = new ArrayList();
    private ArrayList clausulas = new ArrayList();
    private ArrayList adjuntos = new ArrayList();
    private UtilsDocumentType documentoTipo;
    private String engine;
    private String param;
    /**
     * This count is read from the response and kept apart from the adjuntos list, which stays
     * empty until setAdjuntos is called.
     */
    private int numAdjuntos;
    private String endPoint;
    private String path;
    private FirmaBiometricaOffline offlineSignature;

    /**
     * Most values come from the nested object doc, while instancia, empresa, both engine values
     * and the attachment count come from so itself. Each list loop walks the children by
     * getPropertyCount and casts every child to SoapObject.
     */
    public UtilsDocument(final SoapObject so) {
        final SoapObject doc = (SoapObject)so.u(Application.GBF(""));

        //Cogemos los datos del documento
        Integer fId = UtilsString.getInt(doc.t(Application.GBF("")));
        String fwFlujoFirma = UtilsString.getString(doc.t(Application.GBF("")));
        Integer fIdEmpresa = UtilsString.getInt(doc.t(Application.GBF("")));
        Integer fIdPlantilla = UtilsString.getInt(doc.t(Application.GBF("")));
        String fFechaInicio = UtilsString.getString(doc.t(Application.GBF("")));
        String fFechaFin = UtilsString.getString(doc.t(Application.GBF("")));
        String fTipoDocumento = UtilsString.getString(doc.t(Application.GBF("")));
        String fCodigoDocumento = UtilsString.getString(doc.t(Application.GBF("")));
        String fDescripcion = UtilsString.getString(doc.t(Application.GBF("")));
        String fNombre = UtilsString.getString(doc.t(Application.GBF("")));
        Integer fVersion = UtilsString.getInt(doc.t(Application.GBF("")));
        Integer fNumFirmaActual = UtilsString.getInt(doc.t(Application.GBF("")));
        Integer fEstado = UtilsString.getInt(doc.t(Application.GBF("")));
        String fFechaCaducidad = UtilsString.getString(doc.t(Application.GBF("")));
        Integer fTipo = UtilsString.getInt(doc.t(Application.GBF("")));
        Boolean fEsPrincipal = UtilsString.getBooleanFromString(doc.t(Application.GBF("")));
        String fTextoAyuda = UtilsString.getString(doc.t(Application.GBF("")));
        Boolean fEsObligatorio = UtilsString.getBooleanFromString(doc.t(Application.GBF("")));
        String fMensaje = UtilsString.getString(doc.t(Application.GBF("")));
        Boolean fDobleAutenticacion = UtilsString.getBooleanFromString(doc.t(Application.GBF("")));
        Boolean fReqLeerCompleto = UtilsString.getBooleanFromString(doc.t(Application.GBF("")));
        Boolean fRGPD = UtilsString.getBooleanFromString(doc.t(Application.GBF("")));
        String fInstancia = SoapUtilities.getStringFromSoapObject(so, Application.GBF(""));
        String fEmpresa = SoapUtilities.getStringFromSoapObject(so, Application.GBF(""));
        String sEngine = SoapUtilities.getStringFromSoapObject(so, Application.GBF(""));
        String sEngineRemote = SoapUtilities.getStringFromSoapObject(so, Application.GBF(""));
        int numAdjuntos = 0;
        // The count is read only when this check on so passes; otherwise it stays 0.
        if(so.y(Application.GBF("")))
            numAdjuntos = UtilsString.getInt(so.t(Application.GBF("")));


        //Insertamos los datos del documento devueltos
        idDocumento = fId;
        // The value is upper-cased before the comparison, so letter case in the response does not
        // matter. Any other text, empty text included, gives ALEATORIA.
        if(fwFlujoFirma.toUpperCase().equals(Application.GBF("")))
            flujoFirma = Document.FlujoFirma.SECUENCIAL;
        else
            flujoFirma = Document.FlujoFirma.ALEATORIA;
        idEmpresa = fIdEmpresa;
        idPlantilla = fIdPlantilla;
        // One formatter parses all three dates, and each parse has its own try, so a bad start
        // date does not stop the end or expiry date from being read.
        DateFormat sdf = new SimpleDateFormat(Application.GBF(""));
        try {
            fechaInicio = sdf.parse(fFechaInicio);
        }catch (ParseException e){
            SystemUtils.Companion.logException(e);
        }
        try {
            fechaFin = sdf.parse(fFechaFin);
        }catch (ParseException e){
            SystemUtils.Companion.logException(e);
        }
        tipoDocumento = fTipoDocumento;
        codigoDocumento = fCodigoDocumento;
        descripcion = fDescripcion;
        nombre = fNombre;
        version = fVersion;
        numFirmaActual = fNumFirmaActual;
        estado = fEstado;
        try {
            fechaCaducidad = sdf.parse(fFechaCaducidad);
        }catch (ParseException e){
            SystemUtils.Companion.logException(e);
        }
        tipo = fTipo;
        esPrincipal = fEsPrincipal;
        textoAyuda = fTextoAyuda;
        esObligatorio = fEsObligatorio;
        mensaje = fMensaje;
        dobleAutenticacion = fDobleAutenticacion;
        leerCompleto = fReqLeerCompleto;
        gdpr = fRGPD;
        // A document built from a response always starts as not generated offline; only
        // setGeneradoOffline changes this.
        generadoOffline = false;
        instancia = fInstancia;
        empresa = fEmpresa;
        engine = sEngine;
        // A non-empty remote engine value wins over the local one. For example, local A with
        // remote B gives B, and local A with remote empty gives A.
        if (!sEngineRemote.equals("")) engine = sEngineRemote;
        this.numAdjuntos = numAdjuntos;

        //Cogemos las firmas pendientes
        final SoapObject docClausulas=(SoapObject)doc.u(Application.GBF(""));
        int numClausulas = docClausulas.getPropertyCount();
        // Each child adds one FirmaPendiente in the order the children arrive. Unlike clausulas,
        // this list is never sorted.
        for(int i=0; i<numClausulas; i++){
            final SoapObject docClausula = (SoapObject)docClausulas.getProperty(i);
            int sOrden = UtilsString.getInt(docClausula.t(Application.GBF("")));
            String sNombreFirmante = UtilsString.getString(docClausula.t(Application.GBF("")));
            boolean sOmitible = UtilsString.getBooleanFromString(docClausula.t(Application.GBF("")));
            int sFirmaRequerida = UtilsString.getInt(docClausula.t(Application.GBF("")));
            String sModoFirma = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sDestino = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sNotas = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sLiteralFirma = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sDescripcion= UtilsString.getString(docClausula.t(Application.GBF("")));
            int sColFirma=UtilsString.getInt(docClausula.t(Application.GBF("")));
            String sImgFirma = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sUsuarioDeFirma = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sApellido1 = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sApellido2 = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sDni = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sMail = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sExtra1 = UtilsString.getString(docClausula.t(Application.GBF("")));
            String sExtra2 = UtilsString.getString(docClausula.t(Application.GBF("")));
            FirmaPendiente firma = new FirmaPendiente();
            firma.setOrden(sOrden);
            firma.setLoginUsuario(sNombreFirmante);
            firma.setOmitible(sOmitible);
            firma.setModoFirma(FirmaPendiente.getModoFirmaEscenario(sModoFirma));
            firma.setLiteralFirma(sLiteralFirma);
            firma.setNombreFirmante(sUsuarioDeFirma);
            firma.setApellido1Firmante(sApellido1);
            firma.setApellido2Firmante(sApellido2);
            firma.setDniFirmante(sDni);
            firma.setEmailFirmante(sMail);
            //Datos directamente en firma pendiente
            firma.setEmailDestino(sDestino);
            firmasPendientes.add(firma);
        }

        SoapObject newTipoDocumento = (SoapObject)doc.u(Application.GBF(""));
        // This call has no try around it, so an exception while building the type ends the whole
        // constructor.
        documentoTipo = new UtilsDocumentType(newTipoDocumento);
        if(doc.y(Application.GBF(""))) {
            final SoapObject docValores = (SoapObject) doc.u(Application.GBF(""));
            int numValores = docValores.getPropertyCount();
            for (int i = 0; i < numValores; i++) {
                final SoapObject docValor = (SoapObject) docValores.getProperty(i);
                try {
                    // Each value is tied to this document's id. An entry whose construction throws
                    // is dropped without logging, and the loop goes on with the next child.
                    DraftValue val = new DraftValue(fId, docValor);
                    valoresAdicionales.add(val);
                }catch (Exception e) {
                }
            }
        }
        if(doc.y(Application.GBF(""))) {
            final SoapObject docClausulasAdic = (SoapObject) doc.u(Application.GBF(""));
            int numClausulasAdic = docClausulasAdic.getPropertyCount();
            for (int i = 0; i < numClausulasAdic; i++) {
                final SoapObject docClausula = (SoapObject) docClausulasAdic.getProperty(i);
                try {
                    // A clause whose construction throws is skipped without logging, just like the
                    // draft values above.
                    clausulas.add(new UtilsDocumentClause(docClausula));

                }catch (Exception e) {
                }
            }
        }
        // Sorting needs UtilsDocumentClause to be Comparable. getClausula, setRespuetaClausula and
        // deleteRespuestaClausula all index by order minus one, so they assume this sort places
        // orders 1, 2, 3 at indices 0, 1, 2.
        Collections.sort(clausulas);
    }

    /**
     * The argument is unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setIdDocumento(Integer idDocumento) {
        this.idDocumento = idDocumento;
    }

    public void setDownloadedPath(String downloadedPath) {
        this.downloadedPath = downloadedPath;
    }

    public int getNumFirmaActual() {
        return this.numFirmaActual;
    }

    /**
     * This moves the stored counter up by one, so 2 becomes 3. Nothing here limits it to the
     * number of pending signatures.
     */
    public void increaseFirmaActual() {
        this.numFirmaActual++;
    }

    public boolean requiereDobleAutenticacion() {
        return this.dobleAutenticacion;
    }

    public String getNombre() {
        return this.nombre;
    }

    public boolean isGeneradoOffline() {
        return this.generadoOffline;
    }

    public void setResponse(SyncSignaturesResponse response) {
        this.response = response;
    }

    public FirmaBiometricaOffline getOfflineSignature() {
        return offlineSignature;
    }

    public void setOfflineSignature(FirmaBiometricaOffline offlineSignature) {
        this.offlineSignature = offlineSignature;
    }

    public void setEndPoint(String endPoint){
        this.endPoint = endPoint;
    }

    public void setPath(String path){
        this.path = path;
    }

    public String getEndPoint(){
        return this.endPoint;
    }
    public String getParam(){
        return this.param;
    }
    public void setParam(String param){
        this.param = param;
    }

    public Integer getIdDocumento() {
        return idDocumento;
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    public String getEmpresa() {
        return empresa;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public boolean isGDPR() {
        return gdpr;
    }

    public String getEngine() {
        return engine;
    }

    public String getPath(){
        return this.path;
    }

    public String getInstancia() {
        return instancia;
    }

    public Document.FlujoFirma getFlujoFirma() {
        return flujoFirma;
    }

    public int getNumFirmasPendientes() {
        return this.firmasPendientes.size();
    }

    /**
     * This returns the live list, so changes a caller makes show up in this object and in
     * getNumFirmasPendientes.
     */
    public ArrayList<FirmaPendiente> getFirmasPendientes() {
        return firmasPendientes;
    }

    public Boolean getRequiereLeerCompleto() {
        return leerCompleto;
    }

    /**
     * The argument is unboxed into a boolean field, so passing null throws NullPointerException.
     */
    public void setRequiereLeerCompleto(Boolean bool) {
        this.leerCompleto = bool;
    }

    public int getNumAdjuntos() {
        return numAdjuntos;
    }

    public ArrayList<Adjunto> getAdjuntos() {
        return this.adjuntos;
    }

    /**
     * This replaces the list reference only; numAdjuntos keeps the count read from the response.
     */
    public void setAdjuntos(ArrayList<Adjunto> adjuntos) {
        this.adjuntos = adjuntos;
    }

    /**
     * This builds a new list with one entry per clause, in sorted clause order, holding whatever
     * each clause currently returns as its response.
     */
    public ArrayList<RespuestaClausula> getRespuestasClausulas() {
        ArrayList<RespuestaClausula> listaRespuestas = new ArrayList();
        for(UtilsDocumentClause clausula : (ArrayList<UtilsDocumentClause>)this.clausulas) {
            listaRespuestas.add(clausula.getResponse());
        }
        return listaRespuestas;
    }

    /**
     * orden is 1-based, so orden 1 reads index 0. An orden of 0, or one above the clause count,
     * throws IndexOutOfBoundsException.
     */
    public UtilsDocumentClause getClausula(int orden) {
        return (UtilsDocumentClause)this.clausulas.get(orden-1);
    }

    public ArrayList<UtilsDocumentClause> getClausulas(){
        return this.clausulas;
    }

    /**
     * The clause is found by the response's order and given the response. The same object is then
     * stored back at its own order minus one, which is the slot it came from when its order
     * matches its position.
     */
    public void setRespuetaClausula(RespuestaClausula respuesta) {
        final int orden = respuesta.getOrden();
        UtilsDocumentClause clausula = getClausula(orden);
        clausula.setResponse(respuesta);
        clausulas.set(clausula.getOrden()-1, clausula);
    }

    /**
     * This clears the clause's response and writes miClausula into the slot at its order minus
     * one, replacing whatever object sits at that index.
     */
    public void deleteRespuestaClausula(UtilsDocumentClause miClausula) {
        miClausula.deleteResponse();
        clausulas.set(miClausula.getOrden()-1, miClausula);
    }

    /**
     * Each clause's PDF field name maps to its yes value when its response code is 1, and to its
     * no value for any other code, so 0 and 2 both give getValorNo. LinkedHashMap keeps clause
     * order. If two clauses share a field name, the later value replaces the earlier one while the
     * key keeps its first position.
     */
    public LinkedHashMap<String, String> genKeyValuePairs() {
        LinkedHashMap<String, String> keyPairValues = new LinkedHashMap<>();
        ArrayList<UtilsDocumentClause> arrayClausulas = this.getClausulas();
        for (UtilsDocumentClause miClausula : arrayClausulas) {
            String fieldName = miClausula.getCampoPDF();
            String responseVal;
            switch (miClausula.getResponse().getRespuesta()) {
                case 1:
                    responseVal = miClausula.getValorSi();
                    break;
                default:
                    responseVal = miClausula.getValorNo();
                    break;
            }
            keyPairValues.put(fieldName,responseVal);
        }
        return keyPairValues;
    }

    public ArrayList<DraftValue> getValoresAdicionales() {
        return valoresAdicionales;
    }

    public void setValoresAdicionales(ArrayList<DraftValue> valoresAdicionales) {
        this.valoresAdicionales = valoresAdicionales;
    }

    public void setGeneradoOffline(boolean value) {
        this.generadoOffline = value;
    }

    public SyncSignaturesResponse getResponse() {
        return response;
    }

    /**
     * This is true only when estado equals Document.ESTADO_FIRMADO. estado is set once in the
     * constructor and has no setter.
     */
    public boolean IsFirmado() {
        if (estado==Document.ESTADO_FIRMADO){
            return true;
        }
        return false;
    }
}
