/*
 * Abstract DAO over rows keyed by report ID, type, order ID and number; replaceAndInsert deletes
 * the rows under one key, then inserts the list.
 */
package app.dao;

import java.util.List;

public abstract class EventDao implements EntityDao {
    public abstract void deleteById(int id);

    public void replaceAndInsert(String reportID, String reportType, String orderID, int number, List list) {
        deleteByKeys(reportID, reportType, orderID, number);
        insertAll(list);
    }

    public abstract List queryRows(String reportID, String orderID, String reportType, int number);

    public abstract void updateRow(String accountId, String orderId, String reportType, int number);

    public abstract void deleteByKeys(String reportID, String reportType, String orderID, int number);
}
