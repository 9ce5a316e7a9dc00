package app.di;

import V1.q_2;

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

    public CasiopeaFilterDataBaseHelper createFilterDatabase(
            Context context
    ) {
        // None of the steps below runs SQL beyond its own single statement.
        return q_2.a(context, CasiopeaFilterDataBaseHelper.class, "database2")
                .e()
                // schema migrations between versions
                .b(new W1.b_2(7, 8) {
                    @Override
                    public void a(Z1.g_2 database) {
                        // This step removes every row of table3 and leaves the schema unchanged.
                        database.I("DELETE FROM table3");
                    }
                }, new W1.b_2(14, 15) {
                    @Override
                    public void a(Z1.g_2 database) {
                        // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0
                        // is required; existing rows get 0.
                        database.I("ALTER TABLE table1 ADD COLUMN column11 INTEGER NOT NULL DEFAULT 0");
                    }
                }, new W1.b_2(15, 16) {
                    @Override
                    public void a(Z1.g_2 database) {
                        // Same rule as column11: existing rows read 0 after the column is added.
                        database.I("ALTER TABLE table1 ADD COLUMN column12 INTEGER NOT NULL DEFAULT 0");
                    }
                }).d();
    }

    public CasiopeaPetitionElementsDataRoomDatabase createPetitionElementsDatabase(
            Context context,
            StorageEventListener callback
    ) {
        // The callback given here is the same listener instance that reaches
        // createCasiopeaDatabase.
        return q_2.a(
                        context, CasiopeaPetitionElementsDataRoomDatabase.class,
                        "database4"
                )
                .c()
                .e()
                .a(callback)
                .d();
    }


    public CasiopeaRoomDatabase createCasiopeaDatabase(
            Context context,
            StorageEventListener callback
    ) {
        // The listener is both registered on the class and passed to the builder. Keep the
        // registration before the build so it is in place before the instance exists.
        CasiopeaRoomDatabase.registerCallback(callback);
        // Every database in this module uses its own name string; no two classes share one.
        return q_2.a(context, CasiopeaRoomDatabase.class, "database3")
                .e()
                .a(callback)
                .d();
    }

    public ClipboardEntryDatabase createClipboardEntryDatabase(
            Context context
    ) {
        return q_2.a(context, ClipboardEntryDatabase.class, "database8")
                .e()
                .d();
    }


    public CypheredFileDatabase createCypheredFileDatabase(
            Context context
    ) {
        return q_2.a(context, CypheredFileDatabase.class, "database7")
                .e()
                .d();
    }

    public FileResponsesDataBaseHelper createFileResponsesDatabase(
            Context context
    ) {
        return q_2.a(
                        context, FileResponsesDataBaseHelper.class,
                        "database9"
                )
                .e()
                .d();
    }

    public OnePerSessionUpdatableRoomDatabase createOnePerSessionDatabase(
            Context context
    ) {
        return q_2.a(
                        context, OnePerSessionUpdatableRoomDatabase.class,
                        "database1"
                )
                .e()
                .d();
    }

    public QisDatabase createQisDatabase(
            Context context
    ) {
        return q_2.a(context, QisDatabase.class, "database10")
                .e()
                .d();
    }

    public ScribeDataDatabase createScribeDataDatabase(
            Context context
    ) {
        return q_2.a(context, ScribeDataDatabase.class, "database11")
                .e()
                .d();
    }

    public SessionIndependentDataBaseHelper createSessionIndependentDatabase(
            Context context
    ) {
        // This builder and the petition-elements builder are the only ones that call c().
        return q_2.a(
                        context, SessionIndependentDataBaseHelper.class,
                        "database6"
                )
                .c()
                .e()
                .d();
    }
}
