package com.zenvemex.iycp.data.local_data_source;

import app.dao.Table1Dao3;

import androidx.room.RoomDatabase;

/**
 * Room database with a single DAO accessor, implemented by the subclass Room builds.
 */
public abstract class CypheredFileDatabase extends RoomDatabase {

    public abstract Table1Dao3 table1Dao3();

    public Table1Dao3 getFileRecordDao() {
        return table1Dao3();
    }

}
