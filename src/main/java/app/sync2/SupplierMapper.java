/*
 * Maps one supplier JSON object onto a BookRecord. The five string keys cod_proveedor,
 * create_date, create_user, nombre and last_modify_date go to the five string setters, and borrado
 * goes to setPublished as a boolean. No nested object is read.
 */
package app.sync2;

import app.model2.BookRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class SupplierMapper extends ResponseMapper {

    @Override
    protected BookRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        BookRecord book = new BookRecord();
        book.setHeadline(jsonParams.getString("cod_proveedor"));
        book.setSubtitle(jsonParams.getString("create_date"));
        book.setAuthor(jsonParams.getString("create_user"));
        book.setPublisher(jsonParams.getString("nombre"));
        book.setIsbn(jsonParams.getString("last_modify_date"));
        book.setPublished(jsonParams.getBoolean("borrado"));
        return book;
    }
}
