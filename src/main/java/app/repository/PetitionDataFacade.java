/*
 * Gives the repository layer one entry point to the allergy data source: three void calls for
 * writes and three loaders that return a list or an Assignment. DataSourceException is thrown only
 * by the loaders.
 */
package app.repository;

import app.model3.Assignment;
import app.model3.Booking;
import app.model3.FormField;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Each method forwards its arguments unchanged to RemoteAllergyDataSource and adds no caching or
 * checks.
 */
public class PetitionDataFacade {
    private final RemoteAllergyDataSource dataSource;

    public PetitionDataFacade(RemoteAllergyDataSource dataSource){
        this.dataSource = dataSource;
    }

    public void saveEntry(String eora, FormField formPage, String key){
        dataSource.saveItem(eora, formPage, key);
    }

    public void updateItem(String eora, FormField formPage, Booking booking, Assignment pathway){
        dataSource.updateItem(eora, formPage, booking, pathway);
    }

    /**
     * Calls the data source's deleteItem with the same four arguments.
     */
    public void replaceItem(String eora, FormField formPage, Booking booking, Assignment pathway){
        dataSource.deleteItem(eora, formPage, booking, pathway);
    }

    public List queryItems(String eora, FormField page, String key) throws DataSourceException {
        return dataSource.loadList(eora, page, key);
    }

    /**
     * Returns a single Assignment for the key, where the two query methods return lists.
     */
    public Assignment findItem(String eora, FormField formPage, String key) throws DataSourceException {
        return dataSource.loadItem(eora, formPage, key);
    }

    public List queryAllItems(String eora, FormField formPage, String key) throws DataSourceException {
        return dataSource.loadEntries(eora, formPage, key);
    }
}
