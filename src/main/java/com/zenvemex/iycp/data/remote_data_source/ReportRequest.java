/*
 * Derives, once at construction, the parameter map and the matching slash-separated path for a
 * report request. Both come from a Session and an optional ViewMode, and both getters return those
 * stored values.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ViewMode;
import app.repository.ParamBuilder;
import app.session2.Session;

import java.util.HashMap;

public class ReportRequest {

    private final HashMap params;
    private final String path;

    private HashMap buildParams(Session session, ViewMode viewMode) {

        HashMap params = new ParamBuilder().buildMap("username", session.getName(), "centerId",
                session.getProvider().getCenterId(), "nhc", session.getProvider().getNhc());
        // The location and the view mode are optional. Each adds one map key here, and one
        // trailing path segment in buildPath, only when non-null.
        if (session.getLocation() != null) {

            params.put("reportId", session.getLocation().getId());
        }
        if (viewMode != null) {

            // The map stores the ViewMode object itself, while the path uses its name.
            params.put("type", viewMode);
        }

        return params;
    }

    private String buildPath(Session session, ViewMode viewMode) {

        // Example: name "u1", center "C1", nhc "42", location "L7" and a view mode named "V" give
        // "u1/C1/42/L7/V".
        String path = session.getName() + "/" + session.getProvider().getCenterId()
                + "/" + session.getProvider().getNhc();
        if (session.getLocation() != null) {

            path += "/" + session.getLocation().getId();
        }
        if (viewMode != null) {

            path += "/" + viewMode.getName();
        }

        return path;
    }

    public HashMap getParams() {
        return this.params;
    }

    public String getPath() {
        return this.path;
    }

    public ReportRequest(Session session, ViewMode viewMode) {
        this.params = this.buildParams(session, viewMode);
        this.path = this.buildPath(session, viewMode);
    }

    /**
     * Without a view mode there is no "type" key and no trailing mode segment.
     */
    public ReportRequest(Session session) {
        this(session, null);
    }
}
