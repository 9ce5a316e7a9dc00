package app.calls;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.label.TitledItem;

/**
 * One emergency room call: the room's name as label and the call's url as name.
 */
public class CallEntryMapper extends ResponseMapper<TitledItem> {
    @Override
    protected TitledItem mapResponse(JsonParams response) throws DataSourceException {
        return new TitledItem(response.getString("name"), response.getString("url"));
    }
}
