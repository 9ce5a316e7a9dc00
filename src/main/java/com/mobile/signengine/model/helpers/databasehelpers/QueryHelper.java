/*
 * Decides which table-creation statements to run by checking a set of table names that already
 * exist. Each table helper supplies its table name and creation query; Kotlin helpers are reached
 * through their Companion objects. Only table names are compared, so a table that exists under the
 * expected name is skipped whatever its columns are.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import java.util.ArrayList;
import java.util.HashSet;

public class QueryHelper {

    /**
     * Returns one creation query for each table whose name is not in existingTables, in the order
     * of the checks below. An empty set yields all sixteen queries; a set holding only the
     * Plantillas table name yields the other fifteen. Names are matched exactly with
     * HashSet.contains, so a name that differs only in letter case counts as missing.
     */
    public ArrayList<String> getTableCreationQueries(HashSet<String> existingTables) {
        ArrayList<String> tableCreationQueries = new ArrayList<>();

        // The isEmpty test gives the same result as contains on an empty set; each table still
        // depends only on whether its own name is present.
        if (existingTables.isEmpty() || !existingTables.contains(DocumentsBdHelper.getNombreTabla())) {
            tableCreationQueries.add(DocumentsBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(AccesosBDHelper.getNombreTabla())) {
            tableCreationQueries.add(AccesosBDHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(GeneralDataBdHelper.getNombreTabla())) {
            tableCreationQueries.add(GeneralDataBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(DocumentTypesBdHelper.getNombreTabla())) {
            tableCreationQueries.add(DocumentTypesBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(EndpointsSyncBdHelper.getNombreTabla())) {
            tableCreationQueries.add(EndpointsSyncBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(PlantillasBdHelper.getNombreTabla())) {
            tableCreationQueries.add(PlantillasBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(PendingSignaturesBDHelper.getNombreTabla())) {
            tableCreationQueries.add(PendingSignaturesBDHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(FirmaOfflineBdHelper.getNombreTabla())) {
            tableCreationQueries.add(FirmaOfflineBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(OfflineDocumentsBdHelper.getNombreTabla())) {
            tableCreationQueries.add(OfflineDocumentsBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(DocumentTagsBdHelper.getNombreTabla())) {
            tableCreationQueries.add(DocumentTagsBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(DraftValuesBdHelper.getNombreTabla())) {
            tableCreationQueries.add(DraftValuesBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(ClausulasBdHelper.getNombreTabla())) {
            tableCreationQueries.add(ClausulasBdHelper.getQueryCreacionTabla());
        }
        if (existingTables.isEmpty() || !existingTables.contains(RespuestaClausulaBdHelper.getNombreTabla())) {
            tableCreationQueries.add(RespuestaClausulaBdHelper.getQueryCreacionTabla());
        }
        // From here on the helpers are Kotlin classes, so their static-style methods are called
        // through Companion.
        if (existingTables.isEmpty() || !existingTables.contains(ServerResponseBDHelper.Companion.getNombreTabla())) {
            tableCreationQueries.add(ServerResponseBDHelper.Companion.getQueryCreacionTabla());
        }

        if (existingTables.isEmpty() || !existingTables.contains(DetallesPlantillasBDHelper.Companion.getNombreTabla())) {
            tableCreationQueries.add(DetallesPlantillasBDHelper.Companion.getQueryCreacionTabla());
        }

        if (existingTables.isEmpty() || !existingTables.contains(AdjuntosBDHelper.Companion.getNombreTabla())) {
            tableCreationQueries.add(AdjuntosBDHelper.Companion.getQueryCreacionTabla());
        }

        // The caller gets a new list on each call, and it is empty when every table already
        // exists.
        return tableCreationQueries;
    }
}
