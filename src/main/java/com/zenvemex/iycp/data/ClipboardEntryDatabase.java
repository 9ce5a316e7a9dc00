/*
 * Room database type with one DAO, reached through getTokenDao.
 */
package com.zenvemex.iycp.data;

import app.dao.TokenDaoBase;

import androidx.room.RoomDatabase;

public abstract class ClipboardEntryDatabase extends RoomDatabase {

   public abstract TokenDaoBase getTokenDao();


}
