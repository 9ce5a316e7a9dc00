package app.cache;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

import fa.d_2;

public abstract class AccessorModule implements d_2 {
    /**
     * Each call builds a new DaoAccessor over the given database.
     */
    public static DaoAccessor provideAccessor(QisDatabase qisDatabase) {
        return new DaoAccessor(qisDatabase);
    }
}
