/*
 * Stores form answers in a file-response database and keeps past free-text responses in a
 * session-independent template table. saveAll turns answer objects into ContactInfo rows through
 * ItemSaveConsumer and inserts them. loadResponses reads rows back and passes each one to
 * ItemLoadConsumer together with this store, the page and the output list. Template rows are keyed
 * by a hashed id: saveResponse updates or inserts them, and fetchResponses prunes and reads them.
 * The database helpers, preferences and key encoder are set after construction by
 * ResponseStoreInjector, and methods that use them depend on that having happened.
 */
package app.repository;

import android.net.Uri;

import app.dao.BaseTable1Dao;
import app.events.CryptoHelper;
import app.model.ContactInfo;
import app.model.SessionInfo;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.ExternalConsultation;
import app.model3.QuestionFieldType;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.TabNode;
import app.prescription.PreferencesStore;
import app.util2.CollectionUtils;
import app.util2.FormFileItem;
import app.util2.FormValue;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;
import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseStore {

	/**
	 * Maps a QuestionFieldType to the handler that rebuilds its answer; types missing from the map
	 * fall back to DefaultEntryHandler in dispatchRecord.
	 */
	private final Map handlers = new HashMap();
	CryptoHelper keyEncoder;
	FileResponsesDataBaseHelper fileResponses;
	SessionIndependentDataBaseHelper sessionDb;
	PreferencesStore preferences;

	ResponseStore() {
		// Field types whose stored answers are rebuilt by a dedicated handler
		this.handlers.put(QuestionFieldType.FILE, new FileEntryHandler());
		this.handlers.put(QuestionFieldType.SINGLE_SELECTION_LIST, new SelectionEntryHandler());
		// The two selection types get separate SelectionEntryHandler instances; the handler keeps
		// no state, so this behaves the same as sharing one.
		SelectionEntryHandler selectionHandler = new SelectionEntryHandler();
		this.handlers.put(QuestionFieldType.MULTIPLE_SELECTION, selectionHandler);
	}

	public static boolean matches(ContactInfo key, TabNode field) {
		return matchesOwner(key, field);
	}

	public static void dispatchTo(ResponseStore store, Patient page, List result, ContactInfo key) {
		store.dispatchRecord(page, result, key);
	}

	public static void collect(List entries, FormField field, boolean preview, Encounter appointment, Patient page, ActionResponse response) {
		toRecord(entries, field, preview, appointment, page, response);
	}

	/**
	 * SessionInfo fields carry template data: token holds the hashed key, userId the appointment
	 * code, title the column and url the response text. Start time is set to 1 and end time to the
	 * current millis.
	 */
	private SessionInfo newRecord(String key, String appointmentCode, String columnName, String response) {
		SessionInfo formTemplateDto = new SessionInfo();
		formTemplateDto.setToken(key);
		formTemplateDto.setUserId(appointmentCode);
		formTemplateDto.setTitle(columnName);
		formTemplateDto.setUrl(response);
		formTemplateDto.setStartTime(Long.valueOf(1));
		Calendar calendar = Calendar.getInstance();
		formTemplateDto.setEndTime(Long.valueOf(calendar.getTimeInMillis()));
		return formTemplateDto;
	}

	/**
	 * Deletes every stored template for the key triple that is not in appointments, relying on
	 * SessionInfo equality. For example, with stored rows X and Y and a list holding only X, Y is
	 * deleted; an empty list deletes every row for the triple.
	 */
	private void removeStale(String key, String appointmentCode, String columnName, List appointments) {
		BaseTable1Dao templateDao = this.sessionDb.getFormTemplateDao();
		List allAppointments = templateDao.findAllByKeys(appointmentCode, columnName, key);
		allAppointments.removeAll(appointments);
		if (!CollectionUtils.isEmptyList(allAppointments)) {
			templateDao.deleteAll(allAppointments);
		}
	}

	private boolean hasRecord(BaseTable1Dao templateDao, String key, String appointmentCode, String columnName, String response) {
		return null != templateDao.findOneByKeys(appointmentCode, columnName, key, response);
	}

	/**
	 * Matches only when the item has a question whose key equals the contact's phone field; an
	 * item without a question never matches.
	 */
	private static boolean matchesOwner(ContactInfo key, TabNode item) {
		if (item.getQuestion() == null || !item.getQuestion().getKey().equals(key.getPhone()))
			return false;

		return true;
	}

	private void dispatchRecord(Patient patientPage, List result, ContactInfo key) {
		// patientPage must contain a contact whose question key equals key's phone, otherwise
		// current is null and getQuestion throws NullPointerException.
		TabNode current = (TabNode) CollectionUtils.findFirstMatch(patientPage.getContacts(), new SessionMatchPredicate(key));
		Object type = current.getQuestion().getType();
		EntryHandler handler = (EntryHandler) this.handlers.getOrDefault(type, new DefaultEntryHandler());
		if (null != handler) {
			handler.handle(result, key, current);
		}
	}

	/**
	 * index is ignored; the returned value is the url field, which newRecord fills with the
	 * response text.
	 */
	private static String getResponseKey(int index, SessionInfo session) {
		return session.getUrl();
	}

	/**
	 * For a FormFileItem the row stores the field name and the URI string, or null when there is
	 * no URI; other answers store the message and the response code. The key is the encounter code
	 * in preview, otherwise the consultation's built path, so appointment must be an
	 * ExternalConsultation when preview is false. Accepted maps to level 1 and anything else to 0,
	 * and the handlers read level 1 back as true.
	 */
	private static void toRecord(List entries, FormField field, boolean preview, Encounter appointment, Patient page, ActionResponse response) {
		String responseText;
		String responseCode;
		if (response instanceof FormFileItem) {
			FormFileItem formFileItem = (FormFileItem) response;
			responseText = formFileItem.getFieldName();
			responseCode = formFileItem.getUri() != null ? formFileItem.getUri().toString() : null;
		} else {
			responseText = response.getMessage();
			responseCode = response.getResponseCode();
		}

		String key = preview ? appointment.getCode() : ((ExternalConsultation) appointment).buildPath();
		byte level = (byte) (response.isAccepted() ? 1 : 0);
		ContactInfo contact = new ContactInfo(field.getDescription(), key, page.getPage(), response.getResponseText(), responseText, responseCode, level);

		entries.add(contact);
	}

	void clearFiles() {
		this.fileResponses.clearAll();
	}

	/**
	 * Deletes the form-response rows matching the key and value pair; nothing is written.
	 */
	void storeFileEntry(String key, String value) {
		this.fileResponses.getFormResponseDao().deleteByKeyPair(key, value);
	}

	/**
	 * Deletes the rows matching all three values; nothing is written.
	 */
	void storeEntry(String personName, String aboutMe, String imageUrl) {
		this.fileResponses.getFormResponseDao().deleteByKeyTriple(personName, aboutMe, imageUrl);
	}

	public void clearPreferences() {
		this.preferences.clearFile("sharedPreferences9");
	}

	/**
	 * appt must be an ExternalConsultation, or the cast throws ClassCastException.
	 */
	String readValue(FormField field, Encounter appt) {
		ExternalConsultation consultation = (ExternalConsultation) appt;
		return this.fileResponses.getFormResponseDao().getThirdValue(field.getDescription(), consultation.buildPath());
	}

	/**
	 * Returns null, not an empty list, when the encounter is not an external consultation, or is
	 * inactive outside preview. Preview looks rows up by encounter code and other calls by built
	 * path, matching toRecord, so rows saved in one mode are found only in the same mode.
	 */
	List loadResponses(FormField field, Encounter selectedAppointment, Patient page, boolean preview) {
		if (selectedAppointment instanceof ExternalConsultation) {
			ExternalConsultation appointmentDto = (ExternalConsultation) selectedAppointment;
			if (!appointmentDto.isActive() && !preview) {
				return null;
			}

			String searchKey = preview ? selectedAppointment.getCode() : appointmentDto.buildPath();
			List responseDtos = this.fileResponses.getFormResponseDao().getByKeys(field.getDescription(), searchKey, page.getPage());
			List contactInfos = new ArrayList();
			responseDtos.forEach(new ItemLoadConsumer(this, page, contactInfos));
			return contactInfos;
		}

		return null;
	}

	public boolean isSyncEnabled() {
		return this.preferences.getBoolean("sharedPreferences1", "scribeIA");
	}

	public String getColumn() {
		return this.preferences.getString("sharedPreferences9", "column2", null);
	}

	/**
	 * The hashed key must match the one saveResponse stored. Stale rows are pruned first, then at
	 * most five rows are read and each is mapped to its stored response text.
	 */
	public List fetchResponses(String itemId, String appointmentCode, String columnName, List appointments) throws DataSourceException {
		String key = this.keyEncoder.hashString(itemId);
		this.removeStale(key, appointmentCode, columnName, appointments);
		BaseTable1Dao templateDao = this.sessionDb.getFormTemplateDao();
		List values = templateDao.findTopFiveByKeys(appointmentCode, columnName, key);
		ListConverter mapper = new ListConverter();
		List filteredValues = mapper.mapList(values, (index, value) -> {
			SessionInfo formTemplateDto = (SessionInfo) value;
			return getResponseKey(index, formTemplateDto);
		});
		return filteredValues;
	}

	/**
	 * The key is hashed the same way as in fetchResponses. If an identical response already
	 * exists, its counters are updated with the current time; otherwise a new row is inserted with
	 * start time 1.
	 */
	public void saveResponse(String key, String appointmentCode, String columnName, String response) throws DataSourceException {
		key = this.keyEncoder.hashString(key);
		BaseTable1Dao templateDao = this.sessionDb.getFormTemplateDao();
		if (this.hasRecord(templateDao, key, appointmentCode, columnName, response)) {
			Calendar calendar = Calendar.getInstance();
			long currentTime = calendar.getTimeInMillis();
			templateDao.updateCounters(appointmentCode, columnName, key, response, currentTime);
		} else {
			SessionInfo formTemplateDto = this.newRecord(key, appointmentCode, columnName, response);
			templateDao.insert(formTemplateDto);
		}
	}

	/**
	 * Unlike saveResponse, it never checks for an existing row and always passes a freshly built
	 * record, with start time 1, to update.
	 */
	public void saveRecord(String key, String appointmentCode, String columnName, String response) throws DataSourceException {
		key = this.keyEncoder.hashString(key);
		BaseTable1Dao templateDao = this.sessionDb.getFormTemplateDao();
		SessionInfo formTemplateDto = this.newRecord(key, appointmentCode, columnName, response);
		templateDao.update(formTemplateDto);
	}

	/**
	 * Uses the same rule as loadResponses: inactive consultations are saved only in preview, and
	 * encounters of other types are skipped without error.
	 */
	void saveAll(FormField field, Encounter selectedAppointment, Patient page, List entries, boolean preview) {
		if (selectedAppointment instanceof ExternalConsultation) {
			ExternalConsultation appointment = (ExternalConsultation) selectedAppointment;
			if (appointment.isActive() || preview) {
				List records = new ArrayList();
				entries.forEach(new ItemSaveConsumer(records, field, preview, selectedAppointment, page));
				this.fileResponses.getFormResponseDao().insertAll(records);
			}
		}
	}

	public void setColumn(String column) {
		this.preferences.putString("sharedPreferences9", "column2", column);
	}

	private interface EntryHandler {

		void handle(List entries, ContactInfo key, TabNode item);
	}

	private static class FileEntryHandler implements EntryHandler {

		@Override
		public void handle(List entries, ContactInfo key, TabNode item) {
			// The level check gives accepted; the zip field holds the URI string and is parsed
			// only when non-null; the address field holds the field name.
			FormFileItem value = new FormFileItem(item.getQuestion(), key.getAddress(), key.getZip() != null ? Uri.parse(key.getZip()) : null, key.getLevel() == 1);
			entries.add(value);
		}
	}

	private static class SelectionEntryHandler implements EntryHandler {

		@Override
		public void handle(List entries, ContactInfo key, TabNode item) {
			// zip and address become the option's two values in that order, mirroring how toRecord
			// stored the response code and message.
			ResponseWrapper value = new ResponseWrapper(item.getQuestion(), new SelectOption(key.getZip(), key.getAddress()), key.getLevel() == 1);
			entries.add(value);
		}
	}

	private static class DefaultEntryHandler implements EntryHandler {

		@Override
		public void handle(List entries, ContactInfo key, TabNode item) {
			// Any type without its own handler gets a plain FormValue holding the address text and
			// the accepted flag.
			FormValue value = new FormValue(item.getQuestion(), key.getAddress(), key.getLevel() == 1);
			entries.add(value);
		}
	}
}
