/*
 * Sets each of ResponseStore's four injectable fields on an instance passed as Object. Every
 * setter casts to ResponseStore, so an object of any other type throws ClassCastException. Each
 * field must be set before the ResponseStore methods that use the databases, the preferences or
 * key hashing run.
 */
package app.repository;

import app.events.CryptoHelper;
import app.prescription.PreferencesStore;

import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;

public abstract class ResponseStoreInjector {

	public static void setFileResponses(Object responseStore, FileResponsesDataBaseHelper formResponseFactory) {
		((ResponseStore) responseStore).fileResponses = formResponseFactory;
	}

	public static void setSessionDb(Object responseStore, SessionIndependentDataBaseHelper sessionIndependentDb) {
		((ResponseStore) responseStore).sessionDb = sessionIndependentDb;
	}

	public static void setPreferences(Object responseStore, PreferencesStore prefStore) {
		((ResponseStore) responseStore).preferences = prefStore;
	}

	public static void setKeyEncoder(Object responseStore, CryptoHelper hashFactory) {
		((ResponseStore) responseStore).keyEncoder = hashFactory;
	}
}
