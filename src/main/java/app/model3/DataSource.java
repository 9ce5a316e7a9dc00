/*
 * Contract for a named store that may be unavailable and that reads and writes JSON text,
 * reporting failures as DataSourceException.
 */
package app.model3;

import com.zenvemex.iycp.domain.model.DataSourceException;

public interface DataSource {

    boolean isAvailable();

    String getName();

    String read() throws DataSourceException;

    void write(String json) throws DataSourceException;

    String readAll() throws DataSourceException;

}
