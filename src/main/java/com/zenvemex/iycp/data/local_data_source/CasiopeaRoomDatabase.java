/*
 * Abstract database type on SqlDatabase that declares nineteen DAO accessors for a subclass to
 * implement, alias methods that forward to them, and clearUserData. clearUserData calls a clearing
 * method on every one of the nineteen DAOs, then clears one preferences file, and last notifies
 * the listener that registerCallback stores in a static field.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.prescription.PreferencesStore;
import app.prescription.StorageEventListener;

import app.dao.Table21Dao;
import app.dao.TimedPairDao;
import app.dao.OrderDetailsDaoBase;
import app.dao.KeyedDao;
import app.dao.ProtectedKeyedDao;
import app.dao.FilteredDao;
import app.dao.CallbackDao;
import app.dao.AbstractEntityDao;
import app.dao.AbstractPairDao;
import app.dao.SimpleBaseDao;
import app.dao.RangeBaseDao;
import app.dao.AbstractItemDao;
import app.dao.AbstractKeyDao;
import app.dao.BaseDao;
import app.dao.AbstractSnapshotDao;
import app.dao.AbstractReplaceDao;
import app.dao.BulkDao;
import app.dao.Table2BaseDao;
import app.dao.KeyedBaseDao;

import app.database.core.SqlDatabase;

public abstract class CasiopeaRoomDatabase extends SqlDatabase {

    public abstract Table21Dao table21Dao();

    public abstract TimedPairDao table2Dao2();

    public abstract OrderDetailsDaoBase table3Dao2();

    public abstract BaseDao baseDao();

    public abstract AbstractReplaceDao abstractReplaceDao();

    public abstract Table2BaseDao table2BaseDao();

    public abstract KeyedBaseDao keyedBaseDao();

    public abstract KeyedDao keyedDao();

    public abstract FilteredDao filteredDao();

    public abstract CallbackDao callbackDao();

    public abstract AbstractEntityDao abstractEntityDao();

    public abstract AbstractPairDao abstractPairDao();

    public abstract SimpleBaseDao simpleBaseDao();

    public abstract RangeBaseDao rangeBaseDao();

    public abstract AbstractItemDao abstractItemDao();

    public abstract AbstractKeyDao abstractKeyDao();

    public abstract AbstractSnapshotDao abstractSnapshotDao();

    public abstract BulkDao bulkDao();

    public abstract ProtectedKeyedDao protectedKeyedDao();

    // Other names under which callers reach the DAOs above.
    public Table2BaseDao folderDetailsDao() {
        return table2BaseDao();
    }

    public Table2BaseDao getFolderDataDao() {
        return table2BaseDao();
    }

    public RangeBaseDao patientDtoDao() {
        return rangeBaseDao();
    }

    public AbstractPairDao personDao() {
        return abstractPairDao();
    }

    public AbstractPairDao keyedRecordDao() {
        return abstractPairDao();
    }

    public BulkDao petitionDetailsDao() {
        return bulkDao();
    }

    public KeyedBaseDao recordDetailsDao() {
        return keyedBaseDao();
    }

    /**
     * Aliases such as timedPairDao and orderDao carry no logic of their own and return whatever
     * the named abstract accessor returns.
     */
    public TimedPairDao timedPairDao() {
        return table2Dao2();
    }

    public AbstractEntityDao entityDao() {
        return abstractEntityDao();
    }

    public OrderDetailsDaoBase orderDao() {
        return table3Dao2();
    }

    public AbstractReplaceDao getTextFieldsDao() {
        return abstractReplaceDao();
    }

    public FilteredDao getFilteredDao() {
        return filteredDao();
    }

    public AbstractItemDao indexedItemDao() {
        return abstractItemDao();
    }

    public Table21Dao prescriptionDao() {
        return table21Dao();
    }

    public AbstractSnapshotDao getPetitionRecordDao() {
        return abstractSnapshotDao();
    }

    public ProtectedKeyedDao getHistoryRecordDao() {
        return protectedKeyedDao();
    }

    public KeyedDao getMedicalRecordDao() {
        return keyedDao();
    }

    public BaseDao dao() {
        return baseDao();
    }

    /**
     * This field is static, so one listener serves every instance of this class; null means no
     * listener is registered.
     */
    private static StorageEventListener callback;

    /**
     * Replaces any earlier listener; passing null stops notifications from later clearUserData
     * calls.
     */
    public static void registerCallback(StorageEventListener listener) {
        callback = listener;
    }

    /**
     * Each DAO is cleared by its own call, in the order listed; if one call throws, the DAOs after
     * it, the preferences file and the listener notification are all skipped.
     */
    public void clearUserData(PreferencesStore preferences) {

        abstractReplaceDao().deleteAll();
        protectedKeyedDao().deleteAll();
        abstractItemDao().deleteAll();
        table21Dao().clear();
        filteredDao().deleteAll();
        table2BaseDao().clear();
        bulkDao().clearAll();
        callbackDao().deleteAll();
        abstractEntityDao().deleteAll();
        abstractKeyDao().deleteAll();
        abstractPairDao().deleteAll();
        keyedBaseDao().clear();
        simpleBaseDao().clear();
        rangeBaseDao().clear();
        table2Dao2().deleteAll();
        baseDao().deleteAll();
        table3Dao2().deleteAll();
        abstractSnapshotDao().clearAll();
        keyedDao().deleteAll();
        preferences.clearFile("sharedPreferences2");
        // Read once into a local, so a concurrent registerCallback(null) cannot null it between the
        // check and the call.
        StorageEventListener listener = callback;
        if(    listener != null) {
            // The listener receives the database name reported by the open helper, so one listener
            // can tell which database was cleared.
            String feedKey = getOpenHelper().getDatabaseName();
            listener.dispatch(feedKey);
        }
    }
}
