/*
 * Static provider that builds the TemplateStore from the Room database, the list converter and the
 * DoctorMapper, passed in constructor order.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import dagger.internal.Factory;
import app.mapper.DoctorMapper;
import app.util2.ListConverter;

public abstract class LocalDaoModule implements Factory {
    public static TemplateStore createLocalDao(
        CasiopeaRoomDatabase database,
        ListConverter listConverter,
        DoctorMapper mapper
    ) {
        return new TemplateStore(database, listConverter, mapper);
    }
}
