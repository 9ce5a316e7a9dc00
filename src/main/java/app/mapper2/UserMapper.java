/*
 * Maps one JSON user entry to a grouped item built from identifier, username and name, plus the
 * managerInServices array converted to a list.
 */
package app.mapper2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.ListConverter;

import app.model3.GroupedItem;

public class UserMapper extends ResponseMapper{
    
    @Override
    protected GroupedItem mapResponse(JsonParams response) throws DataSourceException{
        // When managerInServices is absent, the list argument is null rather than empty, so
        // consumers must handle null.
        GroupedItem user = new GroupedItem(response.getString("identifier"),response.
                getString("username"),response.getString("name"),(response.hasKey("managerInServices"))?(new ListConverter()).toList(response.
                getArray("managerInServices"))
        :null);
        return user;
    }
    
}
