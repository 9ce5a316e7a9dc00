/*
 * Chooses which requester handles a department by exact, case-sensitive name. Three named
 * departments map to their own requester, and every other name, including null, falls back to the
 * ingress EpisodeParser.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;
import java.util.Map;

public class DepartmentRouter {
    private final EpisodeParser defaultSource;
    private final Map<String, PrescriptionRequester> routes;

    public DepartmentRouter(EpisodeWithServiceParser outpatientsRequester, SurgeryMapper surgeryMapper, EpisodeParser ingressParser, SessionMapper sessionMapper) {
        defaultSource = ingressParser;
        routes = new HashMap<>();
        routes.put("Consultas Externas", outpatientsRequester);
        routes.put("Quirofanos", surgeryMapper);
        routes.put("Pase de Rehabilitacion", sessionMapper);
    }

    /**
     * Example: "Quirofanos" returns the SurgeryMapper, while "quirofanos" does not match and
     * returns the default.
     */
    public PrescriptionRequester route(String department) {
        return routes.containsKey(department) ? routes.get(department) : defaultSource;
    }
}
