/*
 * Dagger factory type whose static provider builds a DaoAccessor, reaching its package-private
 * constructor from the same package.
 */
package app.cache;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

import dagger.internal.Factory;

public abstract class AccessorModule implements Factory {
    public static DaoAccessor provideAccessor(QisDatabase qisDatabase) {
        return new DaoAccessor(qisDatabase);
    }
}
