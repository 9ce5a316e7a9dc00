/*
 * Copies a JSON array wrapper or a List into a new ArrayList, either as strings or by passing each
 * element with its index to an IndexedMapper.
 */
package app.util2;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class ListConverter {
    public interface IndexedMapper {
        Object map(int index, Object raw) throws DataSourceException;
    }

    public List toList(JsonArrayWrapper wrapper) throws DataSourceException {
        List result = new ArrayList();
        for (int i = 0; i < wrapper.size(); i++) {
            result.add(wrapper.getString(i));
        }
        return result;
    }

    public List mapToList(JsonArrayWrapper src, IndexedMapper mapper) throws DataSourceException {
        List result = new ArrayList();
        for (int i = 0; i < src.size(); i++) {
            // An exception from the mapper stops the copy and propagates, and no partial list is
            // returned.
            result.add(mapper.map(i, src.getObject(i)));
        }
        return result;
    }

    public List mapList(List src, IndexedMapper mapper) throws DataSourceException {
        // A null source gives null rather than an empty list, unlike the wrapper methods, which
        // call size on their argument.
        if (src == null) {
            return null;
        }
        List result = new ArrayList();
        // The size is read once, so the source list must not change size while it is being mapped.
        int n = src.size();
        for (int i = 0; i < n; i++) {
            result.add(mapper.map(i, src.get(i)));
        }
        return result;
    }
}
