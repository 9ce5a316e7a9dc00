/*
 * Maps a service JSON object into a ValoratorService. id becomes the title, service the body and
 * sectionId the tag, and the default flag, read with optBoolean, marks the service as pinned.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ValoratorService;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ServiceMapper extends ResponseMapper {

    @Override
    protected ValoratorService mapResponse(JsonParams response) throws DataSourceException {
        ValoratorService out = new ValoratorService();
        out.setTitle(response.getString("id"));
        out.setBody(response.getString("service"));
        out.setPinned(response.optBoolean("default"));
        out.setTag(response.getString("sectionId"));
        return out;
    }
}
