/*
 * Static provider that builds a FilterLocalSource from the filter database helper, the
 * CryptoHelper used to transform filter ids and the ListConverter, passing them in constructor
 * order.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

import dagger.internal.Factory;
import app.events.CryptoHelper;
import app.util2.ListConverter;

public abstract class FilterDaoModule implements Factory {
    public static FilterLocalSource create(
        CasiopeaFilterDataBaseHelper helper,
        CryptoHelper idResolver,
        ListConverter listMapper
    ) {
        return new FilterLocalSource(helper, idResolver, listMapper);
    }
}
