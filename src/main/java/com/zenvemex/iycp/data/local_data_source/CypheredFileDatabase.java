/*
 * Room database type with one DAO, reached as table1Dao3 or through the getFileRecordDao alias.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.FileRecordDao;

import androidx.room.RoomDatabase;

public abstract class CypheredFileDatabase extends RoomDatabase {

    public abstract FileRecordDao table1Dao3();

    public FileRecordDao getFileRecordDao() {
        return table1Dao3();
    }

}
