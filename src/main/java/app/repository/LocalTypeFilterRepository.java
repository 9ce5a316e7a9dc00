package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.dao.FilteredDao;
import app.events.CryptoHelper;
import app.mapper.NoteMapper;
import app.model.NoteDto;
import app.util2.ListConverter;

import java.util.List;

/**
 * Stores the chosen history type names (as NoteDto rows) under the hashed session token, so the
 * raw token is never the key.
 */
public class LocalTypeFilterRepository {

	private final CryptoHelper encoder;
	private final NoteMapper converter;
	private final FilteredDao dao;
	private final ListConverter listMapper;

	LocalTypeFilterRepository(CryptoHelper encoder, NoteMapper converter, CasiopeaRoomDatabase room, ListConverter listMapper) {
		this.encoder = encoder;
		this.converter = converter;
		this.dao = room.getFilteredDao();
		this.listMapper = listMapper;
	}

	private String toKey(int index, NoteDto item) {
		return converter.extractText(item);
	}

	/**
	 * toNote takes the text first and the key second.
	 */
	private NoteDto toEntity(String key, int index, String item) {
		return converter.toNote(item, key);
	}

	/**
	 * Reads the type names for the hashed token and returns their text in DAO order.
	 */
	public List loadEntries(String phone) throws DataSourceException {
		String key = encoder.hashString(phone);
		List notes = dao.findAll(key);
		List resultList = listMapper.mapList(notes, (index, note) -> {
			NoteDto noteDto = (NoteDto) note;
			return toKey(index, noteDto);
		});
		return resultList;
	}

	public void saveEntries(String phone, List entries) throws DataSourceException {
		String key = encoder.hashString(phone);
		List notes = listMapper.mapList(entries, (index, entry) ->  {
			String contact = (String) entry;
			return toEntity(key, index, contact);
		});

		// The raw entries and the built notes both go to replace under the same hashed key.
		dao.replace(key, entries, notes);
	}
}
