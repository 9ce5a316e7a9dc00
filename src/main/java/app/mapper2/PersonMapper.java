/*
 * Maps one JSON person entry to a select option: the value is the id, and the label joins the name
 * and both last names.
 */
package app.mapper2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class PersonMapper extends ResponseMapper{
    
    PersonMapper(){
        
    }
    
    @Override
    protected SelectOption mapResponse(JsonParams response) throws DataSourceException{
        // The id uses getString, while the name parts use getStringOrEmpty. The two spaces are
        // always inserted, even around empty parts.
        return new SelectOption(response.getString("id"),response.
                getStringOrEmpty("name")+" "+response.getStringOrEmpty("lastName1")+" "+response.
                getStringOrEmpty("lastName2"));
    }
    
}
