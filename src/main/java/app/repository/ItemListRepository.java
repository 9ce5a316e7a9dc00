/*
 * Decides where a list of text lines comes from for a booking and an encounter. load asks
 * ItemVisibilityChecker whether the pair is visible. If it is, loadForSource chooses between a
 * locally stored form and the remote account list; if not, loadFromStore reads a stored note by
 * the encounter code. Stored records are split into lines by StringUtils.splitLines, and in FORM
 * mode a null result from either branch is replaced by the remote account list.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Department;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SurgeryEpisode;
import app.util2.ItemVisibilityChecker;
import app.util2.StringUtils;

public class ItemListRepository {

	private final CombinedItemRepository localSource;
	private final CachedPatientRepository remoteSource;

	public ItemListRepository(CombinedItemRepository localSource, CachedPatientRepository remoteSource) {
		this.localSource = localSource;
		this.remoteSource = remoteSource;
	}

	/**
	 * A missing record gives null, not an empty list, and that null is what lets load's FORM-mode
	 * fallback detect it.
	 */
	private List toList(MedicalRecord appointmentAccount) {
		if (appointmentAccount == null) return null;

		return StringUtils.splitLines(appointmentAccount.getText());
	}

	/**
	 * appointment must be non-null here, since getCode is called on it directly.
	 */
	private List loadFromStore(Encounter appointment) throws DataSourceException {
		MedicalRecord appointmentAccount = localSource.findNote(appointment.getCode());
		return toList(appointmentAccount);
	}

	/**
	 * There are three outcomes. With no encounter, an external consultation or rehabilitation, it
	 * returns the stored form looked up by booking id. A locked SurgeryEpisode goes to the remote
	 * source. Anything else gives null, which only FORM mode then replaces with remote data.
	 */
	private List loadForSource(FormField field, Booking providerAccount, Encounter appointment) throws DataSourceException {
		if (appointment == null ||
				Department.isExternalConsultation(appointment.getName()) ||
				Department.isRehabilitation(appointment.getName())) {
			MedicalRecord appointmentForm = localSource.findForm(providerAccount.getId());
			return toList(appointmentForm);
		}

		if (appointment instanceof SurgeryEpisode && ((SurgeryEpisode) appointment).isLocked2()) {
			return remoteSource.loadForAccount(field, providerAccount.getId());
		}

		return null;
	}

	/**
	 * mode must be non-null, because ordinal() is called on it. In DEFAULT mode a null result is
	 * returned to the caller as null.
	 */
	public List load(FormField field, Booking providerAccount, Encounter appointment, LoadMode mode) throws DataSourceException {
		List result;

		ItemVisibilityChecker appointments = new ItemVisibilityChecker();
		if (appointments.isVisible(providerAccount, appointment)) {
			result = loadForSource(field, providerAccount, appointment);
		} else {
			result = loadFromStore(appointment);
		}

		// In form mode a missing local result falls back to the remote source
		boolean fetch = (LoadMode.isFormMode(mode.ordinal()) && result == null);
		if (fetch) {
			return remoteSource.loadForAccount(field, providerAccount.getId());
		}

		return result;
	}

	public enum LoadMode {
		DEFAULT,
		FORM;


		/**
		 * Compares ordinals, so FORM's ordinal (1) gives true and 0 or any other integer gives
		 * false.
		 */
		public static boolean isFormMode(int value) {
			return FORM.ordinal() == value;
		}
	}
}
