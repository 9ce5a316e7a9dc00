/*
 * Static factory that assembles a SpecialtyDataRouter from the room database, list converter, four
 * mappers and crypto helper, passing them to the constructor in the order received. The class is
 * abstract and offers only this method, which is how callers obtain the router that DataRepository
 * uses as its local side.
 */
package app.repository;

import dagger.internal.Factory;
import app.events.CryptoHelper;
import app.mapper.ConsultMapper;
import app.mapper.OperatingRoomMapper;
import app.mapper.PatientMapper;
import app.mapper.RehabMapper;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class LocalDataSourceFactory implements Factory {

    public static SpecialtyDataRouter createLocalDataSource(
            CasiopeaRoomDatabase database,
            ListConverter listMapper,
            ConsultMapper consultMapper,
            OperatingRoomMapper operatingRoomMapper,
            RehabMapper rehabMapper,
            PatientMapper appointmentMapper,
            CryptoHelper cryptoHelper
    ) {
        return new SpecialtyDataRouter(
                database,
                listMapper,
                consultMapper,
                operatingRoomMapper,
                rehabMapper,
                appointmentMapper,
                cryptoHelper

        );
    }
}
