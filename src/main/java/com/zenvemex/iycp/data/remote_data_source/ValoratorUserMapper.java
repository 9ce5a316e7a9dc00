package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ValoratorUser;
import app.util2.AddressFormatter;

public class ValoratorUserMapper extends ResponseMapper {

    /**
     * The option key is the id. The display text is built from the name and both last-name fields.
     */
    @Override
    public ValoratorUser mapResponse(JsonParams data) throws DataSourceException {
        ValoratorUser option = new ValoratorUser();
        option.setKey(data.getString("id"));
        option.setText(new AddressFormatter().formatFromFields(data, "name", "lastName1", "lastName2"));
        return option;
    }
}
