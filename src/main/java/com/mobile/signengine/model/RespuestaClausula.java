/*
 * Holds the answer to one clause of a document, keyed by document id and order, with optional
 * captured bytes, an answer code and a state code. The class is Serializable so it can be passed
 * whole. The answer setters keep captura consistent with respuesta, so the captured bytes survive
 * only for an accepted or rejected answer.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;

import java.io.Serializable;

public class RespuestaClausula implements Serializable {

    /**
     * Answer and state codes share one int space: LISTA equals ACEPTADA (1) and LISTA_3G equals
     * RECHAZADA (2), so a value alone does not tell which set it came from.
     */
    public static final int NO_CONTESTADA = -1;
    public static final int ACEPTADA = 1;
    public static final int LISTA = 1;
    public static final int LISTA_3G = 2;
    public static final int PENDIENTE = 0;
    public static final int RECHAZADA = 2;

    private String idDocumento;
    private int orden;
    private byte[] captura;
    private int respuesta;
    private int estado;
    private boolean documentoServidor;


    /**
     * A new clause starts unanswered and pending, with no capture and documentoServidor false.
     */
    public RespuestaClausula(String idDocumento, int orden){
        this.idDocumento = idDocumento;
        this.orden = orden;
        this.captura = null;
        this.respuesta = NO_CONTESTADA;
        this.estado = PENDIENTE;
    }

    public RespuestaClausula(String idDocumento, int orden, int respuesta){
        this.idDocumento = idDocumento;
        this.orden = orden;
        this.captura = null;
        this.respuesta = respuesta;
        this.estado = PENDIENTE;
    }

    public RespuestaClausula(String idDocumento, int orden, byte[] captura, int respuesta, int estado, boolean documentoServidor) {
        this.idDocumento = idDocumento;
        this.orden = orden;
        this.captura = captura;
        this.respuesta = respuesta;
        this.estado = estado;
        this.documentoServidor = documentoServidor;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public int getOrden() {
        return orden;
    }

    public byte[] getCaptura() {
        return captura;
    }

    public int getRespuesta() {
        return respuesta;
    }

    public int getEstado() {
        return estado;
    }

    public boolean isDocumentoServidor() {
        return documentoServidor;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public void setCaptura(byte[] captura) {
        this.captura = captura;
    }

    /**
     * Setting an answer without bytes always drops any earlier capture.
     */
    public void setRespuesta(int respuesta) {
        this.respuesta = respuesta;
        this.captura = null;
    }

    /**
     * The bytes are kept only for codes 1 or 2; e.g. NO_CONTESTADA (-1) or 0 clears captura even
     * when bytes are passed. Because LISTA is also 1, passing it keeps the bytes too.
     */
    public void setRespuesta(int respuesta, byte[] captura) {
        this.respuesta = respuesta;
        if (respuesta == ACEPTADA || respuesta == RECHAZADA){
            this.captura = captura;
        } else this.captura = null;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setDocumentoServidor(boolean documentoServidor) {
        this.documentoServidor = documentoServidor;
    }

    @Override
    public String toString() {
        // Joins the document id and the order with a GBF separator.
        return idDocumento + Application.GBF("f342W_0") + orden;
    }
}
