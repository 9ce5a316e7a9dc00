/*
 * Builds the app's Room databases from an Android Context, with one method per database class and
 * a separate file name for each. The module keeps no state, so every call runs a fresh Room
 * builder, and the provider factories in this package reject a null result. Every builder enables
 * destructive fallback, so a version change with no registered migration path drops and recreates
 * that database instead of failing. Only the filter database registers explicit migrations.
 */
package app.di;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.ClipboardEntryDatabase;
import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.CypheredFileDatabase;
import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.QisDatabase;
import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;
import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;

public class DatabaseModule {

    /**
     * Opens "database2". Room chains the registered steps where it can, so an upgrade from 14 to
     * 16 runs both column additions and keeps the rows. From 10 to 16 no step starts at 10, so the
     * tables are dropped and recreated.
     */
    public CasiopeaFilterDataBaseHelper createFilterDatabase(
            Context context
    ) {
        return Room.databaseBuilder(context, CasiopeaFilterDataBaseHelper.class, "database2")
                .fallbackToDestructiveMigration()
                // schema migrations between versions
                .addMigrations(new Migration(7, 8) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // This step only removes every row of table3; no schema statement runs in
                        // it.
                        database.execSQL("DELETE FROM table3");
                    }
                }, new Migration(14, 15) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // A NOT NULL column added to a table with existing rows needs a default,
                        // so rows already in table1 get column11 = 0.
                        database.execSQL("ALTER TABLE table1 ADD COLUMN column11 INTEGER NOT NULL DEFAULT 0");
                    }
                }, new Migration(15, 16) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // Same pattern for column12, as its own 15-to-16 step, so a database
                        // already at 15 runs only this statement.
                        database.execSQL("ALTER TABLE table1 ADD COLUMN column12 INTEGER NOT NULL DEFAULT 0");
                    }
                }).build();
    }

    /**
     * Opens "database4" and allows queries on the main thread, which Room otherwise rejects with
     * an exception. The listener is added as a Room callback for create and open events.
     */
    public CasiopeaPetitionElementsDataRoomDatabase createPetitionElementsDatabase(
            Context context,
            StorageEventListener callback
    ) {
        return Room.databaseBuilder(
                        context, CasiopeaPetitionElementsDataRoomDatabase.class,
                        "database4"
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(callback)
                .build();
    }


    public CasiopeaRoomDatabase createCasiopeaDatabase(
            Context context,
            StorageEventListener callback
    ) {
        // The listener is handed to CasiopeaRoomDatabase statically before the builder runs, and
        // it is also added as a callback on the instance built below.
        CasiopeaRoomDatabase.registerCallback(callback);
        return Room.databaseBuilder(context, CasiopeaRoomDatabase.class, "database3")
                .fallbackToDestructiveMigration()
                .addCallback(callback)
                .build();
    }

    public ClipboardEntryDatabase createClipboardEntryDatabase(
            Context context
    ) {
        return Room.databaseBuilder(context, ClipboardEntryDatabase.class, "database8")
                .fallbackToDestructiveMigration()
                .build();
    }


    public CypheredFileDatabase createCypheredFileDatabase(
            Context context
    ) {
        return Room.databaseBuilder(context, CypheredFileDatabase.class, "database7")
                .fallbackToDestructiveMigration()
                .build();
    }

    public FileResponsesDataBaseHelper createFileResponsesDatabase(
            Context context
    ) {
        return Room.databaseBuilder(
                        context, FileResponsesDataBaseHelper.class,
                        "database9"
                )
                .fallbackToDestructiveMigration()
                .build();
    }

    public OnePerSessionUpdatableRoomDatabase createOnePerSessionDatabase(
            Context context
    ) {
        return Room.databaseBuilder(
                        context, OnePerSessionUpdatableRoomDatabase.class,
                        "database1"
                )
                .fallbackToDestructiveMigration()
                .build();
    }

    public QisDatabase createQisDatabase(
            Context context
    ) {
        return Room.databaseBuilder(context, QisDatabase.class, "database10")
                .fallbackToDestructiveMigration()
                .build();
    }

    public ScribeDataDatabase createScribeDataDatabase(
            Context context
    ) {
        return Room.databaseBuilder(context, ScribeDataDatabase.class, "database11")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Like database4, "database6" allows main-thread queries. The other databases here do not, so
     * their queries must run off the main thread.
     */
    public SessionIndependentDataBaseHelper createSessionIndependentDatabase(
            Context context
    ) {
        return Room.databaseBuilder(
                        context, SessionIndependentDataBaseHelper.class,
                        "database6"
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
