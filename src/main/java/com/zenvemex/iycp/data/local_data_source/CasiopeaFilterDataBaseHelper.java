/*
 * Room database type with four DAOs, three of which can also be reached through the alias methods
 * below.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.SettingDaoBase;
import app.dao.AccessFlagsDaoBase;
import app.dao.SummaryDao;
import app.dao.EventDao;

import androidx.room.RoomDatabase;

public abstract class CasiopeaFilterDataBaseHelper extends RoomDatabase {

    public abstract AccessFlagsDaoBase settingDaoBase2();

    public abstract SummaryDao summaryDao();

    public abstract EventDao eventDao();

    public abstract SettingDaoBase settingDaoBase();

    // Other names under which callers reach the DAOs above.
    public SettingDaoBase getSettingDao() {
        return settingDaoBase();
    }

    public SummaryDao getFilterDao() {
        return summaryDao();
    }

    /**
     * filterDao returns the EventDao while getFilterDao returns the SummaryDao, so the two names
     * differ only by the get prefix but reach different DAOs.
     */
    public EventDao filterDao() {
        return eventDao();
    }



}
