/*
 * Declares a single-row lookup by column1 and a table-wide delete for TimedPair rows.
 */
package app.dao;

import app.model.TimedPair;

public abstract class TimedPairDao implements EntityDao {


    public abstract TimedPair findByColumn1(String orderId);

    public abstract void deleteAll();

}
