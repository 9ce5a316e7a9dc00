/*
 * Models a template record built either from local values or from a SOAP response. Each
 * constructor trims the filename to the text after the last separator match and stores the update
 * time as epoch milliseconds. The object is tied to a file in FilesManager's templates directory:
 * isDescargada, getFile and getFilePath look up that file, and isNew compares the stored time with
 * a reference. eliminar removes the database rows through the two helpers before deleting the
 * file.
 */
package com.mobile.signengine.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.helpers.databasehelpers.DetallesPlantillasBDHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SoapUtilities;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class Plantilla {

    /**
     * The key strings are instance fields, so they are set before any constructor body runs; the
     * SOAP constructor reads nombreKey, filenameKey, tipoKey, idTipoTirmaKey, fechaKey, gdprKey
     * and activoKey from them.
     */
    private String id, idKey = Application.GBF("f219W_0");
    private String nombre, nombreKey = Application.GBF("f220W_0");
    private String filename, filenameKey = Application.GBF("f221W_0");
    private String idTipoTirma, tipoKey = Application.GBF("f222W_0"), idTipoTirmaKey = Application.GBF("f223W_0");
    private boolean gdpr, activo;
    private String gdprKey = Application.GBF("f224W_0"), activoKey = Application.GBF("f225W_0");
    /**
     * fechaAct is final, so each constructor must assign it exactly once, as epoch milliseconds.
     */
    private final long fechaAct;
    private String fechaKey = Application.GBF("f226W_0");

    public Plantilla(String id, String nombre, String filename, String idTipoTirma, String fecAct, boolean gdpr, boolean activo) {
        this.id = id;
        this.nombre = nombre;
        this.filename = filename;
        // se queda solo con la parte final del nombre
        if (filename.contains(Application.GBF("f227W_0"))){
            this.filename = this.filename.substring( this.filename.lastIndexOf(Application.GBF("f228W_0") )+1);
        }
        this.idTipoTirma = idTipoTirma;
        // The date string goes through convertSDateToLong, so an unparsable value becomes the time
        // of construction.
        this.fechaAct = convertSDateToLong(fecAct);
        this.gdpr = gdpr;
        this.activo = activo;
    }

    /**
     * Works like the first constructor but takes the update time already as epoch milliseconds.
     */
    public Plantilla(String id, String nombre, String filename, String idTipoTirma, long fechaAct, boolean gdpr, boolean activo) {
        this.id = id;
        this.nombre = nombre;
        this.filename = filename;
        // se queda solo con la parte final del nombre
        if (filename.contains(Application.GBF("f227W_0"))){
            this.filename = this.filename.substring( this.filename.lastIndexOf(Application.GBF("f228W_0") )+1);
        }
        this.idTipoTirma = idTipoTirma;
        this.fechaAct = fechaAct;
        this.gdpr = gdpr;
        this.activo = activo;
    }

    /**
     * The type id comes from a nested SoapObject, so the cast throws if that property is not one;
     * getDateFromSoapObject's result is dereferenced directly.
     */
    public Plantilla(SoapObject datos){
        this.id = SoapUtilities.getStringFromSoapObject(datos, Application.GBF("f218W_0"));
        this.nombre = SoapUtilities.getStringFromSoapObject(datos, nombreKey);
        this.filename = SoapUtilities.getStringFromSoapObject(datos, filenameKey);
        // se queda solo con la parte final del nombre
        if (filename.contains(Application.GBF("f229W_0"))){
            this.filename = this.filename.substring( this.filename.lastIndexOf(Application.GBF("f230W_0"))+1);
        }
        SoapObject datosTipo = (SoapObject) datos.u(tipoKey);
        this.idTipoTirma = SoapUtilities.getStringFromSoapObject(datosTipo, idTipoTirmaKey);
        this.fechaAct = SoapUtilities.getDateFromSoapObject(datos, fechaKey).getTime();
        this.gdpr = SoapUtilities.getBooleanFromSoapObject(datos, gdprKey);
        this.activo = SoapUtilities.getBooleanFromSoapObject(datos, activoKey);
    }

    @Keep
    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getFilename() { return filename;}

    @Keep
    public String getIdTipoTirma() {
        return idTipoTirma;
    }

    public long getFechaAct() {
        return fechaAct;
    }

    /**
     * Returns the epoch milliseconds as decimal text, not a formatted date.
     */
    public String getSFechaAct() {
        return String.valueOf(fechaAct);
    }

    /**
     * Appends a fixed suffix to the input and parses the result with a SimpleDateFormat built from
     * a GBF pattern, which uses the default locale and time zone. If parsing throws, the Date
     * created beforehand still holds the current time, and that time is returned.
     */
    public long convertSDateToLong(String fecha){
        String pattern = Application.GBF("f231W_0");
        String begin = fecha+ Application.GBF("f232W_0");
        DateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(begin);
        } catch (Exception e) {}

        return date.getTime();
    }

    public boolean isGDPR() {
        return gdpr;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setFilename(String filename) { this.filename = filename;}

    public void setIdTipoTirma(String idTipoTirma) {
        this.idTipoTirma = idTipoTirma;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    @Keep
    public boolean isDescargada(GeneralData gd) {

        boolean res = false;

        // Ids with this prefix count as downloaded without touching the file system. Any other id
        // is checked by file existence, and an exception while building or checking the file
        // yields false.
        if( this.id.startsWith(Application.GBF("f233W_0"))){
            res = true;
        } else {
            try{
                File tempFile = getFile(gd);
                res = tempFile.exists();
            } catch (Exception e){}
        }
        return res;
    }

    /**
     * The comparison is strict, so a template whose time equals fechaRef is not new.
     */
    public boolean isNew(long fechaRef) {
        return this.getFechaAct() > fechaRef;
    }

    /**
     * The templates directory string and the trimmed filename are concatenated directly, with no
     * separator added between them.
     */
    public File getFile(GeneralData gd) {
        return new File(FilesManager.getPathTemplates()+this.getFilename());
    }

    public String getFilePath() {
        return FilesManager.getPathTemplates()+this.getFilename();
    }

    public void eliminarFichero() {
        String path = this.getFilePath();
        FilesManager.delete(path);
    }

    /**
     * Deletes the template row, then its detail rows, then the file. Integer.parseInt throws
     * NumberFormatException for a non-numeric id; that happens after the first delete and stops
     * the detail and file deletions.
     */
    public void eliminar(Context context) {
        PlantillasBdHelper.deletePlantilla(context, this.getId());
        DetallesPlantillasBDHelper.Companion.deleteDetallesByIdPlantilla( context, Integer.parseInt( this.getId()) );
        this.eliminarFichero();
    }

    @Override
    public String toString() {
        return this.nombre;
    }

}
