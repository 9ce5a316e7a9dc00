/*
 * Holds the data of a native document: two titles, a copy email address and the signature flow
 * (Document.FlujoFirma). All four values are fixed by the constructor and are only read back
 * through the getters.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;

/**
 * Información de un documento nativo.
 */
public class NativeDocumentInfo {

    /**
     * Log tag built from a prefix from Application.GBF followed by the simple class name.
     */
    private static final String TAG = Application.GBF("") + NativeDocumentInfo.class.getSimpleName();

    /**
     * Título principal
     */
    private String titulo1;
    /**
     * Título secundario
     */
    private String titulo2;

    /**
     * Correo electrónico de copia.
     */
    private String emailCopia;

    /**
     * Flujo de firma del documento
     */
    private Document.FlujoFirma flujoFirma;

    public NativeDocumentInfo(String titulo1, String titulo2, String emailCopia, Document.FlujoFirma flujoFirma) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.emailCopia = emailCopia;
        this.flujoFirma = flujoFirma;
    }

    public String getTitulo1() {
        return titulo1;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public String getEmailCopia() {
        return emailCopia;
    }

    public Document.FlujoFirma getFlujoFirma() {
        return flujoFirma;
    }

}
