/*
 * Builds the user's list of centers by fetching two JSON arrays for the same selectedId, the
 * whitelisted centers and the user's own centers. Each array is mapped with CenterMapper2 under
 * its own column set, and the two lists are then reconciled by id. Centers are compared only
 * through getId.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CenterMapper2;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.model3.FormField;
import app.util2.CollectionUtils;

public class CenterRepository {

	private final RequestHeaderFactory dataSource;

	CenterRepository(RequestHeaderFactory dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Equality is by id alone, and hint, visibility and all other fields are ignored; a null id on
	 * center1 throws NullPointerException.
	 */
	public static boolean isSameCenter(FormField center1, FormField center2) {
		return hasSameId(center1, center2);
	}

	private static boolean hasSameId(FormField center1, FormField center2) {
		return center1.getId().equals(center2.getId());
	}

	/**
	 * Example: if the full list holds ids A and B and the user list holds A and C, the result is
	 * only A, carrying the hint and visibility from the full list's A, and C is dropped. The user
	 * list's order is kept.
	 */
	List syncCenters(String selectedId) throws DataSourceException {
		JsonArrayWrapper centersJson = dataSource.getWhitelistCenter(selectedId);
		List allCenters = new CenterMapper2(CenterMapper2.CenterColumns.ALL_CENTERS).mapList(centersJson);
		JsonArrayWrapper userCentersJson = dataSource.getUserCenter(selectedId);
		List userCenters = new CenterMapper2(CenterMapper2.CenterColumns.USER_CENTERS).mapList(userCentersJson);

		// User centers missing from the full list are dropped; the rest take its hint and visibility
		List toRemove = new ArrayList();
		for(FormField userCenter : (List<FormField>) userCenters) {
			FormField current = (FormField) CollectionUtils.findFirstMatch(allCenters, center -> hasSameId(userCenter, (FormField) center));
			if (null == current) {
				toRemove.add(userCenter);
			} else {
				userCenter.setHint(current.getHint());
				userCenter.setVisible(current.isVisible());
			}
		}

		// Removal waits until after the loop, because removing from userCenters while iterating
		// over it would break the iteration.
		userCenters.removeAll(toRemove);
		return userCenters;
	}
}
