/*
 * Maps one JSON theater entry to a select option, accepting either of two key naming schemes.
 */
package app.mapper2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class TheaterMapper extends ResponseMapper{
    
    TheaterMapper(){
        
    }
    
    @Override
    protected SelectOption mapResponse(JsonParams response) throws DataSourceException{
        // Each part is chosen on its own: idTheater is preferred over identifier, and theaterName
        // over name. A response that mixes the two schemes still maps.
        return new SelectOption(response.hasKey("idTheater")?response.getString("idTheater"):response.
                getString("identifier"),response.hasKey("theaterName")?response.
                getString("theaterName"):response.getString("name"));
    }
    
}
