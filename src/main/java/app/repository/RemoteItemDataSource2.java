/*
 * Sends ApiRequestBuilder requests and turns their bodies into model objects through
 * RemoteRequestSource.executeWithResponse, using the same request-then-parse pattern in each fetch
 * method. fetchList, fetchText and fetchUri first check the body for emptiness and throw
 * DataSourceException with DATA_NOT_FOUND before the executor runs. storeItem and updateItem only
 * send requests and return nothing. Attachment lists are parsed with the injected
 * WorkstationMapper, while every other parser creates a new mapper on each call.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.ApiRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.DoctorMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.LabeledCodeMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.WorkstationMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.calls.CallEntryMapper;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.Worker;

public class RemoteItemDataSource2 {

	/**
	 * The only injected mapper; readItems uses it, which is why readItems is an instance method
	 * while the other parsers are static.
	 */
	private final WorkstationMapper attachmentSource;
	private final RemoteRequestSource sessionSource;
	private final ApiRequestBuilder remoteApi;

	public RemoteItemDataSource2(ApiRequestBuilder remoteApi, RemoteRequestSource sessionSource, WorkstationMapper attachmentSource) {
		this.remoteApi = remoteApi;
		this.sessionSource = sessionSource;
		this.attachmentSource = attachmentSource;
	}

	private static LabeledCode parseDetails(ResultPage result) throws DataSourceException {
		return new LabeledCodeMapper().toLabeledCode((JsonParams) result.getBody());
	}

	private static List parseItems(ResultPage result) throws DataSourceException {
		return new CallEntryMapper().mapList((JsonArrayWrapper) result.getBody());
	}

	/**
	 * Returns only the "url" string of the object body; parseUri reads "uri" the same way.
	 */
	private static String parseUrl(ResultPage result) throws DataSourceException {
		return ((JsonParams) result.getBody()).getString("url");
	}

	private static String parseUri(ResultPage result) throws DataSourceException {
		return ((JsonParams) result.getBody()).getString("uri");
	}

	private List readItems(ResultPage result) throws DataSourceException {
		return this.attachmentSource.mapList((JsonArrayWrapper) result.getBody());
	}

	private static Worker parseItemDetails(ResultPage result) throws DataSourceException {
		return new DoctorMapper().toDoctor((JsonParams) result.getBody());
	}

	void storeItem(FormField text, String phone, Booking account, Encounter appointment, String note) {
		this.remoteApi.allocatePatient(text, phone, account, appointment, note);
	}

	void updateItem(FormField text, String phone, Booking account, Encounter appointment, String note) {
		this.remoteApi.allocateSelfDoctor(text, phone, account, appointment, note);
	}

	public LabeledCode fetchDetails(FormField text) throws DataSourceException {
		ResultPage response = this.remoteApi.getDeviceWhitelist(text);
		return this.sessionSource.executeWithResponse(() -> parseDetails(response), response, text.getId());
	}

	public String fetchUrl(String number, FormField text, String itemId, String itemName) throws DataSourceException {
		ResultPage response = this.remoteApi.getMupUrl(number, text, itemId, itemName);
		// The lambda returns the raw body unparsed, and the executor's result is cast to String,
		// so a body of another type throws ClassCastException.
		return (String) this.sessionSource.executeWithResponse(() -> response.getBody(), response, text.getId());
	}

	public List fetchList(FormField text, Booking account) throws DataSourceException {
		ResultPage response = this.remoteApi.getEmergencyRoomCall(text, account);
		// The emptiness check runs before the executor, so an empty array surfaces as
		// DATA_NOT_FOUND rather than as an empty list; a body that is not a JsonArrayWrapper
		// throws ClassCastException here.
		if (((JsonArrayWrapper) response.getBody()).isEmpty())
			throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

		return this.sessionSource.executeWithResponse(() -> parseItems(response), response, text.getId());
	}

	public String fetchText(FormField text, Booking account, Worker caregiverAccount) throws DataSourceException {
		ResultPage response = this.remoteApi.getWebCall(text, account, caregiverAccount);
		// Same check on an object body: parseUrl never sees an empty object, and an empty one
		// becomes DATA_NOT_FOUND.
		if (((JsonParams) response.getBody()).isEmpty())
			throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

		return this.sessionSource.executeWithResponse(() -> parseUrl(response), response, text.getId());
	}

	public String fetchUri(Booking account, Worker provider, String staffId, FormField text, String itemName) throws DataSourceException {
		ResultPage response = this.remoteApi.getPatientsPortalVideoCall(account, provider, staffId, text, itemName);
		// Checked the same way as fetchText, but parseUri reads the "uri" key instead of "url".
		if (((JsonParams) response.getBody()).isEmpty())
			throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

		return this.sessionSource.executeWithResponse(() -> parseUri(response), response, text.getId());
	}

	List fetchCollection(String text, FormField caregiver) throws DataSourceException {
		ResultPage response = this.remoteApi.getSectionsByDoctor(text, caregiver);
		// Here the first argument is a plain string, so the executor is given caregiver.getId() as
		// the id.
		return this.sessionSource.executeWithResponse(() -> readItems(response), response, caregiver.getId());
	}

	/**
	 * Maps the object body to a Worker through a new DoctorMapper.
	 */
	Worker fetchItemDetails(String number, FormField text) throws DataSourceException {
		ResultPage response = this.remoteApi.getUserInfo(number, text);
		return this.sessionSource.executeWithResponse(() -> parseItemDetails(response), response, text.getId());
	}
}
