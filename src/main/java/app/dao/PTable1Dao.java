/*
 * Declares the list-all and single-row lookups that PTable1DaoImpl implements against pTable1.
 */
package app.dao;

import app.model.PetitionView;

import java.util.List;

public abstract class PTable1Dao implements EntityDao {

    public abstract List selectAll();

    public abstract PetitionView selectById(String columnB);

}
