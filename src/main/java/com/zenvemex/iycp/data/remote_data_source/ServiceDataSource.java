/*
 * Maps service JSON items into ProtocolItem entries. Each entry is tagged with the id and
 * description of the parent passed to the latest getServices call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ErrorCode;
import app.model3.ProtocolItem;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ServiceDataSource extends ResponseMapper {
    /**
     * The parent is kept on the instance between calls, and a null parent leaves subtitle and
     * detail unset.
     */
    private ProtocolItem parent;

    ServiceDataSource() {
    }

    public List getServices(ProtocolItem parent, JsonArrayWrapper jList) throws DataSourceException {

        this.parent = parent;
        List<ProtocolItem> services = super.mapList(jList);

        return services;

    }

    @Override
    protected ProtocolItem mapResponse(JsonParams jItem) throws DataSourceException {

        ProtocolItem item = new ProtocolItem();

        item.setId(jItem.getString("id"));
        item.setDescription(jItem.getString("name"));
        // "id", "name" and "type" are required. A type name that fromName turns into null stops
        // the mapping with UNKNOWN_ERROR.
        ProtocolItem.ItemType type = ProtocolItem.ItemType.fromName(jItem.getString("type"));


        if (type != null)
            item.setItemType(type);
        else
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);


        if(parent != null){

            item.setSubtitle(parent.getId());
            item.setDetail(parent.getDescription());
        }


        return item;
    }
}
