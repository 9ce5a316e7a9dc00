package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Option2;
import app.util2.AddressFormatter;

public class PatientMapper2 extends ResponseMapper {

    /**
     * The option key is the id. The display text is built from the name and both last-name fields.
     */
    @Override
    public Option2 mapResponse(JsonParams data) throws DataSourceException {
        Option2 option = new Option2();
        option.setKey(data.getString("id"));
        option.setText(new AddressFormatter().formatFromFields(data, "name", "lastName1", "lastName2"));
        return option;
    }
}
