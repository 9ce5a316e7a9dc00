/*
 * Reads and writes CareRecord templates in the Room database's order table. DoctorMapper converts
 * between stored rows and CareRecord models, and ListConverter applies that conversion across a
 * list before replaceAll writes the batch.
 */
package app.repository;

import app.mapper.DoctorMapper;
import app.model.OrderDetails;
import app.model3.CareRecord;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class TemplateStore {
    private final CasiopeaRoomDatabase database;
    private final ListConverter mapper;
    private final DoctorMapper converter;

    TemplateStore(CasiopeaRoomDatabase database, ListConverter mapper, DoctorMapper converter) {
        this.database = database;
        this.mapper = mapper;
        this.converter = converter;
    }

    CareRecord readTemplate(String path) throws DataSourceException {
        // Looks up the row by path as its key and converts it to a CareRecord.
        return converter.toModel(database.orderDao().findByKey(path));
    }

    /**
     * The index is accepted to fit ListConverter's callback shape but plays no part in the
     * conversion.
     */
    private OrderDetails convertItem(int index, CareRecord template) throws DataSourceException {
        return converter.toDto(template);
    }

    void writeTemplates(int batch, List models) throws DataSourceException {
        // Every element of models must be a CareRecord, or the cast in the lambda throws
        // ClassCastException.
        database.orderDao().replaceAll(batch, mapper.mapList(models, (index, template) -> convertItem(index, (CareRecord) template)));
    }
}
