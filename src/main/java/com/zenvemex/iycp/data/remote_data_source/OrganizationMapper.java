/*
 * Maps JSON objects to Organization instances by copying "id", "name" and the "isMyOrganization"
 * flag; list mapping is handled by the ResponseMapper base class.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Organization;

import java.util.List;

public class OrganizationMapper extends ResponseMapper {
    OrganizationMapper() {
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    public List mapList(JsonArrayWrapper jsonArrayWrapper) throws DataSourceException {
        return super.mapList(jsonArrayWrapper);
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    protected Organization mapResponse(JsonParams jsonParams) throws DataSourceException {
        Organization organization = new Organization();
        organization.setId(jsonParams.getString("id"));
        organization.setName(jsonParams.getString("name"));
        organization.setMyOrganization(jsonParams.getBoolean("isMyOrganization"));
        return organization;
    }
}
