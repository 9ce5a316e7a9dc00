/*
 * Maps one JSON service entry to a select option, taking the value from serviceId and the label
 * from serviceName. Both keys are read with getString.
 */
package app.mapper2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class ServiceMapper extends ResponseMapper{
    
    ServiceMapper(){
        
    }
    
    @Override
    protected SelectOption mapResponse(JsonParams response) throws DataSourceException{
        return new SelectOption(response.getString("serviceId"),response.getString("serviceName"));
    }
    
}
