/*
 * Declares ten abstract DAO getters on an SqlDatabase subclass and nothing else. A concrete
 * subclass must supply every getter before the database can be instantiated, and unlike the
 * session database, this class adds no clearing method.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao2.ArticleDao;
import app.dao2.BarCodeDao;
import app.dao2.ConfigDao;
import app.dao2.RecordQueries;
import app.dao2.Table8Queries;
import app.dao2.Table8Lookup;
import app.dao2.Table4Dao;
import app.dao2.Table10Dao;
import app.dao2.FetchByIdDao;
import app.dao2.Table6Dao;

import app.database.core.SqlDatabase;

public abstract class QisDatabase extends SqlDatabase {
    public abstract ConfigDao getSessionDao();
    public abstract Table4Dao getSurveyDao();
    public abstract ArticleDao getAnswerDao();
    public abstract BarCodeDao getCategoryDao();
    public abstract Table8Queries getVisitDao();
    public abstract Table10Dao getQuestionDao();
    public abstract FetchByIdDao getResponseDao();
    public abstract Table8Lookup getRespondentDao();
    public abstract Table6Dao getSettingsDao();
    public abstract RecordQueries getUserDao();
}
