/*
 * Keeps a table of Plantilla records in the shared DataBaseHelper database and turns rows into
 * Plantilla objects and back. Every public entry point is static. Reads go through a CursorObject
 * that is closed with finalizar, and each row is converted field by field in the same column
 * order. updatePlantillas builds on getPlantillasFromBD and replacePlantillas, merging incoming
 * records over stored ones before writing them all back. getQueryCreacionTabla supplies the
 * table's creation statement to QueryHelper when the table is missing.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlantillasBdHelper {

    private static final String TAG = Application.GBF("") + PlantillasBdHelper.class.getSimpleName();

    private static String COLUMN_ID;
    private static String COLUMN_NOMBRE;
    private static String COLUMN_FILENAME;
    private static String COLUMN_ID_TIPO_FIRMA;
    private static String COLUMN_FECHA_ACT;
    public static String COLUMN_ES_GDPR;
    public static String COLUMN_ACTIVO;

    static {
        COLUMN_ID = Application.GBF("");
        COLUMN_NOMBRE = Application.GBF("");
        COLUMN_FILENAME = Application.GBF("");
        COLUMN_ID_TIPO_FIRMA = Application.GBF("");
        COLUMN_FECHA_ACT = Application.GBF("");
        COLUMN_ES_GDPR = Application.GBF("");
        COLUMN_ACTIVO = Application.GBF("");
    }


    /**
     * Java runs static initializers in source order, so the static block above fills the column
     * names before this query is built. If this constant were moved above that block, each column
     * would be concatenated as the text "null".
     */
    private final static String CREATE_TABLE_QUERY =
            Application.GBF("") + COLUMN_ID + Application.GBF("") +
                    COLUMN_NOMBRE + Application.GBF("") +
                    COLUMN_FILENAME + Application.GBF("") +
                    COLUMN_ID_TIPO_FIRMA + Application.GBF("") +
                    COLUMN_FECHA_ACT + Application.GBF("") +
                    COLUMN_ES_GDPR + Application.GBF("") +
                    COLUMN_ACTIVO + Application.GBF("");

    /**
     * Reads every row of the table, builds one Plantilla per row, closes the cursor, then orders
     * the list so that records whose isDescargada check passes against the stored GeneralData come
     * first. An empty table or a null cursor gives an empty list.
     */
    private ArrayList<Plantilla> loadPlantillas(Context context) {
        CursorObject cursorObject = DataBaseHelper.getInstance(context).selectTodos(getNombreTabla());
        Cursor c = cursorObject.getCursor();

        ArrayList<Plantilla> plantillas = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            do {
                String id = c.getString(c.getColumnIndex(COLUMN_ID));
                String nombre = c.getString(c.getColumnIndex(COLUMN_NOMBRE));
                String filename = c.getString(c.getColumnIndex(COLUMN_FILENAME));
                String idTipoFirma = c.getString(c.getColumnIndex(COLUMN_ID_TIPO_FIRMA));
                // The update time is read back as text and parsed, matching replacePlantillas,
                // which writes it from getSFechaAct; a non-numeric value makes parseLong throw.
                long fechaAct = Long.parseLong(c.getString(c.getColumnIndex(COLUMN_FECHA_ACT)));
                // The flags are read as integers and turned into booleans by getBooleanFromInt;
                // replacePlantillas writes them as Java booleans through ContentValues.
                boolean esGDPR = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ES_GDPR)));
                boolean activo = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ACTIVO)));

                plantillas.add(new Plantilla(id, nombre, filename, idTipoFirma, fechaAct, esGDPR, activo));
            } while (c.moveToNext());
        }

        cursorObject.finalizar();

        // Sort downloaded plantillas first
        GeneralData generalData = SignEnginePreferences.getGeneralData();
        // A failure while sorting is only logged, so the loaded list is still returned.
        try {
            Collections.sort(plantillas, new Comparator<Plantilla>() {
                @Override
                public int compare(Plantilla plantilla1, Plantilla plantilla2) {
                    if (plantilla1.isDescargada(generalData)) { return -1; }
                    if (plantilla2.isDescargada(generalData)) { return 1; }
                    return 0;
                }
            });
        } catch (Exception e) { SystemUtils.Companion.logException(e); }

        return plantillas;
    }


    public static String getNombreTabla() {
        return Application.GBF("");
    }
    public static String getQueryCreacionTabla() {
        return CREATE_TABLE_QUERY;
    }

    /**
     * Each call builds a new helper and reads the table again; no results are cached between
     * calls.
     */
    public static ArrayList<Plantilla> getPlantillasFromBD(Context context) {
        PlantillasBdHelper helper = new PlantillasBdHelper();
        return helper.loadPlantillas(context);
    }

    /**
     * Looks up a record by name and converts only the first matching row. The result is null when
     * nothing matches, and also when reading or parsing the row fails, since that exception is
     * logged and swallowed; the cursor is closed in finally in both cases.
     */
    public static Plantilla getFromBD(String nombre, Context context) {
        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);
        String[] valorFiltro = { nombre };
        CursorObject cursorObject = dbHelper.selectWhere(getNombreTabla(), COLUMN_NOMBRE, valorFiltro, true);

        Plantilla plantilla = null;
        try {
            Cursor c = cursorObject.getCursor();
            if (c != null && c.moveToFirst()) {
                String id = c.getString(c.getColumnIndex(COLUMN_ID));
                // The parameter is reused to hold the name as it is stored in the row.
                nombre = c.getString(c.getColumnIndex(COLUMN_NOMBRE));
                String filename = c.getString(c.getColumnIndex(COLUMN_FILENAME));
                String idTipoFirma = c.getString(c.getColumnIndex(COLUMN_ID_TIPO_FIRMA));
                long fechaAct = Long.parseLong(c.getString(c.getColumnIndex(COLUMN_FECHA_ACT)));
                boolean esGDPR = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ES_GDPR)));
                boolean activo = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ACTIVO)));

                plantilla = new Plantilla(id, nombre, filename, idTipoFirma, fechaAct, esGDPR, activo);
            }
        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        } finally {
            cursorObject.finalizar();
        }

        return plantilla;
    }

    public static Plantilla getFromBD(int idPlantilla, Context context) {
        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);
        // The numeric id is matched as its decimal text, the same form getId returns when records
        // are written.
        String[] valorFiltro = { String.valueOf(idPlantilla) };
        CursorObject cursorObject = dbHelper.selectWhere(getNombreTabla(), COLUMN_ID, valorFiltro, true);

        Plantilla plantilla = null;
        try {
            Cursor c = cursorObject.getCursor();
            if (c != null && c.moveToFirst()) {
                String id = c.getString(c.getColumnIndex(COLUMN_ID));
                String nombre = c.getString(c.getColumnIndex(COLUMN_NOMBRE));
                String filename = c.getString(c.getColumnIndex(COLUMN_FILENAME));
                String idTipoFirma = c.getString(c.getColumnIndex(COLUMN_ID_TIPO_FIRMA));
                long fechaAct = Long.parseLong(c.getString(c.getColumnIndex(COLUMN_FECHA_ACT)));
                boolean esGDPR = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ES_GDPR)));
                boolean activo = DataBaseHelper.getBooleanFromInt(c.getInt(c.getColumnIndex(COLUMN_ACTIVO)));

                plantilla = new Plantilla(id, nombre, filename, idTipoFirma, fechaAct, esGDPR, activo);
            }
        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        } finally {
            cursorObject.finalizar();
        }

        return plantilla;
    }

    /**
     * Turns each record into one ContentValues with the same seven columns that the read methods
     * expect, then passes the whole batch to a single replace call. It reports success unless that
     * call returns -1.
     */
    public static boolean replacePlantillas(Context context, ArrayList<Plantilla> plantillas) {
        ArrayList<ContentValues> plantillaValues = new ArrayList<>();

        for (Plantilla plantilla : plantillas) {
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_ID, plantilla.getId());
            cv.put(COLUMN_NOMBRE, plantilla.getNombre());
            cv.put(COLUMN_FILENAME, plantilla.getFilename());
            cv.put(COLUMN_ID_TIPO_FIRMA, plantilla.getIdTipoTirma());
            cv.put(COLUMN_FECHA_ACT, plantilla.getSFechaAct());
            cv.put(COLUMN_ES_GDPR, plantilla.isGDPR());
            cv.put(COLUMN_ACTIVO, plantilla.isActivo());

            plantillaValues.add(cv);
        }

        return DataBaseHelper.getInstance(context).replace(Application.GBF(""), plantillaValues) != -1L;
    }

    /**
     * Merges incoming records with the stored ones, with incoming records winning on equal ids.
     * For example, stored ids 1, 2, 3 and incoming ids 2, 4 give the list 2, 4, 1, 3: all the
     * incoming records in their given order, then the stored records whose id was not among them.
     * That list is then written with replacePlantillas.
     */
    public static boolean updatePlantillas(Context context, ArrayList<Plantilla> nuevasPlantillas) {
        // The incoming list is copied so that adding the kept stored records does not change the
        // caller's list.
        ArrayList<Plantilla> plantillas = new ArrayList<>(nuevasPlantillas);

        ArrayList<Plantilla> oldPlantillas = getPlantillasFromBD(context);
        for (Plantilla oldPlantilla : oldPlantillas) {
            boolean esActualizada = false;
            for (Plantilla nuevaPlantilla : nuevasPlantillas) {
                if (nuevaPlantilla.getId().equals(oldPlantilla.getId())) {
                    esActualizada = true;
                }
            }

            // Dejamos el que no se ha actualizado
            if (!esActualizada) {
                plantillas.add(oldPlantilla);
            }
        }

        return replacePlantillas(context, plantillas);
    }

    public static int deletePlantilla(Context context, String idTemplate) {
        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);
        String[] valores = {String.valueOf(idTemplate)};
        // Returns the row count that deleteWhere reports for rows whose id column equals
        // idTemplate.
        return dbHelper.deleteWhere(Application.GBF(""), COLUMN_ID, valores);
    }

    public static int deleteTempPlantillas(Context context) {
        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);
        // The value 1 is passed as text to deleteWhereLessThan on the id column, and the count it
        // returns is logged and returned.
        String[] valores = {String.valueOf(1)};
        int deleteCount = dbHelper.deleteWhereLessThan(Application.GBF(""), COLUMN_ID, valores);

        SystemUtils.Companion.logMessage(Application.GBF("") + deleteCount);

        return deleteCount;
    }

    /**
     * Finds the largest update time among stored records and returns it plus 1000. With a newest
     * value of 5000 the result is 6000. An empty table leaves the starting value of -1000, so the
     * result is 0.
     */
    public static long getLastPlantillaUpdate(Context context) {
        long newestFecha = -1000;
        for (Plantilla plantilla : getPlantillasFromBD(context)) {
            if (plantilla.getFechaAct() > newestFecha) {
                newestFecha = plantilla.getFechaAct();
            }
        }
        return newestFecha + 1000;
    }
}
