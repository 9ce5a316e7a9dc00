/*
 * Contract for screen data: a current item map and a loading call.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

public interface ScreenContent {

    Map getItems();

    Map loadItems() throws DataSourceException;
}
