/*
 * Serializable holder of three endpoint strings. faltanEndPoints reports whether any of them is
 * null or empty. Each getter replaces a null with "" in the field itself before returning it.
 */
package com.mobile.signengine.model;

import androidx.annotation.Keep;

import java.io.Serializable;

public class EndPointsEmpresa implements Serializable {

    private String epSyncDevices;
    private String epFirma;
    private String epFirmaElectronica;

    public EndPointsEmpresa(String epSyncDevices, String epFirma, String epFirmaElectronica) {
        this.epSyncDevices = epSyncDevices;
        this.epFirma = epFirma;
        this.epFirmaElectronica = epFirmaElectronica;
    }

    /**
     * True when any one endpoint is null or ""; since a getter turns null into "", calling the
     * getters first does not change the answer.
     */
    public boolean faltanEndPoints() {
        return this.epFirma == null || this.epFirma.equals("") ||
                this.epFirmaElectronica == null || this.epFirmaElectronica.equals("") || this.epSyncDevices == null
                || this.epSyncDevices.equals("");
    }

    @Keep
    public String getEpSyncDevices() {
        if (this.epSyncDevices == null) {
            this.epSyncDevices = "";
        }
        return this.epSyncDevices;
    }

    public String getEpFirmaElectronica() {
        if (this.epFirmaElectronica == null) {
            this.epFirmaElectronica = "";
        }
        return this.epFirmaElectronica;
    }

    public String getEpFirma() {
        if (this.epFirma == null) {
            this.epFirma = "";
        }
        return this.epFirma;
    }

    public void setEpSyncDevices(String epSyncDevices) {
        this.epSyncDevices = epSyncDevices;
    }

    public void setEpFirmaElectronica(String epFirmaElectronica) {
        this.epFirmaElectronica = epFirmaElectronica;
    }

    public void setEpFirma(String epFirma) {
        this.epFirma = epFirma;
    }
}
