/*
 * Records whether each checklist page has been filled in, in a map keyed by ChecklistPage.
 * ChecklistPage.fromTitles resolves a page from its heading texts and FillState.fromLabel turns a
 * status label into a state. put stores the pair and get reads it back.
 */
package app.model3;

import java.util.HashMap;
import java.util.Map;

public class ChecklistProgress {
	/**
	 * Raw map. put inserts only FillState values, which get casts back, and a page never put gives
	 * null.
	 */
	private final Map progressMap = new HashMap();

	public void put(ChecklistPage checklistPage, FillState fillState) {
		progressMap.put(checklistPage, fillState);
	}

	public FillState get(ChecklistPage checklistPage) {
		return (FillState) progressMap.get(checklistPage);
	}

	public enum FillState {
		FILED_IN,
		NOT_FILED_IN;

		public static FillState fromLabel(String label) {
			// An exact match on "Completado" gives FILED_IN and any other text gives NOT_FILED_IN;
			// a null label throws NullPointerException.
			return label.equals("Completado") ? FILED_IN : NOT_FILED_IN;
		}
	}

	public enum ChecklistPage {
		NURSE_BEFORE_ENTRANCE_PAGE("Antes de la Entrada", "Verificación Enfermería"),
		SURGEON_BEFORE_ENTRANCE_PAGE("Antes de la Entrada", "Verificación Cirujano"),
		ANESTHESIA_BEFORE_ENTRANCE_PAGE("Antes de la Entrada", "Verificación Anestésica"),
		NURSE_BEFORE_START_PAGE("Antes del Comienzo", "Verificación Enfermería"),
		SURGEON_BEFORE_START_PAGE("Antes del Comienzo", "Verificación Cirujano"),
		ANESTHESIA_BEFORE_START_PAGE("Antes del Comienzo", "Verificación Anestesia"),
		BEFORE_EXIT_PAGE("Antes de la Salida", null);

		private final String title;
		private final String subtitle;

		ChecklistPage(String column, String person) {
			this.title = column;
			this.subtitle = person;
		}

		/**
		 * Scans in declaration order and returns the first page whose title is equal and whose
		 * subtitle is equal or null on both sides, otherwise null. ("Antes del Comienzo",
		 * "Verificación Anestesia") gives ANESTHESIA_BEFORE_START_PAGE, while "Verificación
		 * Anestésica" with that title gives null.
		 */
		public static ChecklistPage fromTitles(String title, String subtitle) {
			ChecklistPage result = null;
			for (int i = 0; result == null && i < values().length; i++) {
				ChecklistPage page = values()[i];
				if (page.title.equals(title)) {
					if ((page.subtitle == null && subtitle == null) ||
							(page.subtitle != null && page.subtitle.equals(subtitle))) {
						result = page;
					}
				}
			}
			return result;
		}
	}
}
