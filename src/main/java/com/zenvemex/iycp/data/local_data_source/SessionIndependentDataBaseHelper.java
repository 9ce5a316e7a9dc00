package com.zenvemex.iycp.data.local_data_source;

import app.dao.BaseTable1Dao;

import androidx.room.RoomDatabase;

/**
 * Room database with one DAO accessor, for the form responses kept across sessions; Room builds
 * the implementing subclass.
 */
public abstract class SessionIndependentDataBaseHelper extends RoomDatabase {

    public abstract BaseTable1Dao getFormTemplateDao();
}
