/*
 * Serves center lists from a local store and fills that store from the remote center sync when it
 * has nothing for a key. listByParent reads localSource first, and only on an empty result calls
 * loadAndCache. loadAndCache syncs through CenterRepository and replaces the stored list for that
 * key before returning it. findById and findByKey read only the local store and never start a
 * sync.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.events.ContentRepository;
import app.model3.FormField;
import app.util2.CollectionUtils;

public class CachingCenterRepository implements ContentRepository {

	private final CenterRepository repository;
	private final ItemLocalDataSource localSource;

	CachingCenterRepository(CenterRepository repository, ItemLocalDataSource localSource) {
		this.repository = repository;
		this.localSource = localSource;
	}

	/**
	 * Replaces rather than appends, so afterwards the store for selectedId holds exactly the
	 * freshly synced list.
	 */
	private List loadAndCache(String selectedId) throws DataSourceException {
		List centers = this.repository.syncCenters(selectedId);
		this.localSource.replaceAll(selectedId, centers);
		return centers;
	}

	@Override
	public FormField findById(String key, String id) throws DataSourceException {
		return this.localSource.getById(key, id);
	}

	@Override
	public List listByParent(String key) throws DataSourceException {
		List allWorkstations = this.localSource.getAll(key);
		boolean isEmptyList = CollectionUtils.isEmptyList(allWorkstations);
		// A non-empty cached list is returned as is, so its entries stay until the store for that
		// key is emptied.
		return isEmptyList ? this.loadAndCache(key) : allWorkstations;
	}

	@Override
	public FormField findByKey(String itemId, String itemName) throws DataSourceException {
		return this.localSource.getByKey(itemId, itemName);
	}
}
