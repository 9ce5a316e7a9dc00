/*
 * Constructs a CombinedItemRepository from a remote list source, the Room database, a list
 * converter and an appointment mapper, passing them in the constructor's order.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import app.mapper.AppointmentMapper;
import app.util2.ListConverter;

public abstract class LocalRepositoryFactory implements dagger.internal.Factory {

	public static CombinedItemRepository create(RemoteListDataSource remoteSource, CasiopeaRoomDatabase localSource, ListConverter listMapper, AppointmentMapper appointmentConverter) {
		return new CombinedItemRepository(remoteSource, localSource, listMapper, appointmentConverter);
	}
}
