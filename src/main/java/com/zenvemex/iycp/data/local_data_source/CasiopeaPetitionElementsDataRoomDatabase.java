/*
 * Abstract database type on SqlDatabase that declares eleven DAO accessors for a subclass to
 * implement, plus seven alias methods that forward to some of them. Each alias only delegates, so
 * it returns whatever object its target accessor returns.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.EntryDaoImpl;
import app.dao.ItemDao;
import app.dao.Table3DaoBase;
import app.dao.AbstractTableDao;
import app.dao.Table6BaseDao;
import app.dao.AbstractListDao;
import app.dao.Table8Dao;
import app.dao.PTable1Dao;
import app.dao.ItemRefDaoBase;
import app.dao.SingleKeyDao;
import app.dao.AbstractQueryDao;
import app.dao.DiagnosticByImagePetitionElementDao;

import app.database.core.SqlDatabase;

public abstract class CasiopeaPetitionElementsDataRoomDatabase extends SqlDatabase {
    /**
     * table3Dao3, baseTable1Dao2, table6BaseDao and abstractTableDao have no alias below.
     */
    public abstract ItemRefDaoBase table3Dao3();

    public abstract DiagnosticByImagePetitionElementDao baseTable1Dao2();

    public abstract Table6BaseDao table6BaseDao();

    public abstract EntryDaoImpl entryDaoBase();

    public abstract ItemDao itemDao();

    public abstract Table3DaoBase table3DaoBase();

    public abstract AbstractListDao abstractListDao();

    public abstract PTable1Dao pTable1Dao();

    public abstract SingleKeyDao singleKeyDao();

    public abstract AbstractQueryDao abstractQueryDao();

    public abstract AbstractTableDao abstractTableDao();

    // Other names under which callers reach the DAOs above.
    public EntryDaoImpl petitionDao() {
        return entryDaoBase();
    }

    public ItemDao questionDao() {
        return itemDao();
    }

    public Table3DaoBase linkDao() {
        return table3DaoBase();
    }

    public PTable1Dao fileDao() {
        return pTable1Dao();
    }

    public SingleKeyDao folderDao() {
        return singleKeyDao();
    }

    public AbstractQueryDao changeDao() {
        return abstractQueryDao();
    }

    /**
     * The cast throws ClassCastException unless the implementation of abstractListDao returns a
     * Table8Dao.
     */
    public Table8Dao elementDao() {
        return (Table8Dao) abstractListDao();
    }
}
