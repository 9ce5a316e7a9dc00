/*
 * Wraps WebdialogService calls for messages, conversations, autotexts and episodes. Each fetching
 * method sends one service request, then hands a parser lambda, the ResultPage and the field's id
 * to RemoteRequestSource.executeWithResponse and returns what it gives back. Each private parse
 * helper casts the response body to JsonArrayWrapper or JsonParams and maps it with a newly
 * created mapper. Methods that send or change data call the service and return nothing, while
 * fetchValues, countItems and openStream return without going through the executor.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.DataParser;
import com.zenvemex.iycp.data.remote_data_source.EpisodeProcessMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.MessageParser;
import com.zenvemex.iycp.data.remote_data_source.ProcessResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.WebdialogService;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import app.model3.AccessFlags;
import app.model3.Case;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.model3.Worker;

public class RemoteItemApi {

	public final WebdialogService api;
	public final RemoteRequestSource executor;

	RemoteItemApi(WebdialogService remoteWebDialog, RemoteRequestSource executor) {
		this.api = remoteWebDialog;
		this.executor = executor;
	}

	/**
	 * The body must be a JSON array, and any other body type throws ClassCastException. Parsing
	 * happens only when the executor invokes the lambda, not when the request is sent.
	 */
	private static List parseCenters(ResultPage response) throws DataSourceException {
		return new MessageParser().parseMessages((JsonArrayWrapper) response.getBody());
	}

	/**
	 * parseRecords and parseEntries use the same mapper, so conversation results and per-user page
	 * results come back in the same shape.
	 */
	private static List parseRecords(ResultPage response) throws DataSourceException {
		return new ProcessResponseMapper().mapList((JsonArrayWrapper) response.getBody());
	}

	private static List parseEntries(ResultPage response) throws DataSourceException {
		return new ProcessResponseMapper().mapList((JsonArrayWrapper) response.getBody());
	}

	/**
	 * Unlike the list parsers, this one expects a JSON object body and yields a single string.
	 */
	private static String parseString(ResultPage response) throws DataSourceException {
		return new DataParser().parseData((JsonParams) response.getBody());
	}

	private static List parseSummaries(ResultPage response) throws DataSourceException {
		return new EpisodeProcessMapper().mapList((JsonArrayWrapper) response.getBody());
	}

	public void download(FormField text, String pageNumber, String responseId, String uid, Case.CaseStatus number) {
		this.api.postWebdialogState(text, pageNumber, responseId, uid, number);
	}

	/**
	 * Reads the "texts" array from the object body and maps each entry as a key and value pair.
	 * The response never passes through the executor, so its error handling does not apply here.
	 */
	public List fetchValues(FormField text, List caseWrappers, String column2, int itemCount) throws DataSourceException {
		ResultPage response = this.api.fetchAutotexts(text, caseWrappers, column2, itemCount);
		return new KeyMapper(KeyMapper.FieldKeys.KEY_VALUE).mapList(((JsonParams) response.getBody()).getArray("texts"));
	}

	public InputStream openStream(String url) {
		return this.api.openStream(url);
	}

	/**
	 * The request is sent before executeWithResponse is called, so the executor receives a
	 * finished response; the lambda only defers parsing.
	 */
	public List fetchItems(FormField text, String itemType, String imageType, TimeSpan date) throws DataSourceException {
		ResultPage response = this.api.fetchWebdialog(text, itemType, imageType, date);
		return this.executor.executeWithResponse(() -> parseCenters(response), response, text.getId());
	}

	public List fetchItemsFor(FormField text, Worker provider, String accountId) throws DataSourceException {
		ResultPage response = this.api.fetchConversation(text, provider, accountId);
		return this.executor.executeWithResponse(() -> parseRecords(response), response, text.getId());
	}

	/**
	 * query and page are forwarded to the service unchanged; no paging bounds are checked here.
	 */
	public List fetchPage(FormField text, Worker doctor, AccessFlags role, String query, int page) throws DataSourceException {
		ResultPage response = this.api.fetchConversationByUser(text, doctor, role, query, page);
		return this.executor.executeWithResponse(() -> parseEntries(response), response, text.getId());
	}

	public String fetchTitle(FormField text) throws DataSourceException {
		ResultPage response = this.api.fetchPrivacyDefault(text);
		return this.executor.executeWithResponse(() -> parseString(response), response, text.getId());
	}

	public List fetchSummaries(FormField text, String accountId) throws DataSourceException {
		ResultPage response = this.api.fetchEpisodeProcess(text, accountId);
		return this.executor.executeWithResponse(() -> parseSummaries(response), response, text.getId());
	}

	/**
	 * Delegates to makeEpisodePublic with the item id; no response is read.
	 */
	public void deleteItem(FormField text, String itemId) {
		this.api.makeEpisodePublic(text, itemId);
	}

	public void updateLink(String link, String name, FormField text) {
		this.api.markAsRead(link, name, text);
	}

	public void updateEntries(FormField text, String doctorId, String accountId, String itemName, String query, List answers) {
		this.api.sendPrivacyReply(text, doctorId, accountId, itemName, query, answers);
	}

	/**
	 * Returns the service's count directly, with no executor and no parsing.
	 */
	public int countItems(Worker doctor, FormField text, AccessFlags parameters) throws DataSourceException {
		return this.api.fetchUnreadCount(doctor, text, parameters);
	}

	public void replaceItems(FormField text, List keys) {
		this.api.removeMessages(text, keys);
	}

	/**
	 * A non-null file selects sendMessageWithFile, which does not receive type. Without a file,
	 * sendMessage receives type instead of a file.
	 */
	public void uploadFile(FormField text, String name, String itemId, String pageNumber, String messageId, String itemName, String type, File file, String senderId) {
		if (null != file) {
			this.api.sendMessageWithFile(text, name, itemId, pageNumber, messageId, itemName, file, senderId);
		} else {
			this.api.sendMessage(text, name, itemId, pageNumber, messageId, itemName, type, senderId);
		}
	}
}
