/*
 * Maps report template JSON objects into selectable options. id becomes the title, name the
 * subtitle and reportId the tag, and the default flag marks the option as checked.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SelectableOption;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ReportTemplateMapper extends ResponseMapper {

    /**
     * This constructor is package-private. Instances come from ReportTemplateMapperFactory.create.
     */
    ReportTemplateMapper() {}

    /**
     * Only delegates to ResponseMapper.mapList, so list handling, including skipNulls, is the base
     * class's.
     */
    @Override
    public List mapList(JsonArrayWrapper responses) throws DataSourceException {
        return super.mapList(responses);
    }

    @Override
    protected SelectableOption mapResponse(JsonParams response) throws DataSourceException {
        SelectableOption out = new SelectableOption();
        out.setTitle(response.getString("id"));
        out.setSubtitle(response.getString("name"));
        out.setTag(response.optString("reportId"));
        out.setChecked(response.getBoolean("default"));
        return out;
    }
}
