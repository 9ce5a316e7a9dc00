/*
 * Passes page requests straight to RemoteDoctorListLoader.load, with no caching, filtering or
 * error handling of its own.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;
import app.model3.RequestDetails;

public class CenterListRepository {
	private final RemoteDoctorListLoader source;

	CenterListRepository(RemoteDoctorListLoader source) {
		this.source = source;
	}

	/**
	 * The field, the parent details and pageNumber reach the loader unchanged, including a null
	 * page number.
	 */
	public List list(FormField field, RequestDetails parent, Integer pageNumber) throws DataSourceException {
		return this.source.load(field, parent, pageNumber);
	}
}
