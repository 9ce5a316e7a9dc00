/*
 * Reads and writes lists of ResultTake through a database DAO, converting each element with the
 * schedule mapper. On read, each stored payload first gets its entries from the list cache store,
 * looked up by the payload's second value, so the mapped models include them. On write, the cache
 * store is passed to the DAO's replace call along with the mapped payloads.
 */
package app.repository;

import app.dao.CallbackDao;
import app.mapper.ScheduleMapper;
import app.model.ListPayload;
import app.model3.ResultTake;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class LocalCenterSource {
    private final ScheduleMapper mapper;
    private final ListCacheStore remoteSource;
    private final CallbackDao dao;
    private final ListConverter listMapper;

    public LocalCenterSource(ListCacheStore remoteSource, ScheduleMapper mapper, CasiopeaRoomDatabase database, ListConverter listMapper) {
        this.remoteSource = remoteSource;
        this.mapper = mapper;
        this.dao = database.callbackDao();
        this.listMapper = listMapper;
    }

    private ResultTake toDomain(int index, ListPayload payload) {
        return mapper.toModel(payload);
    }

    private ListPayload toEntity(int index, ResultTake episode) {
        return mapper.toDto(episode);
    }

    public List getCenters(String s) throws DataSourceException {
        List list = dao.findAll(s);

        // Attach the cached entries to each stored payload before mapping
        for (ListPayload payload : (List<ListPayload>) list) {
            payload.setEntries(remoteSource.getCache(payload.getSecond()));
        }

        return listMapper.mapList(list, (given0, given1) -> toDomain(given0, (ListPayload) given1));
    }

    public void saveCenters(String s, List list) throws DataSourceException {
        List entries = listMapper.mapList(list, (given0, given1) -> toEntity(given0, (ResultTake) given1));
        dao.replace(s, entries, remoteSource);
    }
}
