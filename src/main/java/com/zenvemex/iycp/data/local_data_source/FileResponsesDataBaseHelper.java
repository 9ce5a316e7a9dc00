package com.zenvemex.iycp.data.local_data_source;

import app.dao.PairDao;

import persistence.BaseDatabase;

/**
 * Abstract database exposing one DAO getter; the _Impl subclass supplies the instance.
 */
public abstract class FileResponsesDataBaseHelper extends BaseDatabase {
  public abstract PairDao getFormResponseDao();
}
