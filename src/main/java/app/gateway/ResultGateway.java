/*
 * Exposes five KitRepository queries under generic names, each returning the repository's list
 * unchanged and passing on its DataSourceException.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import app.model.Item;
import app.model2.KitSearchKey;

import kit.datasource.KitRepository;

public class ResultGateway {

    private final KitRepository source;
    ResultGateway(KitRepository source) { this.source = source; }

    /**
     * An Item filter goes to getKits.
     */
    public List fetchByFilter(FormField context, Item filter)
            throws DataSourceException { return source.getKits(context, filter); }

    /**
     * A KitSearchKey goes to getProtesis.
     */
    public List fetchByQuery(FormField context, KitSearchKey query)
            throws DataSourceException { return source.getProtesis(context, query); }

    /**
     * The three strings go to getResources in the same order.
     */
    public List fetchByKeys(FormField context, String key, String key2, String key3)
            throws DataSourceException { return source.getResources(context, key, key2, key3); }

    /**
     * The index goes to getLotsByReference.
     */
    public List fetchByIndex(FormField context, int index)
            throws DataSourceException { return source.getLotsByReference(context, index); }

    /**
     * The name and index go to getArticlesByProvider.
     */
    public List fetchByNameAndIndex(FormField context, String name, int index)
            throws DataSourceException { return source.getArticlesByProvider(context, name, index); }

}
