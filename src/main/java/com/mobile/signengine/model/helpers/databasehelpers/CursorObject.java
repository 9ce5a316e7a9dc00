/*
 * Pairs a query Cursor with the SQLiteDatabase it came from, so callers can read results and then
 * release both with one call to finalizar. finalizar closes the cursor before the database. Each
 * close logs and swallows its own exception, so a failure closing the cursor still lets the
 * database close.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

public class CursorObject {

    Cursor cursor;
    SQLiteDatabase db;

    public CursorObject(Cursor cursor, SQLiteDatabase db) {
        this.cursor = cursor;
        this.db = db;
    }

    private void closeCursor() {
        try {
            cursor.close();
        } catch (Exception e) {
            SystemUtils.Companion.logError(Application.GBF(""), e);
        }

    }

    private void closeDb() {
        try {
            db.close();
        } catch (Exception e) {
            SystemUtils.Companion.logError(Application.GBF(""), e);
        }
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }
    public void finalizar(){
        closeCursor();
        closeDb();
    }
    /**
     * Returns -1 instead of throwing when the count can't be read, for example when cursor is null
     * and the call raises a NullPointerException.
     */
    public int getCount() {
        int size = -1;
        try {
            size = cursor.getCount();
        } catch (Exception e) {

        }
        return size;
    }
}
