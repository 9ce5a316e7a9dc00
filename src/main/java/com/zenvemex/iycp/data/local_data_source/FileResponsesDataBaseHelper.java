/*
 * Declares one DAO getter and a clearAll that empties the database through clearAllTables.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.PairDao;

import app.database.core.SqlDatabase;

public abstract class FileResponsesDataBaseHelper extends SqlDatabase {
  public abstract PairDao getFormResponseDao();

  public void clearAll() {
    clearAllTables();
  }
}
