package app.dao2;

import app.model2.BarcodeRecord;

import java.util.List;

/**
 * DAO for BarcodeRecord rows; getById yields null when no row has this id.
 */
public interface BarCodeDao {
    void insertAll(List list);

    BarcodeRecord getById(int id);

    void deleteAll();
}
