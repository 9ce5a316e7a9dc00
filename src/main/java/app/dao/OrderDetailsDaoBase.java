package app.dao;

import app.model.ItemBase;
import app.model.OrderDetails;

import java.util.List;

public abstract class OrderDetailsDaoBase implements EntityDao {


    public abstract OrderDetails findByKey(String orderId);

    public abstract void deleteAll();


    // Clears the table first when the index is 0, then inserts the given rows.
    public void replaceAll(int columns, List<ItemBase> products) {
        if (columns == 0) {
            deleteAll();
        }
        // Any nonzero value appends without clearing. The delete and the insert are not wrapped in
        // one transaction here.
        insertAll(products);
    }
}
