/*
 * Thin gateway over QisDatabase: every method fetches a DAO from the database at call time and
 * forwards one insert, lookup, update or delete to it, returning the DAO's result unchanged. The
 * replace methods combine a delete with an insert; those taking a boolean clear the table only
 * when it is true, while replaceLabels and replaceItems always clear it first. Nothing is cached
 * in this class, so the database passed to the constructor is its only state.
 */
package app.cache;

import app.dao2.ArticleDao;
import app.dao2.BarCodeDao;
import app.dao2.ConfigDao;
import app.dao2.FetchByIdDao;
import app.dao2.Table4Dao;
import app.dao2.Table6Dao;
import app.dao2.Table8Lookup;
import app.model2.ArticleRecord;
import app.model2.BarcodeRecord;
import app.model2.BookRecord;
import app.model2.DailyLog;
import app.model2.LotRecord;
import app.model2.ReferenceRecord;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

import java.util.List;

public class DaoAccessor {
    private final QisDatabase database;

    /**
     * Package-private, so instances come from AccessorModule.provideAccessor or other code in
     * app.cache.
     */
    DaoAccessor(QisDatabase qisDatabase) {
        this.database = qisDatabase;
    }

    public void insertGroups(List list) {
        this.database.getAnswerDao().insertAll(list);
    }

    public void insertRecords(List list) {
        this.database.getCategoryDao().insertAll(list);
    }

    public void insertTerms(List list) {
        this.database.getRespondentDao().insertAll(list);
    }

    public void insertSlots(List list) {
        this.database.getResponseDao().insertAll(list);
    }

    public void insertRooms(List list) {
        this.database.getSettingsDao().insertAll(list);
    }

    /**
     * Lookups take an Integer and unbox it with intValue, so a null id throws NullPointerException
     * before the DAO is reached; the same holds for the other get...ById methods.
     */
    public ArticleRecord getGroupById(Integer num) {
        return this.database.getAnswerDao().getById(num.intValue());
    }

    public DailyLog findByName(String str) {
        return this.database.getQuestionDao().findByKey(str);
    }

    public BarcodeRecord getTermById(Integer num) {
        return this.database.getCategoryDao().getById(num.intValue());
    }

    public List getAllLabels() {
        return this.database.getSessionDao().getAll();
    }

    public LotRecord getUnitById(Integer num) {
        return this.database.getRespondentDao().findByRowId(num.intValue());
    }

    public ReferenceRecord getSlotById(Integer num) {
        return this.database.getResponseDao().findById(num.intValue());
    }

    public BookRecord getRoomById(Integer num) {
        return this.database.getSettingsDao().findById(num.intValue());
    }

    public List getAllItems() {
        return this.database.getSurveyDao().getAll();
    }

    /**
     * With z true the answer DAO's table is emptied first, so the list becomes its whole content
     * (an empty list leaves it empty); with z false the rows are inserted beside the existing
     * ones.
     */
    public void replaceGroups(List list, boolean z) {
        ArticleDao answerDao = this.database.getAnswerDao();
        if (z) {
            answerDao.deleteAll();
        }
        answerDao.insertAll(list);
    }

    public void updateName(DailyLog dailyLog) {
        this.database.getQuestionDao().update(dailyLog);
    }

    public void replaceTerms(List list, boolean z) {
        BarCodeDao categoryDao = this.database.getCategoryDao();
        if (z) {
            categoryDao.deleteAll();
        }
        categoryDao.insertAll(list);
    }

    /**
     * Always clears the session DAO's rows before inserting, unlike the replace methods that take
     * a flag.
     */
    public void replaceLabels(List list) {
        ConfigDao sessionDao = this.database.getSessionDao();
        sessionDao.deleteAll();
        sessionDao.insertAll(list);
    }

    /**
     * Clearing here goes through the respondent DAO's clear method rather than deleteAll.
     */
    public void replaceUnits(List list, boolean z) {
        Table8Lookup respondentDao = this.database.getRespondentDao();
        if (z) {
            respondentDao.clear();
        }
        respondentDao.insertAll(list);
    }

    public void replaceItems(List list) {
        Table4Dao surveyDao = this.database.getSurveyDao();
        surveyDao.deleteAll();
        surveyDao.insertAll(list);
    }

    public void replaceSlots(List list, boolean z) {
        FetchByIdDao responseDao = this.database.getResponseDao();
        if (z) {
            responseDao.deleteAll();
        }
        responseDao.insertAll(list);
    }

    public void replaceRooms(List list, boolean z) {
        Table6Dao settingsDao = this.database.getSettingsDao();
        if (z) {
            settingsDao.deleteAll();
        }
        settingsDao.insertAll(list);
    }
}
