package app.repository;

import dagger.internal.Factory;
import app.mapper.RecordMapper;
import app.util2.ListConverter;
import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class ItemLocalSourceFactory implements Factory {

    /**
     * Returns a new ItemLocalSource on every call; no instance is shared between calls.
     */
    public static ItemLocalSource create(RecordMapper recordMapper, CasiopeaRoomDatabase database, ListConverter listConverter) {
        return new ItemLocalSource(recordMapper, database, listConverter);
    }
}
