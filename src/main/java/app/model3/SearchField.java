package app.model3;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Search fields, each carrying a label resource, a title resource and two flags. Only the two
 * resource ids have getters here.
 */
public enum SearchField {

	/**
	 * Valor que indica que buscaremos por usuarios que están asignados a mí.
	 */
	ASSIGNED_TO_ME(R.string.ASSIGNED_TO_ME, R.string.ASSIGNED_TO_ME, true, true),

	/**
	 * Shares its resource ids with ASSIGNED_TO_ME, so the label alone cannot tell the assigned
	 * variants apart. Use the constant itself.
	 */
	ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR(R.string.ASSIGNED_TO_ME, R.string.ASSIGNED_TO_ME, true, true),

	/**
	 * Valor que indica que buscaremos las solicitudes asignadas a mí y a mis
	 * médicos
	 */
	ASSIGNED_TO_ME_WITH_DOCTORS(R.string.ASSIGNED_TO_ME, R.string.ASSIGNED_TO_ME, true, true),

	/**
	 * Valor que indica que buscaremos las solicitudes asignadas a mí y a mis
	 * terapeutas
	 */
	ASSIGNED_TO_ME_WITH_THERAPISTS(R.string.ASSIGNED_TO_ME, R.string.ASSIGNED_TO_ME, true, true),

	SECTION(R.string.FILTER_SECTION, R.string.FILTER_SECTION, true, true),

	SERVICE(R.string.PatientLine, R.string.PatientLine, true, true),
	/**
	 * Valor que indica el estado del episodio o ingreso del paciente.
	 */
	EPISODE_STATE(R.string.FILTER_STATE, R.string.FILTER_STATE, true, true),

	CIRCUIT_ELEMENT(R.string.circuit_element, R.string.circuit_element, false, true),

	OTHERS(R.string.FILTER_OTHERS, R.string.FILTER_OTHERS, true, true),

	SURGERY_ROOM(R.string.OPERATING_ROOM, R.string.OPERATING_ROOM, true, true),

	/**
	 * Valor que indica el estado fecha para filtrar.
	 */
	DATE(R.string.FILTER_DATE, R.string.FILTER_DATE, false, false),

	ANESTHESIA_RISK(R.string.RISK_ANESTHESIA, R.string.RISK_ANESTHESIA, true, true),

	NURSE_UNIT(R.string.NURSE_UNIT, R.string.NURSE_UNIT, true, true),

	/**
	 * The only field whose title resource differs from its label resource.
	 */
	TREATMENTS(R.string.TYPE_TREATMENT, R.string.TREATMENTS, true, true),

	PETITIONS(R.string.SEARCH_PETITIONS, R.string.SEARCH_PETITIONS, true, true),

	PETITIONS_NO_SNP(R.string.SEARCH_PETITIONS, R.string.SEARCH_PETITIONS, true, true),

	CEX_ROOMS(R.string.ROOM, R.string.ROOM, false, true),

	CEX_DIARY_NAMES(R.string.AGENDA, R.string.AGENDA, false, true),

	HOSP_ATT_STATE(R.string.EPISODE_STATUS, R.string.EPISODE_STATUS,
			false, true),

	HOSP_ATT_AREA(R.string.ASSISTANCE_AREA, R.string.ASSISTANCE_AREA,
			false, true),

	VALORATED(R.string.NEW_EVALUATED_INCLUDING_CHECKED_OUT,
			R.string.NEW_EVALUATED_INCLUDING_CHECKED_OUT, false, true);

	private final int resourceId;

	private final int titleId;

	private final boolean selectable;

	private final boolean searchable;

	private SearchField(int resourceId, int titleId, boolean selectable,
						boolean searchable)
	{
		this.resourceId = resourceId;
		this.titleId = titleId;
		this.selectable = selectable;
		this.searchable = searchable;
	}

	public int getResourceId()
	{
		return resourceId;
	}

	public int getTitleId()
	{
		return titleId;
	}

	/**
	 * True only for the two "with doctors" and "with therapists" variants. Builds a new list on
	 * each call.
	 */
	public boolean isDoctorOrTherapist()
	{
		List l = new ArrayList();
		l.add(ASSIGNED_TO_ME_WITH_THERAPISTS);
		l.add(ASSIGNED_TO_ME_WITH_DOCTORS);
		return l.contains(this);
	}

	/**
	 * True for all four assigned variants. isAssignedToMe covers ASSIGNED_TO_ME alone.
	 */
	public boolean isAssigned()
	{
		List l = new ArrayList();
		l.add(ASSIGNED_TO_ME);
		l.add(ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR);
		l.add(ASSIGNED_TO_ME_WITH_THERAPISTS);
		l.add(ASSIGNED_TO_ME_WITH_DOCTORS);
		return l.contains(this);
	}

	public boolean isAssignedToMe()
	{
		return equals(ASSIGNED_TO_ME);
	}
}
