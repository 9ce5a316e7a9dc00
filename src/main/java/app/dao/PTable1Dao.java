package app.dao;

import model.PTable1Entity;

import java.util.List;

/**
 * selectById yields one entity; the shown implementation returns null on no match.
 */
public abstract class PTable1Dao implements EntityDao {

    public abstract List selectAll();

    public abstract PTable1Entity selectById(String columnB);

}
