/*
 * Read-only group record built in one step from a SOAP object. Seven values are fetched through
 * soGrupo.u with keys from Application.GBF and converted with UtilsString into ints, strings and
 * booleans. There are no setters, so the fields never change after construction.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.UtilsString;

import org.ksoap2.serialization.SoapObject;

/**
 * Grupo leído de un objeto SOAP
 */
public class Group {

    private int id;
    private int idExterno;
    private String login;
    private String email;
    private String nombre;
    private boolean activo;
    private boolean eliminado;

    /**
     * Any failed lookup or conversion propagates as an exception, so no partly filled Group is
     * returned.
     */
    public Group(SoapObject soGrupo) throws Exception {
        this.id = UtilsString.getInt(soGrupo.u(Application.GBF("")).toString());
        this.idExterno = UtilsString.getInt(soGrupo.u(Application.GBF("")).toString());
        this.login = UtilsString.getString(soGrupo.u(Application.GBF("")).toString());
        this.email = UtilsString.getString(soGrupo.u(Application.GBF("")).toString());
        this.nombre = UtilsString.getString(soGrupo.u(Application.GBF("")).toString());
        this.activo = UtilsString.getBooleanFromString(soGrupo.u(Application.GBF("")).toString());
        this.eliminado = UtilsString.getBooleanFromString(soGrupo.u(Application.GBF("")).toString());
    }

    public int getId() {
        return id;
    }

    public int getIdExterno() {
        return idExterno;
    }

    public String getLogin() {
        return login;
    }

    public String getEmail() {
        return email;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isActivo() {
        return activo;
    }

    public boolean isEliminado() {
        return eliminado;
    }

}
