package com.zenvemex.iycp.data.local_data_source;

import app.dao.SessionDaoBase;
import app.dao.EntryDaoBase2;

import persistence.BaseDatabase;

/**
 * Abstract database declaring two DAO getters that a concrete subclass implements.
 */
public abstract class ScribeDataDatabase extends BaseDatabase {

    public abstract SessionDaoBase getScribeDao();

    public abstract EntryDaoBase2 getScribeTaskDao();
}
