/*
 * Declares two abstract DAO getters on an SqlDatabase subclass, with no other members or behavior.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.SessionDaoBase;
import app.dao.ScribeLinkDaoBase;

import app.database.core.SqlDatabase;

public abstract class ScribeDataDatabase extends SqlDatabase {

    public abstract SessionDaoBase getScribeDao();

    public abstract ScribeLinkDaoBase getScribeTaskDao();
}
