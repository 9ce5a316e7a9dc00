/*
 * Declares four DAO getters, plus clearSessionData, which hands off to clearAllTables to empty the
 * session tables.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.KeyedQueryDao;
import app.dao.KeyedListDao;
import app.dao.TableHDao;
import app.dao.PairQueryDao;

import app.database.core.SqlDatabase;

public abstract class OnePerSessionUpdatableRoomDatabase extends SqlDatabase {
  public abstract KeyedQueryDao getSectionDao();

  public abstract TableHDao getServiceDao();

  public abstract PairQueryDao getHospitalDao();

  public abstract KeyedListDao getHospAttTaskColorDao();

  public void clearSessionData() {
    clearAllTables();
  }
}
